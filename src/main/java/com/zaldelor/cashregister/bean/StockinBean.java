/*
 * Holds one stock-in order as delivered for display and editing. The outer bean carries the order
 * header (OrderInfoBean, which nests the customer's UserInfoBean), the product lines (a list of
 * ProListBean), totals, and a set of boolean switches that callers read to decide whether batch
 * intake, price edits, printing, payment, finishing and factory-number edits are allowed. The
 * outer class and all three nested classes implement Serializable, so an instance can go through
 * Java serialization together with its nested beans. Gson matches JSON keys to field names, except
 * for the one field that carries @SerializedName. Most accessors return the stored field directly;
 * the ones that convert a value or route it through CheckUtils are noted where they occur.
 */
package com.zaldelor.cashregister.bean;

import com.google.gson.annotations.SerializedName;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

public class StockinBean extends BaseBean<StockinBean> implements Serializable{

    private OrderInfoBean orderInfo;
    private int proTotal;
    /**
     * Unlike proTotal, annexTotal is kept as text and has only a getter in this class.
     */
    private String annexTotal;
    private List<ProListBean> proList;
    /**
     * These flags are primitive booleans, so any flag missing from the input reads as false. Only
     * the pay, modify-price and finish-stock-in flags have setters. The batch-in, print,
     * factory-number and paid flags are only read here.
     */
    private boolean isEnableBatchIn;        //是否启用批量入栈
    private boolean isEnableModifyPrice;    //是否启用修改入栈价格
    private boolean isEnablePrint;          //是否启用打印
    private boolean isEnablePay;            //是否启用支付
    private boolean isEnableFinishStockIn;  //是否启用完成按钮
    private boolean isEnableUpdateFactoryTransNo; //是否启用修改工厂单号
    /**
     * isPaid() exposes this flag, but nothing in this class writes it.
     */
    private boolean isPaid;

    public boolean isEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isEnablePrint() {
        return isEnablePrint;
    }

    public boolean isEnableBatchIn() {
        return isEnableBatchIn;
    }

    public boolean isEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public boolean isEnablePay() {
        return isEnablePay;
    }

    public boolean isEnableModifyPrice() {
        return isEnableModifyPrice;
    }

    /**
     * The setter names drop the "is" prefix while the field keeps it. The field name is what Gson
     * matches, so renaming a field changes its JSON key, but renaming an accessor does not.
     */
    public void setEnablePay(boolean enablePay) {
        isEnablePay = enablePay;
    }

    public void setEnableModifyPrice(boolean enableModifyPrice) {
        isEnableModifyPrice = enableModifyPrice;
    }

