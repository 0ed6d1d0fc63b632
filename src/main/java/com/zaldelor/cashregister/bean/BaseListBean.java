/*
 * Same envelope as BaseBean, except the payload is a list of E and the object implements
 * Parcelable, so it can be passed between Android components. It uses the same 401/403 login-event
 * check as BaseBean.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BaseListBean<E> implements Parcelable{
    public int httpCode;
    public String msg;
    public List<E> data;

    public int getHttpCode() {

        // Works as in BaseBean: each call that sees 401 or 403 posts a login event and still
        // returns the code.
        if(httpCode == 403||httpCode==401){
            //token过期
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.login);

        }

        return httpCode;
    }


    public String getMsg() {
        return msg;
    }


    public List<E> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.httpCode);
        dest.writeString(this.msg);
        dest.writeList(this.data);
    }

    public BaseListBean() {
    }

    /**
     * Reads back the int, string and list in the order writeToParcel wrote them; readList fills a
     * freshly created ArrayList, using the class loader of the imported T class.
     */
    protected BaseListBean(Parcel in) {
        this.httpCode = in.readInt();
        this.msg = in.readString();
        this.data = new ArrayList<>();
        in.readList(this.data, T.class.getClassLoader());
    }

    /**
     * Creates plain BaseListBean objects, so unparcelling gives the base type, not the subclass
     * that was written.
     */
    public static final Parcelable.Creator<BaseListBean> CREATOR = new Parcelable.Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel source) {
            return new BaseListBean(source);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
