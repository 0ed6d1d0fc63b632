/*
 * Carries the list of member card levels. Each ListBean holds an id, a name, a def flag and a
 * local check flag. ListBean is both Parcelable and Serializable. On the Parcelable side it writes
 * and reads its four fields in one fixed order, with each boolean packed into a single byte.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Member card levels.
 */
public class VipLeverBean extends BaseBean<VipLeverBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable, Serializable {

        private String id;
        private String name;
        private boolean def;
        private boolean check; // local only

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getDef() {
            return def;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Public no-arg constructor, kept alongside the protected Parcel constructor so that empty
         * instances can still be created.
         */
        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor.
            dest.writeString(this.id);
            dest.writeString(this.name);
            // Booleans are written as bytes, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.def ? (byte) 1 : (byte) 0);
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields in exactly the writeToParcel order. If a field is added or moved on one
         * side and not the other, every later read lands on the wrong field.
         */
        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.def = in.readByte() != 0;
            this.check = in.readByte() != 0;
        }

        /**
         * The Parcelable.Creator the platform calls to rebuild a ListBean from a Parcel or to
         * allocate an array of them.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