    public void setEnableFinishStockIn(boolean enableFinishStockIn) {
        isEnableFinishStockIn = enableFinishStockIn;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public String getAnnexTotal() {
        return annexTotal;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    /**
     * Returns the stored list reference itself, so the caller's changes to it show up in this
     * bean. It is null until it is set or filled by deserialization.
     */
    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * Order header: identifiers, numbers, pricing and mode values, carriage amounts, a status
     * label, a count and the attached customer record.
     */
    public static class OrderInfoBean implements Serializable {

        private String id;
        private int mercId;
        private int userId;
        private int cityId;
        private int storeId;
        private int priority;
        private String transNo;
        private int mode;
        private int pricingMode;
        private long createTime;
        private String statusText;
        /**
         * Kept as the raw int received. getIsModifyPrice turns it into a boolean, while
         * setIsModifyPrice takes the raw int back.
         */
        private int isModifyPrice;
        private String factoryTransNo;
        /**
         * orderPrice, sendCarriage and takeCarriage have getters but no setters in this class.
         */
        private int orderPrice;
        /**
         * This field backs getPaymentPrice and setPaymentPrice; there is no accessor under the
         * modifyPrice name itself.
         */
        private int modifyPrice;
        private int sendCarriage;
        private int takeCarriage;
        private UserInfoBean userInfo;
        /**
         * Only read here through getCreateCnt; nothing in this class assigns it.
         */
        private int createCnt;
        private String orderNo;
        private String takeExpressType;  //取衣方式
        private String sendDate;    //配送日期

        public String getTakeExpressType() {
            return takeExpressType;
        }

        public void setTakeExpressType(String takeExpressType) {
            this.takeExpressType = takeExpressType;
        }

        public void setFactoryTransNo(String factoryTransNo) {
            this.factoryTransNo = factoryTransNo;
        }

        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        public int getCreateCnt() {
            return createCnt;
        }

        /**
         * Maps the int flag to a boolean. Exactly 1 gives true. The values 0, 2 or -1, and an
         * absent field (int default 0), all give false.
         */
        public boolean getIsModifyPrice() {
            boolean isChagePice = false;
            if (isModifyPrice == 1) isChagePice = true;
            return isChagePice;
        }

        public void setIsModifyPrice(int isModifyPrice) {
            this.isModifyPrice = isModifyPrice;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getSendCarriage() {
            return sendCarriage;
        }

        public int getTakeCarriage() {
            return takeCarriage;
        }

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Reads modifyPrice. For example, if the input sets modifyPrice to 1200, this returns
         * 1200. After setPaymentPrice(900), the same field holds 900, so this returns 900.
         */
        public int getPaymentPrice() {
            return modifyPrice;
        }

        public void setPaymentPrice(int paymentPrice) {
            this.modifyPrice = paymentPrice;
        }
        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(int pricingMode) {
            this.pricingMode = pricingMode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Customer record attached to the order: contact details, card data, balance, verification
         * and status ints, and discount settings.
         */
        public static class UserInfoBean implements Serializable {

            private int id;
            private int origin;
            private String phone;
            private int wxId;
            private String name;
            private String headimgPath;
            private String cardNo;
            /**
             * Read through getPoInteger and written through setPoint. Both touch this same field,
             * and the JSON key must be poInteger for Gson to fill it.
             */
            private int poInteger;
            private int verifyAndriod;
            private int verifyPhone;
            private int verifyIos;
            private int status;
            private int balance;
            private int cardDiscount;
            private int mercId;
            private int subscribe;
            private String cardRights;
            private String cardName;
            private int sex;
            /**
             * Typed as Object, so Gson fills it with whatever JSON shape arrives (string, number,
             * map or list). Callers must check the runtime type before using it.
             */
            private Object wxNickname;
            private String unionName;
            /**
             * discount, discountType, discountDesc and rfidNo have getters only in this class.
             */
            private int discount;
            private String rfidNo;
            private String discountDesc;
            private int discountType;

            public String getUnionName() {
                return unionName;
            }

            public void setUnionName(String unionName) {
                this.unionName = unionName;
            }

            public int getDiscountType() {
                return discountType;
            }

            /**
             * Returns the result of CheckUtils.isEmptyString applied to the stored text, not the
             * raw field that the neighbouring getters return.
             */
            public String getDiscountDesc() {
                return CheckUtils.isEmptyString(discountDesc);
            }

            public int getDiscount() {
                return discount;
            }

            public String getRfidNo() {
                return rfidNo;
            }

            public int getMercId() {
                return mercId;
            }

            public void setMercId(int mercId) {
                this.mercId = mercId;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public Object getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(Object wxNickname) {
                this.wxNickname = wxNickname;
            }

            public int getOrigin() {
                return origin;
            }

            public void setOrigin(int origin) {
                this.origin = origin;
            }

            public String getCardRights() {
                return cardRights;
            }

            public void setCardRights(String cardRights) {
                this.cardRights = cardRights;
            }

            public int getWxId() {
                return wxId;
            }

            public void setWxId(int wxId) {
                this.wxId = wxId;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public void setHeadimgPath(String headimgPath) {
                this.headimgPath = headimgPath;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public int getPoInteger() {
                return poInteger;
            }

            public void setPoint(int poInteger) {
                this.poInteger = poInteger;
            }

            public int getVerifyAndriod() {
                return verifyAndriod;
            }

            public void setVerifyAndriod(int verifyAndriod) {
                this.verifyAndriod = verifyAndriod;
            }

            public int getVerifyPhone() {
                return verifyPhone;
            }

            public void setVerifyPhone(int verifyPhone) {
                this.verifyPhone = verifyPhone;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCardDiscount() {
                return cardDiscount;
            }

            public void setCardDiscount(int cardDiscount) {
                this.cardDiscount = cardDiscount;
            }

            public int getVerifyIos() {
                return verifyIos;
            }

            public void setVerifyIos(int verifyIos) {
                this.verifyIos = verifyIos;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * One product line of the stock-in order, holding its product, service, brand, amounts, codes
     * and free-text descriptions.
     */
    public static class ProListBean implements Serializable {
        /**
         * Gson reads and writes this field under the JSON key "ser ceName", which contains a space
         * and so cannot be a Java field name. The get_$SerCeName150/set_$SerCeName150 pair exposes
         * the field.
         */
        @SerializedName("ser ceName")
        private String serCeName;
        /**
         * Per-line print switch, separate from the order-level isEnablePrint on the outer bean. It
         * has a getter only.
         */
        private boolean isEnablePrint;  //是否启用打印
        /**
         * isClothing compares this value with 1. The type has a getter but no setter here.
         */
        private int type;

        private String id;
        private int productId;
        private String brandName;
        private String serviceName;
        private String productName;
        private String scanCode;   //此字段作用自己理解（置灰状态）
        private String bindCode; //此字段作用线上理解（绿色条码）
        private int no;
        /**
         * chgRemark, remark, tranType, tranNum and hasRefund are typed Object. Gson stores
         * whatever JSON shape arrives in them, so callers must check the runtime type.
         */
        private Object chgRemark;
        /**
         * Boxed, so an absent value stays null. getChgSubtotal returns that null, and unboxing it
         * to int at the caller throws NullPointerException. setChgSubtotal takes an int, so after
         * it is called the field is no longer null.
         */
        private Integer chgSubtotal;
        private int businessId;
        private String businessName;
        private int isCustomNum;
        private int productUnit;
        private String productUnitText;
        private Object tranType;
        private int sortNo;
        private int createBy;
        private long createTime;
        private int count;
        private int subtotal;
        private int orderId;
        private int saleType;
        private int discount;
        private Object remark;
        private int proServiceId;
        private String brandId;
        private String annexDesc;
        private int proTypeId;
        private String mercBusinessId;
        private int saleAmt;
        private Object tranNum;
        private int picCnt;
        private int serviceAmt;
        private int userId;
        private int addsrvAmt;
        private String colorDesc;
        private String flawDesc;
        private String effectDesc;
        private String addServiceDesc;
        private Object hasRefund;

        /**
         * Passes the stored code through CheckUtils.isEmptyString rather than returning the field.
         * setBindCode still stores the raw value, including null.
         */
        public String getBindCode() {
            return CheckUtils.isEmptyString(bindCode);
        }

        /**
         * Examples: type 1 gives true; type 0 or 2 gives false.
         */
        public boolean isClothing() {
            return getType() == 1;
        }

        public int getType() {
            return type;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        public int getIsCustomNum() {
            return isCustomNum;
        }

        public void setIsCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
        }

        public Object getChgRemark() {
            return chgRemark;
        }

        public void setChgRemark(Object chgRemark) {
            this.chgRemark = chgRemark;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getProServiceId() {
            return proServiceId;
        }

        public void setProServiceId(int proServiceId) {
            this.proServiceId = proServiceId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getHasRefund() {
            return hasRefund;
        }

        public void setHasRefund(Object hasRefund) {
            this.hasRefund = hasRefund;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(int productUnit) {
            this.productUnit = productUnit;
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

        public Object getTranType() {
            return tranType;
        }

        public void setTranType(Object tranType) {
            this.tranType = tranType;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public void setSaleAmt(int saleAmt) {
            this.saleAmt = saleAmt;
        }

        public String getMercBusinessId() {
            return mercBusinessId;
        }

        public void setMercBusinessId(String mercBusinessId) {
            this.mercBusinessId = mercBusinessId;
        }

        public Integer getChgSubtotal() {
            return chgSubtotal;
        }

        public String getProductUnitText() {
            return productUnitText;
        }

        public void setProductUnitText(String productUnitText) {
            this.productUnitText = productUnitText;
        }

        /**
         * Autoboxes the argument, so setChgSubtotal(0) stores Integer 0, which callers can tell
         * apart from the null left when no value was received.
         */
        public void setChgSubtotal(int chgSubtotal) {
            this.chgSubtotal = chgSubtotal;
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

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public void setPicCnt(int picCnt) {
            this.picCnt = picCnt;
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

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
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

        public String getBrandId() {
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

        public Object getTranNum() {
            return tranNum;
        }

        public void setTranNum(Object tranNum) {
            this.tranNum = tranNum;
        }

        public int getAddsrvAmt() {
            return addsrvAmt;
        }

        public void setAddsrvAmt(int addsrvAmt) {
            this.addsrvAmt = addsrvAmt;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String get_$SerCeName150() {
            return serCeName;
        }

        public void set_$SerCeName150(String serCeName) {
            this.serCeName = serCeName;
        }
    }
}
