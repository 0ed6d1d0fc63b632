/*
 * Carries the full detail of one order as a serializable object tree. The top-level class holds
 * order-wide values such as prices, addresses, worker contacts, time windows and permission flags,
 * and four static nested classes hold the customer, the evaluation entries, the product lines and
 * the status history. Most members are plain field accessors, so values come in through setters or
 * direct field population and go out through getters unchanged. A handful of getters reshape
 * values instead: start times gain a trailing hyphen, the numeric pay status becomes a boolean,
 * the sex code becomes a label, and several strings and the card discount pass through CheckUtils.
 * Every nested type implements Serializable, so an instance can be serialized with its nested
 * objects as long as the list implementations holding them are serializable too.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Passes its own type as BaseBean's type argument, so members inherited from BaseBean that use
 * that parameter work in terms of QuiryDetailBean.
 */
public class QuiryDetailBean extends BaseBean<QuiryDetailBean> implements Serializable {
    /**
     * Read through getEvaluateList but never assigned anywhere in this class, so it stays null
     * unless something sets the private field directly.
     */
    private List<evaluateListBean> evaluateList;
    /**
     * setUserInfo replaces the reference, so a caller still holding the previous UserInfoBean
     * keeps seeing that object's data.
     */
    private QuiryDetailBean.UserInfoBean userInfo;

    /**
     * cardName here is distinct from UserInfoBean.cardName; the two are stored and returned
     * independently, and neither getter consults the other.
     */
    private String cardName;
    private String discountDesc;
    /**
     * Boxed Integer rather than int, so getDiscount returns null when no value was assigned,
     * whereas the int fields in this class read as 0 in that case.
     */
    private Integer discount;
    /**
     * Unlike the neighbouring cardName and discountDesc, this string has a setter, so it can be
     * rewritten after the object is filled; isEnableUpdateFactoryTransNo is a separate flag that
     * this class does not check before the setter runs.
     */
    private String factoryTransNo;
    private String id;
    /**
     * couponAmt and the price fields below are ints, so no fractional amount can be stored in
     * them.
     */
    private int couponAmt;
    private int mercId;
    private int userId;
    private String orderNo;
    private String sendDate;
    /**
     * actualSendTime, actualTakeTime and createTime are longs, while sendDate, takeDate and the
     * time-window fields are Strings, so the two groups cannot be compared without converting one
     * side.
     */
    private long actualSendTime;
    private long actualTakeTime;
    private String statusText;
    private int cityId;
    /**
     * Kept as an int but exposed through getPayStatus as a boolean, so only whether it equals 1
     * can be read back; setPayStatus still accepts any int.
     */
    private int payStatus;
    private int orderPrice;
    /**
     * paymentPrice, paidPrice, refundPrice, refundablePrice and payablePrice are stored side by
     * side, and this class never derives one from another, so whoever fills the object must keep
     * them consistent.
     */
    private int paymentPrice;
    private int paidPrice;
    private String sendAddress;
    private String takeAddress;
    /**
     * sendCarriage and takeCarriage have their own getters and setters; nothing here adds them
     * into orderPrice or any other total.
     */
    private int sendCarriage;
    private int takeCarriage;
    /**
     * takeMode and sendMode hold numeric codes while takeModeText and sendModeText hold text with
     * separate setters, so changing a code leaves the matching text unchanged.
     */
    private int takeMode;
    private String takeModeText;
    private String userRemark;
    private int sendMode;
    private String sendModeText;
    private String remark;
    private String payStatusText;
    private int refundStatus;
    private int refundPrice;
    private long createTime;
    private String storeName;
    private String transNo;
    private String takeDate;
    private int storeId;
    private String takeTimeStart;
    private String takeTimeEnd;
    private String sendPhone;
    /**
     * Worker fields come in send and take groups of id, code, name, phone and image; each is
     * stored and returned as given, with no check that a group is complete.
     */
    private int sendWorkId;
    private String sendWorkCode;
    private int takeWorkId;
    private String takeWorkCode;
    private String sendName;
    private String takeName;
    private String sendWorkPhone;
    private String takeWorkPhone;
    private String takeWorkImg;
    private String sendWorkImg;
    private String sendWorkName;
    private String takeWorkName;
    private int refundablePrice;
    /**
     * These order-level flags have getters only, so this class offers no way to change them once
     * filled, and they are false on a freshly constructed object.
     */
    private boolean isEnablePay;
    private boolean isEnableChangeSendMode;
    private boolean isEnableRefund;
    private boolean isEnableComplete;
    private boolean isEnableDestroy;
    private boolean isEnableSign;
    private boolean isEnableFinishStockIn;
    private boolean isCanceled;
    private boolean isEnableUpdateFactoryTransNo;
    private boolean isEnablePrint;
    /**
     * The setters for productList and statusList store the caller's list reference itself, so
     * later changes to that list show through the getters.
     */
    private List<ProductListBean> productList;
    private List<QuiryDetailBean.StatusListBean> statusList;
    private String modeText;
    private int priority;
    private int payablePrice;//应付

