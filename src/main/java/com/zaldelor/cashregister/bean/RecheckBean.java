/*
 * Carries a recheck result as parcelable data: the top-level RecheckBean holds flags, counters, an
 * optional error message and a shelf mode. It also holds a nested ProductInfoBean describing one
 * product, a list of ProductRelImgBean entries and a list of AnnexListBean entries. RecheckBean
 * and ProductInfoBean each write their fields into an Android Parcel in a fixed order. Each
 * rebuilds itself through a Parcel constructor that its CREATOR calls, so the write and read
 * sequences must stay aligned field for field. The product info travels as a nested parcelable,
 * the image list as a typed list, and the annex list as a generic list whose Serializable elements
 * are written by value.
 */
package com.zaldelor.cashregister.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：复检接口
 */

public class RecheckBean extends BaseBean<RecheckBean> implements Parcelable {

    /**
     * Parcelled with writeTypedList and rebuilt with ProductRelImgBean.CREATOR, so a null list
     * comes back as null and an empty list comes back as an empty list.
     */
    private List<ProductRelImgBean> productImgList;

    /**
     * Written as a nested parcelable together with its class name, so a null value survives the
     * round trip as null.
     */
    private ProductInfoBean productInfo;
    private int proTotal;
    private int proIndex;
    private boolean needShelf;
    /**
     * print and errorMsg have getters but no setters in this class, and within it only the Parcel
     * constructor assigns them. A bean made with the no-arg constructor therefore keeps false and
     * null here until something else fills them.
     */
    private boolean print;
    private String errorMsg;
    /**
     * 4 自由货架，2 固定货架
     */
    private Integer shelfMode;
    /**
     * Parcelled with writeList, which writes each element by value; this works because
     * AnnexListBean is Serializable, and every value an element holds, including its Object-typed
     * bindAliasCode, must be serializable too or the write fails.
     */
    private List<AnnexListBean> annexList;

