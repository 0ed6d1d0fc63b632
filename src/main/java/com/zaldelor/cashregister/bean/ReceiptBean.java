/*
 * Holds the data of one order receipt. This covers order and cabinet numbers, customer and store
 * details, price amounts, pay and delivery status, and a list of item lines in the nested
 * OrderProductListBean. Many members are plain getter and setter pairs over private fields.
 * Several getters derive their result instead: getPayStatus and getIsModifyPrice turn int codes
 * into booleans, getDiscountType tests discountDesc, and getClothCnt and getAnnexCnt build display
 * strings from counts. A number of fields, among them sendMode, orderPrice and orderProductList,
 * have a getter but no setter in this class.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its nested item class implement Serializable, so Java serialization can
 * write the whole receipt, including the orderProductList entries, as long as the list object
 * itself is serializable.
 */
public class ReceiptBean extends BaseBean<ReceiptBean> implements Serializable {

    private long createTime;
    private String qrcode;
    private String mercName;
    private int payStatus;
    private String rfidNo;
    private String orderNo;
    private String cabinetOrderNo;
    private String serviceTel;
    /**
     * Plain int amounts read 0 when never set, so a zero here cannot be told apart from a missing
     * value.
     */
    private int couponAmt;
    private String userName;//客户名称
    private String userPhone;//客户电话
    private String userCardNo;//会员卡号

    private String userRemark;//客户备注


    private int discount;
    private String takeAddress;

    private int modifyPrice;

    /**
     * Integer rather than int, so this stays null when no value was given; code that unboxes it
     * into an int must check for null first.
     */
    private Integer paymentPrice;//支付价格
    /**
     * Declared as Integer, but its setter takes an int, so once set through setPaidPrice it can
     * never go back to null.
     */
    private Integer paidPrice;

    private int sendCarriage;
    private int takeCarriage;
    private int isModifyPrice;
    private int sendMode;
    private String storeName;
    private String cabinetName;
    private String wxCode;
    private String payStatusText;
    private int productCnt;
    private String sendModeText;

    private int userBalance;//余额

    private String billTip;//小票底部提示

    private String showWxProPrice;
    private String discountDesc;
    /**
     * Integer with a getter only, so getOrderPrice returns null unless the field was filled by
     * some means other than a setter in this class.
     */
    private Integer orderPrice;

    private int clothCnt;
    private int annexCnt;
    private String sendWorkName;//轮胎工姓名
    /**
     * Read and written only through getRecoredTime and setRecoredTime, whose spelling differs from
     * the field name; renaming either side must keep the accessor pair consistent.
     */
    private String recordTime;

    /**
     * There is no setter, and getOrderProductList returns this same list reference, so callers see
     * and change the stored list itself; it is null until assigned.
     */
    private List<OrderProductListBean> orderProductList;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShowWxProPrice() {
        return showWxProPrice;
    }

    public void setShowWxProPrice(String showWxProPrice) {
        this.showWxProPrice = showWxProPrice;
    }

    public String getBillTip() {
        return billTip;
    }

    public void setBillTip(String billTip) {
        this.billTip = billTip;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public void setRfidNo(String rfidNo) {
        this.rfidNo = rfidNo;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }


    public int getSendMode() {
        return sendMode;
    }

    /**
     * Returns the field passed through CheckUtils.isEmptyString rather than the raw value, unlike
     * the plain getters in this class; getSendModeText does the same.
     */
    public String getSendWorkName() {
        return CheckUtils.isEmptyString(sendWorkName);
    }


    public String getSendModeText() {
        return CheckUtils.isEmptyString(sendModeText);
    }

    /**
     * There is no discountType field: the result is derived from discountDesc and is true only
     * when CheckUtils.isEmpty reports it as not empty.
     */
    public boolean getDiscountType() {
        return !CheckUtils.isEmpty(discountDesc);
    }

    /**
     * Builds display text from the int count instead of returning it. For example, clothCnt 3
     * gives "衣物3件,". This text ends with a comma while getAnnexCnt's text does not, so with
     * annexCnt 2 the two joined in that order read "衣物3件,附件2件".
     */
    public String getClothCnt() {
        return "衣物" + clothCnt + "件,";
    }

    public String getAnnexCnt() {
        return "附件" + annexCnt + "件";
    }


    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }


    public int getCouponAmt() {
        return couponAmt;
    }


    public int getModifyPrice() {
        return modifyPrice;
    }


    public int getTakeCarriage() {
        return takeCarriage;
    }



    public int getSendCarriage() {
        return sendCarriage;
    }



    /**
     * Converts the int flag to a boolean: only the value 1 gives true, and every other value, such
     * as 0 or 2, leaves the result false.
     */
    public boolean getIsModifyPrice() {
        boolean isModifyPrices = false;
        if (!CheckUtils.isNull(isModifyPrice)&&isModifyPrice==1){
            isModifyPrices = true;
        }
        return isModifyPrices;
    }


    public String getUserName() {
        return userName;
    }

  public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCabinetOrderNo() {
        return cabinetOrderNo;
    }

    public void setCabinetOrderNo(String cabinetOrderNo) {
        this.cabinetOrderNo = cabinetOrderNo;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Accessor pair for the recordTime field, under the spelling recoredTime.
     */
    public String getRecoredTime() {
        return recordTime;
    }

    public void setRecoredTime(String recoredTime) {
        this.recordTime = recoredTime;
    }


    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getUserCardNo() {
        return userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public Integer getPaidPrice() {
        return paidPrice;
    }

    /**
     * Takes a primitive int and autoboxes it into the Integer field.
     */
    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Returns whether payStatus equals 1 rather than the int code itself. For example, 1 gives
     * true, while 0 or 2 give false.
     */
    public boolean getPayStatus() {
        return payStatus==1;
    }

    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * One item line of the receipt, held in orderProductList. It is static, so it holds no
     * reference to an enclosing ReceiptBean, and it is Serializable so the list can be serialized
     * with the receipt.
     */
    public static class OrderProductListBean implements Serializable {

        private String serviceName;//产品/服务名称
        private String productName;
        private int serviceAmt;
        private String addServiceDesc;//服务请求
        private int type;//服务类型
        private int subtotal;//小计
        private int no;
        private String colorDesc;
        private int discount;
        private String scanCode;
        private String tranTypeStr;
        private String flawDesc;//去渍
        private int tranNum;
        /**
         * Typed Object, so whatever value is assigned is kept as-is; readers must check its
         * runtime type before using it as text or a list. annexDesc works the same way.
         */
        private Object effectDesc;//功效
        private Object annexDesc;//附件
        private String storeShelfNo;

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public void setStoreShelfNo(String storeShelfNo) {
            this.storeShelfNo = storeShelfNo;
        }

        public String getTranTypeStr() {
            return tranTypeStr;
        }

        public void setTranTypeStr(String tranTypeStr) {
            this.tranTypeStr = tranTypeStr;
        }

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

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
            this.productName =productName;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public Object getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(Object effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Object getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(Object annexDesc) {
            this.annexDesc = annexDesc;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }
    }
}
