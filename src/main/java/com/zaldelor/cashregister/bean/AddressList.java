/*
 * A member address record that serves as a list row and, through BaseListBean, as the list
 * response wrapper. It can be sent as Serializable or as Parcelable. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them, each after the base class's own
 * fields.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A member's saved address; the same class is the row and the list response.
 */
public class AddressList extends BaseListBean<AddressList> implements Serializable {

    private String id;
    private int userId;
    private String name;
    private String phone;
    private int sex;
    private int regionalId;
    private String regionalDesc;
    private String detail;
    private String longitude;
    private String latitude;
    private int def;
    /**
     * check is a selection flag set in the app; it is written into the parcel, so a parcelled copy
     * keeps its selection.
     */
    private boolean check; // local only

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getRegionalId() {
        return regionalId;
    }

    public String getRegionalDesc() {
        return regionalDesc;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Coordinates are kept as strings exactly as sent; nothing here parses or checks them.
     */
    public String getLongitud() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getDef() {
        return def;
    }

    /**
     * def is the only server field with a setter here, so it can change in the app without a new
     * response.
     */
    public void setDef(int def) {
        this.def = def;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public AddressList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        super.writeToParcel(dest, flags);
        // Each write pairs with a read of the same type in the constructor, and the boolean check
        // goes last as a single byte.
        dest.writeString(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeInt(this.regionalId);
        dest.writeString(this.regionalDesc);
        dest.writeString(this.detail);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.def);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected AddressList(Parcel in) {
        // The base class reads its fields first, matching super.writeToParcel; a new field must go
        // in the same position in both methods, or every later value reads wrong.
        super(in);
        this.id = in.readString();
        this.userId = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.regionalId = in.readInt();
        this.regionalDesc = in.readString();
        this.detail = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.def = in.readInt();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        this.check = in.readByte() != 0;
    }

    /**
     * CREATOR is the field Android looks up to rebuild an AddressList from a Parcel; newArray only
     * allocates the array, leaving every entry null.
     */
    public static final Parcelable.Creator<AddressList> CREATOR = new Parcelable.Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };
}
