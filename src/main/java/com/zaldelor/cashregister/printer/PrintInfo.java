/*
 * Plain holder of label print data: callers set the public fields directly and pass the object on,
 * as the test button in PrinterConnTipActivity does with printTsc244.
 */
package com.zaldelor.cashregister.printer;

public class PrintInfo {
    public String mShopName;
    public String mShopNum;
    public String mOrderNum;
    public String mTransportNum;
    public String mTransportName;
    public String mReciveClothesDatetime;
    public String mGoodsName;
    public String mTotalCount;
    public String mCurrentIndex;
    public String mOrderInfo;
    public String mAttachInfo;
    public String mAttachService;
    public String mClothesBarcode;
    public String mAttachGoods;

    public boolean  isaffix;
    public String mcleanout;
    public String Use;
    public String  colorName;
    public int certStyle;
    public int annexCount;
    public int annexDescCount;
    public int productCnt;
    public long createTime;


    /**
     * Only these two fields start as empty strings; the other String fields start null and the
     * numeric ones start at zero.
     */
    public String userName = "";
    public String userPhone = "";

}