    public int getRefundStatus() {
        return refundStatus;
    }

    public boolean isEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public String getId() {
        return id;
    }

    public boolean isEnablePrint() {
        return isEnablePrint;
    }

    public boolean isEnableDestroy() {
        return isEnableDestroy;
    }

    public boolean isEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public String getFactoryTransNo() {
        return factoryTransNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setFactoryTransNo(String factoryTransNo) {
        this.factoryTransNo = factoryTransNo;
    }

    public int getRefundablePrice() {
        return refundablePrice;
    }

    public boolean isEnableComplete() {
        return isEnableComplete;
    }

    public boolean isEnableSign() {
        return isEnableSign;
    }

    public boolean isEnablePay() {
        return isEnablePay;
    }

    public boolean isEnableRefund() {
        return isEnableRefund;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Reads the snake_case take_date field through CheckUtils.isEmptyString, not the camelCase
     * takeDate field; the two are independent, so setTakeDate has no effect on this result.
     */
    public String getTake_date() {
        return CheckUtils.isEmptyString(take_date);
    }

    /**
     * Starts as an empty string instead of null and has no setter in this class, so unless filled
     * by direct field access this getter is handed an empty string.
     */
    private String take_date = "";

    public long getActualSendTime() {
        return actualSendTime;
    }

    public long getActualTakeTime() {
        return actualTakeTime;
    }

    /**
     * When CheckUtils.isEmpty judges take_time_start non-empty, the value comes back with a
     * trailing hyphen, so "09:00" becomes "09:00-" and appending getTake_time_end gives
     * "09:00-11:00". That branch leaves the field unchanged, so repeated calls do not stack
     * hyphens. Otherwise the field itself is overwritten with an empty string and that is
     * returned, so the getter has a side effect and later reads of the field see the empty string.
     */
    public String getTake_time_start() {
        if (!CheckUtils.isEmpty(take_time_start)) {
            return take_time_start + "-";
        } else {
            take_time_start = "";
        }
        return take_time_start;
    }

    /**
     * Adds no separator, unlike the start getter; the end value only goes through
     * CheckUtils.isEmptyString.
     */
    public String getTake_time_end() {
        return CheckUtils.isEmptyString(take_time_end);
    }

    /**
     * Both window fields start as empty strings and have no setters here; the camelCase
     * takeTimeStart and takeTimeEnd are separate fields with their own setters.
     */
    private String take_time_start = "";
    private String take_time_end = "";

    /**
     * Returns send_date exactly as stored, without the CheckUtils pass that getTake_date applies
     * to its counterpart and that getSendDate applies to the camelCase sendDate.
     */
    public String getSend_date() {
        return send_date;
    }

    /**
     * Same rule as getTake_time_start: a non-empty start such as "14:00" is returned as "14:00-",
     * and a value CheckUtils.isEmpty treats as empty is replaced in the field by an empty string
     * before being returned.
     */
    public String getSend_time_start() {
        if (!CheckUtils.isEmpty(send_time_start)) {
            return send_time_start + "-";
        } else {
            send_time_start = "";
        }
        return send_time_start;
    }

    public String getSend_time_end() {
        return CheckUtils.isEmptyString(send_time_end);
    }

    /**
     * Initialized to empty strings so the snake_case send getters begin from a non-null value;
     * none of these three has a setter in this class.
     */
    private String send_date = "";
    private String send_time_start = "";
    private String send_time_end = "";

    public int getPaidPrice() {
        return paidPrice;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getTakeAddress() {
        return takeAddress;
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

    public boolean isEnableChangeSendMode() {
        return isEnableChangeSendMode;
    }

    /**
     * Passes sendDate through CheckUtils.isEmptyString on every read, so the value read can differ
     * from the raw string given to setSendDate; getSend_date reads a different field.
     */
    public String getSendDate() {
        return CheckUtils.isEmptyString(sendDate);
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * Returns the camelCase takeTimeEnd as stored, with no CheckUtils pass; getTake_time_end reads
     * the separate take_time_end field.
     */
    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * mode is declared further down beside originText and takePhone; Java lets methods use fields
     * declared after them, and it reads 0 until set.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getTakeWorkId() {
        return takeWorkId;
    }

    public void setTakeWorkId(int takeWorkId) {
        this.takeWorkId = takeWorkId;
    }

    public String getTakeWorkName() {
        return takeWorkName;
    }

    public void setTakeWorkName(String takeWorkName) {
        this.takeWorkName = takeWorkName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public int getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(int payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSendWorkPhone() {
        return sendWorkPhone;
    }

    public void setSendWorkPhone(String sendWorkPhone) {
        this.sendWorkPhone = sendWorkPhone;
    }

    public String getTakeName() {
        return takeName;
    }

    public void setTakeName(String takeName) {
        this.takeName = takeName;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public void setTakeCarriage(int takeCarriage) {
        this.takeCarriage = takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public void setSendCarriage(int sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    public int getSendWorkId() {
        return sendWorkId;
    }

    public void setSendWorkId(int sendWorkId) {
        this.sendWorkId = sendWorkId;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOrigIntegerext(String originText) {
        this.originText = originText;
    }

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTakeWorkPhone() {
        return takeWorkPhone;
    }

    public void setTakeWorkPhone(String takeWorkPhone) {
        this.takeWorkPhone = takeWorkPhone;
    }

    /**
     * originText starts null and mode starts 0; mode and modeText are related only by name, as
     * neither setter updates the other.
     */
    private String originText;
    private String takePhone;
    private int mode;

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getSendWorkName() {
        return sendWorkName;
    }

    public void setSendWorkName(String sendWorkName) {
        this.sendWorkName = sendWorkName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * orderPrice is returned as stored; this class does not sum productList subtotals or carriage
     * into it.
     */
    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public String getTakeWorkImg() {
        return takeWorkImg;
    }

    public void setTakeWorkImg(String takeWorkImg) {
        this.takeWorkImg = takeWorkImg;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(int paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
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

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    public String getSendWorkImg() {
        return sendWorkImg;
    }

    public void setSendWorkImg(String sendWorkImg) {
        this.sendWorkImg = sendWorkImg;
    }

    public String getTakeWorkCode() {
        return takeWorkCode;
    }

    public void setTakeWorkCode(String takeWorkCode) {
        this.takeWorkCode = takeWorkCode;
    }

    /**
     * Reduces the stored int to a boolean: 1 gives true, while 0, 2 or any other value gives
     * false. The return type differs from setPayStatus's int parameter, so the raw code cannot be
     * read back through this class.
     */
    public boolean getPayStatus() {
        return payStatus == 1;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSendWorkCode() {
        return sendWorkCode;
    }

    public void setSendWorkCode(String sendWorkCode) {
        this.sendWorkCode = sendWorkCode;
    }

    public String getModeText() {
        return modeText;
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
    }

    /**
     * Returns the stored reference directly, so a caller gets null when no list was filled and can
     * modify the list in place otherwise.
     */
    public List<QuiryDetailBean.evaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public List<QuiryDetailBean.ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<QuiryDetailBean.ProductListBean> productList) {
        this.productList = productList;
    }

    public List<QuiryDetailBean.StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<QuiryDetailBean.StatusListBean> statusList) {
        this.statusList = statusList;
    }

    /**
     * Customer record nested in the order, holding account identity, membership card, balance and
     * verification values, with getSex, getName and getCardDiscount reshaping their fields on the
     * way out.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * "verifyIos":1,//app认证
         * "subscribe":1,//公众号认证
         * "origin":1,
         */

        private String unionName;
        private String wxNickname;
        private int mercId;
        private String cardName;//会员卡等级名称
        private int subscribe;

        public String getUnionName() {
            return unionName;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

        public String getWxNickname() {
            return wxNickname;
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

        /**
         * 0-未知 1-男 2-女
         *
         */
        private int sex;
        private int origin;//	来源
        private String cardRights;//权益
        private int wxId;
        private String headimgPath;
        private String cardNo;
        private String rfidNo;//刷卡卡号
        private int point;
        private int verifyAndriod;//1表示注册过
        private int verifyPhone;//1表示注册过提醒
        /**
         * balance is returned as stored; nothing in this class changes it in response to the
         * order's prices.
         */
        private int balance;
        private String phone;
        private String name;
        private int id;
        /**
         * cardDiscount is read only through getCardDiscount, which pairs it with discountType;
         * discountType has no getter or setter here, so its value comes only from direct field
         * population.
         */
        private int cardDiscount;
        private int discountType;//区分打折和折扣
        private int verifyIos;//1表示注册过
        private int status;//状态：0未启用，1正常使用 2禁用

        /**
         * Translates the numeric code into a label by switch; a code outside 0, 1 and 2, such as 3
         * or -1, matches no case and keeps the initial empty string, so callers get "" rather than
         * an exception. The setter takes an int while this getter returns a String, so the stored
         * code itself cannot be read back.
         */
        public String getSex() {
            String msex = "";
            switch (sex) {
                case 0:
                    msex = "未知";
                    break;
                case 1:
                    msex = "男";
                    break;
                case 2:
                    msex = "女";
                    break;
            }
            return msex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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
            return rfidNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getPoint() {
            return point;
        }

        public void setPoInt(int point) {
            this.point = point;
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

        /**
         * Returns name through CheckUtils.isEmptyString, so the value read can differ from what
         * setName stored.
         */
        public String getName() {
            return CheckUtils.isEmptyString(name);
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

        /**
         * Builds the discount string from two fields, cardDiscount and discountType, via
         * CheckUtils.isDiscount, although setCardDiscount takes an int; a different discountType
         * can change the result even when cardDiscount stays the same.
         */
        public String getCardDiscount() {
            return CheckUtils.isDiscount(cardDiscount, discountType);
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

    /**
     * One evaluation entry with separate work and service ratings and texts. It has no setters,
     * and its ids and createTime are Strings, unlike the int ids and long times in the other
     * nested classes.
     */
    public static class evaluateListBean implements Serializable {

        private String workEvaluate;
        private String serviceEvaluate;
        private String createTime;
        private String createBy;
        private String orderId;
        /**
         * Float ratings can hold fractional scores such as 4.5, which the int fields elsewhere in
         * this file cannot.
         */
        private float workPoints;
        private float servicePoints;
        private String id;
        private String userId;
        private String mercId;
        private String workId;

        public String getMercId() {
            return mercId;
        }

        public String getWorkEvaluate() {
            return workEvaluate;
        }

        public String getServiceEvaluate() {
            return serviceEvaluate;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getOrderId() {
            return orderId;
        }

        public float getWorkPoints() {
            return workPoints;
        }

        public String getCreateTime() {
            return createTime;
        }

        public float getServicePoints() {
            return servicePoints;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getWorkId() {
            return workId;
        }
    }

    /**
     * One product line of the order. subtotal, saleAmt, serviceAmt and total sit side by side with
     * no arithmetic between them, so their consistency depends on whoever fills the object.
     */
    public static class ProductListBean implements Serializable {

        private int orderId;
        private int id;
        private int no;
        private int type;
        private String storeShelfNo;
        private String annexDesc;
        private String addServiceDesc;
        private String flawDesc;
        private String effectDesc;
        private String colorDesc;
        private int subtotal;

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public void setStoreShelfNo(String storeShelfNo) {
            this.storeShelfNo = storeShelfNo;
        }

        /**
         * tranTypeName is declared below its accessors; tranTypeText is a separate field with its
         * own pair, so setting one leaves the other untouched.
         */
        public String getTranTypeName() {
            return tranTypeName;
        }

        public void setTranTypeName(String tranTypeName) {
            this.tranTypeName = tranTypeName;
        }

        private long createTime;
        private int statusId;
        private String scanCode;
        /**
         * hasRefund is an int code with hasRefundText beside it; neither is derived from the other
         * or from isEnableRefund here.
         */
        private int hasRefund;
        /**
         * Of the product-level flags, only isEnableSign and check have setters; isEnableRefund,
         * isEnablePrint and isEnableStockRework can only be read.
         */
        private boolean isEnableRefund;
        private String hasRefundText;
        private String statusText;
        private int total;
        private int userId;
        private String orderNo;
        private int cityId;
        private boolean isEnablePrint;
        private boolean isEnableSign;
        private String productName;
        private int saleAmt;
        private int serviceAmt;
        private String serviceName;
        private String storeName;
        private String tranTypeName;

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        private String bindCode;
        private String tranTypeText;
        private String tranNum;
        private boolean isEnableStockRework;

        public String getHasRefundText() {
            return hasRefundText;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public boolean isEnableRefund() {
            return isEnableRefund;
        }

        public int getType() {
            return type;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        public boolean isEnableStockRework() {
            return isEnableStockRework;
        }

        /**
         * picCnt has a getter but no setter, so it stays 0 unless filled by direct field access.
         */
        private int picCnt;//图片数量

        public void setEnableSign(boolean enableSign) {
            isEnableSign = enableSign;
        }

        public boolean isEnableSign() {
            return isEnableSign;
        }

        public String getTranNum() {
            return tranNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * check starts false and has both accessors, so it can be toggled per item after the list
         * is filled; nothing else in this class reads it.
         */
        private boolean check;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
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

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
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

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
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

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }
    }

    /**
     * One entry in the order's status history. statusVal holds the numeric state while statusText
     * and statusDesc hold texts set independently of it; createBy is an int here, whereas
     * evaluateListBean stores createBy as a String, so the two cannot be compared without
     * conversion.
     */
    public static class StatusListBean implements Serializable {

        private int id;
        private int orderId;
        private int statusVal;//状态值
        private String statusText;
        private String workName;
        private String statusDesc;
        /**
         * createTime is a long like the order-level createTime and ProductListBean's, while
         * evaluateListBean keeps createTime as a String.
         */
        private long createTime;
        private int createBy;

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
