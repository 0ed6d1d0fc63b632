/*
 * Holds one printable line item with store, customer and pricing fields, plus a nested list of
 * AnnexListBean entries that carry a smaller set of the same kind of fields. Values are only
 * stored and returned, and the nested list is held by reference, so changes made through the list
 * from getAnnexList show up in this bean. getType converts the stored int to a boolean, while
 * AnnexListBean keeps its type as a plain int, so the two levels expose type differently.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

public class MarkprintBean extends BaseBean<MarkprintBean> {

    private int storeId;
    private String storeName;
    private String flawDesc;
    private String tranText;
    private int no;
    /**
     * discount, subtotal and serviceAmt are separate ints; nothing in this class computes subtotal
     * from the others, so callers must keep them consistent.
     */
    private int discount;
    private String parentProName;
    private int subtotal;
    private int serviceAmt;
    private int tranNum;
    private String addServiceDesc;
    private String serviceName;
    private String productName;
    private String colorDesc;
    private String effectDesc;
    private String annexDesc;
    private int productCnt;
    private int type;
    private String userName;
    private String userPhone;
    private long createTime;
    /**
     * Exposed through isPaid() with no setter, so it reads false unless assigned some other way.
     */
    private boolean isPaid;
    private String orderNo;
    private String scanCode;
    private String showWxProPrice;
    /**
     * Null until setAnnexList is called; getAnnexList then hands back that same list object, not a
     * copy, and callers must allow for null.
     */
    private List<AnnexListBean> annexList;

    public String getShowWxProPrice() {
        return showWxProPrice;
    }

    public void setShowWxProPrice(String showWxProPrice) {
        this.showWxProPrice = showWxProPrice;
    }

    /**
     * parentProName, createTime and isPaid have getters but no setter in this class, so they keep
     * their defaults of null, 0 and false unless assigned some other way.
     */
    public String getParentProName() {
        return parentProName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(int serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getAddServiceDesc() {
        return addServiceDesc;
    }

    public void setAddServiceDesc(String addServiceDesc) {
        this.addServiceDesc = addServiceDesc;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Only a stored 1 reads as true; 0, 2 or any other value reads as false, and no getter returns
     * the raw int set by setType.
     */
    public boolean getType() {
        //1:衣物
        return (type == 1 ? true : false);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    public String getTranText() {
        return tranText;
    }

    public void setTranText(String tranText) {
        this.tranText = tranText;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(String annexDesc) {
        this.annexDesc = annexDesc;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public List<AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<AnnexListBean> annexList) {
        this.annexList = annexList;
    }

    /**
     * Element type of annexList; being static, an entry can be created without an enclosing
     * MarkprintBean and holds no reference to one.
     */
    public static class AnnexListBean {

        private String serviceName;
        private int subtotal;
        private int no;
        private int discount;
        private int type;
        private int serviceAmt;
        private String tranText;
        /**
         * Typed Object here while the outer tranNum is int, so the value comes back untyped and
         * callers must check its runtime type before casting or doing arithmetic.
         */
        private Object tranNum;
        private String productName;
        private String scanCode;

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        /**
         * Unlike the outer getType, returns the stored int unchanged with no boolean conversion.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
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

        public String getTranText() {
            return tranText;
        }

        public void setTranText(String tranText) {
            this.tranText = tranText;
        }

        public Object getTranNum() {
            return tranNum;
        }

        public void setTranNum(Object tranNum) {
            this.tranNum = tranNum;
        }
    }

}
