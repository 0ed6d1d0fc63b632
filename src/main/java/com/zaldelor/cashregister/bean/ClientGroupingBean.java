/*
 * Models a member group with an id, a name and a selection flag, and lets it be written to and
 * rebuilt from an Android Parcel. CREATOR turns a Parcel back into an object by calling the
 * protected Parcel constructor, which lets the superclass read its own fields before this class
 * reads id, name and selected. The public no-argument constructor leaves id 0, name null and
 * selected false.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member group; the same class is the row and the list response.
 */
public class ClientGroupingBean extends BaseListBean<ClientGroupingBean> {

    private int id;
    private String name;
    private boolean selected; // local only

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ClientGroupingBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // A boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ClientGroupingBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClientGroupingBean> CREATOR = new Parcelable.Creator<ClientGroupingBean>() {
        @Override
        public ClientGroupingBean createFromParcel(Parcel source) {
            return new ClientGroupingBean(source);
        }

        @Override
        public ClientGroupingBean[] newArray(int size) {
            return new ClientGroupingBean[size];
        }
    };
}
