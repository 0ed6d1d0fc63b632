/*
 * Holds one image attached to an order product: two ids, camera and compressed image strings,
 * creator, creation time and a selection flag. Its Parcel support extends the superclass's:
 * writeToParcel and the Parcel constructor first call super, then handle this class's seven fields
 * in one fixed order, and CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRelImgBean extends BaseListBean<ProductRelImgBean> {


    private int id;
    private int orderProId;
    private String cameraImg;
    private String compressImg;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Builds an entry from just an image string and a selection state; id, orderProId, createBy
     * and createTime stay 0 and compressImg stays null.
     */
    public ProductRelImgBean(String imgUrl, boolean isCheck) {
        this.cameraImg = imgUrl;
        this.isCheck = isCheck;
    }

    /**
     * Same as the two-argument form, with isCheck left false.
     */
    public ProductRelImgBean(String imgUrl) {
        this.cameraImg = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public String getCameraImg() {
        return cameraImg;
    }

    public void setCameraImg(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    /**
     * Returns the stored String typed as Object, so callers must cast it to use it as text.
     */
    public Object getCompressImg() {
        return compressImg;
    }

    public void setCompressImg(String compressImg) {
        this.compressImg = compressImg;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private int createBy;
    private long createTime;

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first puts the base fields at the front of the parcel, and the Parcel
        // constructor reads them back in that same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.orderProId);
        dest.writeString(this.cameraImg);
        dest.writeString(this.compressImg);
        dest.writeInt(this.createBy);
        dest.writeLong(this.createTime);
        // isCheck is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected ProductRelImgBean(Parcel in) {
        // Reads must mirror writeToParcel exactly: super first, then id, orderProId, the two image
        // strings, createBy, createTime and isCheck; swapping any two reads would shift every
        // later value.
        super(in);
        this.id = in.readInt();
        this.orderProId = in.readInt();
        this.cameraImg = in.readString();
        this.compressImg = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readLong();
        // Any nonzero byte reads as true, which covers the 1 written for a checked image.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when reading a
     * Parcel.
     */
    public static final Parcelable.Creator<ProductRelImgBean> CREATOR = new Parcelable.Creator<ProductRelImgBean>() {
        @Override
        public ProductRelImgBean createFromParcel(Parcel source) {
            return new ProductRelImgBean(source);
        }

        @Override
        public ProductRelImgBean[] newArray(int size) {
            return new ProductRelImgBean[size];
        }
    };
}