    public List<AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<AnnexListBean> annexList) {
        this.annexList = annexList;
    }

    public boolean isPrint() {
        return print;
    }

    /**
     * Reduces the nullable shelf mode to a flag that is true only for mode 2: null gives false, 4
     * gives false, 2 gives true. shelfMode has a setter but no getter of its own, so callers
     * cannot read the raw mode through this class.
     */
    public boolean getShelfMode() {
        boolean isShelfMode = false;
        // The null check must come first because comparing an Integer with the int 2 unboxes it,
        // and unboxing null would throw a NullPointerException.
        if (shelfMode != null && shelfMode == 2) {
            isShelfMode = true;
        }
        return isShelfMode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setShelfMode(Integer shelfMode) {
        this.shelfMode = shelfMode;
    }

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    public int getProIndex() {
        return proIndex;
    }

    public void setProIndex(int proIndex) {
        this.proIndex = proIndex;
    }

    public boolean isNeedShelf() {
        return needShelf;
    }

    public void setNeedShelf(boolean needShelf) {
        this.needShelf = needShelf;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<ProductRelImgBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductRelImgBean> productImgList) {
        this.productImgList = productImgList;
    }

    /**
     * Flat record for one product, parcelled field by field. Its writeToParcel and Parcel
     * constructor cover hasRefund through mark in the same order, so a copy rebuilt from a parcel
     * carries exactly those fields.
     */
    public static class ProductInfoBean implements Parcelable {
        private int hasRefund;
        private String factoryCode;
        private int no;
        private String productImgCnt;
        private int orderId;
        private String businessId;
        private String businessName;
        /**
         * Booleans such as this one and isEnableSign are parcelled as one byte, 1 for true and 0
         * for false, and are read back as true for any nonzero byte.
         */
        private boolean isEnableStockRework;
        private int cityId;
        private String addServiceDesc;
        private String productName;
        private String tranTypeText;
        private int saleAmt;
        private int total;
        private int statusVal;
        private String factoryShelfNo;
        private String storeId;
        private String storeName;
        private String id;
        private String colorDesc;
        private String flawDesc;
        private int serviceAmt;
        private String brandName;
        private String orderNo;
        private int productId;
        private boolean isEnableSign;
        private String factoryName;
        private String serviceName;
        private int userId;
        private String scanCode;
        private int orderStatusId;
        private int statusId;
        private String annexDesc;
        private long createTime;
        private int subtotal;
        private String statusText;
        private String brandId;
        private int proTypeId;
        private int tranNum;
        private String effectDesc;
        /*最后一步的标记码*/
        private String mark;

        /**
         * From here down to bindCode the fields have accessors but no parcel writes, so they hold
         * default values (0, null) in a copy rebuilt from a parcel. Carrying one of them means
         * appending a write at the end of writeToParcel and the matching read at the end of the
         * Parcel constructor.
         */
        private long stationCreateTime;
        private String picCnt;
        private String statusWorkName;
        private long statusTime;
        private String bindAliasCode;
        private String bindCode;

        public long getStationCreateTime() {
            return stationCreateTime;
        }

        public void setStationCreateTime(long stationCreateTime) {
            this.stationCreateTime = stationCreateTime;
        }

        public String getPicCnt() {
            return picCnt;
        }

        public void setPicCnt(String picCnt) {
            this.picCnt = picCnt;
        }

        public String getStatusWorkName() {
            return statusWorkName;
        }

        public void setStatusWorkName(String statusWorkName) {
            this.statusWorkName = statusWorkName;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public String getBindAliasCode() {
            return bindAliasCode;
        }

        public void setBindAliasCode(String bindAliasCode) {
            this.bindAliasCode = bindAliasCode;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public String getMark() {
            return mark;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getProductImgCnt() {
            return productImgCnt;
        }

        public void setProductImgCnt(String productImgCnt) {
            this.productImgCnt = productImgCnt;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public boolean isIsEnableStockRework() {
            return isEnableStockRework;
        }

        public void setIsEnableStockRework(boolean isEnableStockRework) {
            this.isEnableStockRework = isEnableStockRework;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public void setTranTypeText(String tranTypeText) {
            this.tranTypeText = tranTypeText;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public void setSaleAmt(int saleAmt) {
            this.saleAmt = saleAmt;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        /**
         * Returns the field passed through CheckUtils.isEmptyString rather than the raw value,
         * while writeToParcel writes the raw field directly, not through this getter.
         */
        public String getFactoryShelfNo() {
            return CheckUtils.isEmptyString(factoryShelfNo);
        }

        public void setFactoryShelfNo(String factoryShelfNo) {
            this.factoryShelfNo = factoryShelfNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public boolean isIsEnableSign() {
            return isEnableSign;
        }

        public void setIsEnableSign(boolean isEnableSign) {
            this.isEnableSign = isEnableSign;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }

        public int getOrderStatusId() {
            return orderStatusId;
        }

        public void setOrderStatusId(int orderStatusId) {
            this.orderStatusId = orderStatusId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * Declared to return Object although brandId is a String, so callers must cast the result
         * to use it as text.
         */
        public Object getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getProTypeId() {
            return proTypeId;
        }

        public void setProTypeId(int proTypeId) {
            this.proTypeId = proTypeId;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }

        /**
         * Returns 0, marking no special contents such as file descriptors in this object.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write sequence is the whole parcel format, because a Parcel stores no field
            // names. The Parcel constructor reads the same types in the same order, so inserting,
            // removing or reordering one write without the matching read shifts every later value.
            // For example, moving total before saleAmt would swap their numbers on read.
            dest.writeInt(this.hasRefund);
            dest.writeString(this.factoryCode);
            dest.writeInt(this.no);
            dest.writeString(this.productImgCnt);
            dest.writeInt(this.orderId);
            dest.writeString(this.businessId);
            dest.writeString(this.businessName);
            dest.writeByte(this.isEnableStockRework ? (byte) 1 : (byte) 0);
            dest.writeInt(this.cityId);
            dest.writeString(this.addServiceDesc);
            dest.writeString(this.productName);
            dest.writeString(this.tranTypeText);
            dest.writeInt(this.saleAmt);
            dest.writeInt(this.total);
            dest.writeInt(this.statusVal);
            dest.writeString(this.factoryShelfNo);
            dest.writeString(this.storeId);
            dest.writeString(this.storeName);
            dest.writeString(this.id);
            dest.writeString(this.colorDesc);
            dest.writeString(this.flawDesc);
            dest.writeInt(this.serviceAmt);
            dest.writeString(this.brandName);
            dest.writeString(this.orderNo);
            dest.writeInt(this.productId);
            dest.writeByte(this.isEnableSign ? (byte) 1 : (byte) 0);
            dest.writeString(this.factoryName);
            dest.writeString(this.serviceName);
            dest.writeInt(this.userId);
            dest.writeString(this.scanCode);
            dest.writeInt(this.orderStatusId);
            dest.writeInt(this.statusId);
            dest.writeString(this.annexDesc);
            dest.writeLong(this.createTime);
            dest.writeInt(this.subtotal);
            dest.writeString(this.statusText);
            dest.writeString(this.brandId);
            dest.writeInt(this.proTypeId);
            dest.writeInt(this.tranNum);
            dest.writeString(this.effectDesc);
            dest.writeString(this.mark);
        }

        /**
         * No-arg constructor for ordinary creation; the Parcel constructor below is reached
         * through CREATOR.
         */
        public ProductInfoBean() {
        }

        /**
         * Mirrors writeToParcel step by step. Each readString returns null where a null string was
         * written, and each int or long read consumes exactly what its paired write produced.
         */
        protected ProductInfoBean(Parcel in) {
            this.hasRefund = in.readInt();
            this.factoryCode = in.readString();
            this.no = in.readInt();
            this.productImgCnt = in.readString();
            this.orderId = in.readInt();
            this.businessId = in.readString();
            this.businessName = in.readString();
            this.isEnableStockRework = in.readByte() != 0;
            this.cityId = in.readInt();
            this.addServiceDesc = in.readString();
            this.productName = in.readString();
            this.tranTypeText = in.readString();
            this.saleAmt = in.readInt();
            this.total = in.readInt();
            this.statusVal = in.readInt();
            this.factoryShelfNo = in.readString();
            this.storeId = in.readString();
            this.storeName = in.readString();
            this.id = in.readString();
            this.colorDesc = in.readString();
            this.flawDesc = in.readString();
            this.serviceAmt = in.readInt();
            this.brandName = in.readString();
            this.orderNo = in.readString();
            this.productId = in.readInt();
            this.isEnableSign = in.readByte() != 0;
            this.factoryName = in.readString();
            this.serviceName = in.readString();
            this.userId = in.readInt();
            this.scanCode = in.readString();
            this.orderStatusId = in.readInt();
            this.statusId = in.readInt();
            this.annexDesc = in.readString();
            this.createTime = in.readLong();
            this.subtotal = in.readInt();
            this.statusText = in.readString();
            this.brandId = in.readString();
            this.proTypeId = in.readInt();
            this.tranNum = in.readInt();
            this.effectDesc = in.readString();
            this.mark = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild the class from a parcel, for example
         * when readParcelable in RecheckBean(Parcel) restores productInfo. newArray only allocates
         * an array of nulls of the requested size.
         */
        public static final Creator<ProductInfoBean> CREATOR = new Creator<ProductInfoBean>() {
            @Override
            public ProductInfoBean createFromParcel(Parcel source) {
                return new ProductInfoBean(source);
            }

            @Override
            public ProductInfoBean[] newArray(int size) {
                return new ProductInfoBean[size];
            }
        };
    }

    /**
     * Serializable, so that RecheckBean can parcel its annex list with writeList.
     */
    public static class AnnexListBean implements Serializable {

        /**
         * No field here is written by hand: writeList in RecheckBean hands each element to Java
         * serialization. Adding a field therefore changes the serialized form but needs no parcel
         * code.
         */
        private long statusTime;
        private String statusWorkName;
        private String statusText;
        private String bindCode;
        /**
         * Typed Object, so whatever is stored here must be Serializable for the enclosing annex
         * list to be parcelled.
         */
        private Object bindAliasCode;
        private String productName;
        private String scanCode;
        private int pid;
        private int tranNum;
        private int id;

        public long getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public String getStatusWorkName() {
            return statusWorkName;
        }

        public void setStatusWorkName(String statusWorkName) {
            this.statusWorkName = statusWorkName;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public Object getBindAliasCode() {
            return bindAliasCode;
        }

        public void setBindAliasCode(Object bindAliasCode) {
            this.bindAliasCode = bindAliasCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Leaves every field at its default: null lists, null productInfo, null shelfMode and
     * errorMsg, zero counters and false flags.
     */
    public RecheckBean() {
    }

    /**
     * Returns 0, marking no special contents such as file descriptors in this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match RecheckBean(Parcel): print, shelfMode, proTotal, proIndex,
     * needShelf, productInfo, productImgList, errorMsg, annexList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // print is stored as one byte, which the constructor turns back into true for any nonzero
        // value.
        dest.writeByte(this.print ? (byte) 1 : (byte) 0);
        // writeValue tags the value with its type, so a null shelfMode is written as a null marker
        // and comes back as null rather than 0.
        dest.writeValue(this.shelfMode);
        dest.writeInt(this.proTotal);
        dest.writeInt(this.proIndex);
        dest.writeByte(this.needShelf ? (byte) 1 : (byte) 0);
        // Passing flags on lets ProductInfoBean.writeToParcel receive the same flags. The class
        // name written alongside lets readParcelable find ProductInfoBean.CREATOR.
        dest.writeParcelable(this.productInfo, flags);
        dest.writeTypedList(this.productImgList);
        dest.writeString(this.errorMsg);
        // writeList records the size, or -1 for a null list, then writes each element by value.
        dest.writeList(this.annexList);
    }

    protected RecheckBean(Parcel in) {
        // Reads must follow writeToParcel exactly. Reading proIndex before proTotal, for example,
        // would swap the two counters without any error.
        this.print = in.readByte() != 0;
        // readValue returns null where null was written, so the nullable state of shelfMode
        // survives and getShelfMode stays false for it.
        this.shelfMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.proTotal = in.readInt();
        this.proIndex = in.readInt();
        this.needShelf = in.readByte() != 0;
        // The class loader of ProductInfoBean is needed to resolve the class name that
        // writeParcelable stored.
        this.productInfo = in.readParcelable(ProductInfoBean.class.getClassLoader());
        this.productImgList = in.createTypedArrayList(ProductRelImgBean.CREATOR);
        this.errorMsg = in.readString();
        // readArrayList returns a raw ArrayList that is assigned here without a type check. The
        // class loader lets the Serializable AnnexListBean elements be deserialized, and a list
        // written as -1 comes back as null.
        this.annexList = in.readArrayList(AnnexListBean.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild RecheckBean from a parcel through the protected
     * constructor; newArray allocates an array of nulls.
     */
    public static final Creator<RecheckBean> CREATOR = new Creator<RecheckBean>() {
        @Override
        public RecheckBean createFromParcel(Parcel source) {
            return new RecheckBean(source);
        }

        @Override
        public RecheckBean[] newArray(int size) {
            return new RecheckBean[size];
        }
    };
}
