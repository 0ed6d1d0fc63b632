/*
 * Turns order data into printer commands over the IWoyouService interface. receiptReceipt walks a
 * ReceiptBean in order: header and barcode, one block per product, totals, customer details, then
 * footer. It sets font size and alignment before each block and commits the buffer only at the
 * end. batchPrinting hands a BatchlTabBean entry to printGpBatch, which prints a bag slip with a
 * QR code, commits it, and calls itself once more when count is 0. cutoffs supplies the separator
 * line both paths print between sections, and no state is kept between calls.
 */
package com.zaldelor.cashregister.printer;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;

import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class PrintMiuiHelper {
    /**
     * Alignment codes passed both to setAlignment and, as per-column values, in the aligns arrays
     * given to printColumnsText.
     */
    public static final int ALIGMENT_LEFT = 0;
    public static final int ALIGMENT_CENTER = 1;
    public static final int ALIGMENT_RIGHT = 2;


    /**
     * Prints one order receipt. Any exception, including a remote failure or a null field, ends
     * the receipt with the printer-error toast, and commitPrinterBuffer is then skipped.
     */
    public static void receiptReceipt(IWoyouService woyouService, ReceiptBean receiptBeanName) {
        try {
            // Font size and alignment persist on the printer between calls, so each block sets
            // what it needs before printing; here the merchant and store names are centered at
            // size 40 and the order number at 32.
            woyouService.setFontSize(40, null);
            woyouService.setAlignment(ALIGMENT_CENTER, null);
            woyouService.printText(receiptBeanName.getMercName() + "\n\n", null);
            woyouService.printText(receiptBeanName.getStoreName() + "\n", null);
            woyouService.setFontSize(32, null);
            woyouService.printText(receiptBeanName.getOrderNo() + "\n", null);

            woyouService.setFontSize(25, null);
            // The barcode encodes the same order number printed as text just above it.
            woyouService.printBarCode(receiptBeanName.getOrderNo(), 6, 115, 3, 0, null);
            woyouService.lineWrap(1, null);
            List<ReceiptBean.OrderProductListBean> mProductList = receiptBeanName.getOrderProductList();



                // Two columns: the left holds the recorded time, formatted as MM-dd HH:mm:ss after
                // the 入库 label, and the right holds the cloth and annex counts; because the array
                // is String[], the + here joins the two values as text rather than adding them.
                String[] storagtext = new String[]{
                        "入库：" + MyDateUtils.formatDateCustom(receiptBeanName.getRecoredTime(),"MM-dd HH:mm:ss"),
                        receiptBeanName.getClothCnt() + receiptBeanName.getAnnexCnt()
                };

                woyouService.setFontSize(30, null);
                woyouService.setFontSize(25, null);
                // Widths 24 and 20, with left and right alignment, put the time flush left and the
                // counts flush right.
                int[] widthstory = new int[]{24, 20};
                int[] aligns = new int[]{ALIGMENT_LEFT, ALIGMENT_RIGHT};
                woyouService.printColumnsText(storagtext, widthstory, aligns, null);
            woyouService.setAlignment(ALIGMENT_LEFT, null);
            // The worker name is appended only for send mode 2, so text T with worker W prints
            // T:W; the line is skipped when the resulting text is empty.
            String sendModeText = receiptBeanName.getSendModeText();
            if(receiptBeanName.getSendMode() == 2 && !CheckUtils.isEmpty(receiptBeanName.getSendWorkName())){
                sendModeText += ":" + receiptBeanName.getSendWorkName();
            }
            if(!CheckUtils.isEmpty(sendModeText)){
                woyouService.printText(sendModeText+"\n",null);
            }

            // This separator comes before the product rows, and a second one follows them only
            // when the list is non-empty, so an order with no products shows a single line here.
            woyouService.printText(cutoffs(), null);
    if (!CheckUtils.isEmpty(mProductList)){
        // One Gson instance parses the color, flaw and added-service JSON strings of every
        // product.
        Gson mGson = new Gson();
       for (int j = 0; j <mProductList.size(); j++){
           ReceiptBean.OrderProductListBean orderProductListBean = mProductList.get(j);
           String color = "";
           if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc())) {
               // The color description is a JSON array of StringBean whose names are joined with
               // slashes, so names A, B, C become A/B/C; the last item gets no trailing slash.
               List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
               }.getType());

               StringBuffer mColorBuffer1 = new StringBuffer();
               for (int i = 0; i < mColorDesclist.size(); i++) {
                   if(i != mColorDesclist.size()-1){
                       mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                   }else {
                       mColorBuffer1.append(mColorDesclist.get(i).getName());
                   }
               }
               color = mColorBuffer1.toString();
           }

           String strflawDesc = "";
           if (!CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
               // Flaw descriptions are parsed and joined with slashes the same way as colors.
               List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
               }.getType());
               StringBuffer mflawBuffer = new StringBuffer();
               for (int i = 0; i < mflawDesclist.size(); i++) {
                   if(i != mflawDesclist.size()-1){
                       mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                   }else {
                       mflawBuffer.append(mflawDesclist.get(i).getName());
                   }
               }
               strflawDesc = mflawBuffer.toString();
           }
           String serviceDesc = "";
           if (!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {
               // Each added service contributes its name, then its amount as returned by
               // CheckUtils.isEmptyNumber, then 元, with slashes between services; two services X
               // and Y whose amounts format as 5 and 8 give X5元/Y8元.
               List<StringBean> mServiceDesclist = mGson.fromJson(orderProductListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
               }.getType());
               StringBuffer mServiceDesc = new StringBuffer();
               for (int i = 0; i < mServiceDesclist.size(); i++) {
                   if(i != mServiceDesclist.size()-1){
                       mServiceDesc.append(mServiceDesclist.get(i).getName() +
                               CheckUtils.isEmptyNumber(mServiceDesclist.get(i).getAmt()) + "元/");
                   }else {
                       mServiceDesc.append(mServiceDesclist.get(i).getName() +
                               CheckUtils.isEmptyNumber(mServiceDesclist.get(i).getAmt()) + "元");
                   }
               }
               serviceDesc = mServiceDesc.toString();
           }

            // First product row: the name and scan code go on the left in 27 columns, and the
            // subtotal with a yuan sign goes on the right in 20.
            String[] clothtext = new String[] {
                    orderProductListBean.getProductName() + " "  + orderProductListBean.getScanCode(),
                    "￥" + CheckUtils.isEmptyNumber(orderProductListBean.getSubtotal())};
            int[] width2 = new int[]{27, 20};
            int[] align2 = new int[]{ALIGMENT_LEFT, ALIGMENT_RIGHT};
            woyouService.printColumnsText(clothtext, width2, align2, null);

            String storeShelfNo = orderProductListBean.getStoreShelfNo();
            String tranTypeStr = orderProductListBean.getTranTypeStr();
            // The shelf label normally repeats the transfer type, but a 滑 type with a shelf number
            // is shown as 输 instead: type 滑 with shelf 12 prints 挂点：输12 on the left, while the
            // right column still reads 滑 and the transfer number.
            String storeTypeStr = tranTypeStr;
            if ("滑".equals(tranTypeStr) && !TextUtils.isEmpty(storeShelfNo)) {
                storeTypeStr = "输";
            }
            // Second row: the service amount times the discount percent, then the shelf label only
            // when a shelf number exists; the right column holds the transfer type and number.
            String[] clothtext1 = new String[] {"  ￥" + CheckUtils.isEmptyNumber(orderProductListBean.getServiceAmt()) + "*" + orderProductListBean.getDiscount()+"%    " + (TextUtils.isEmpty(storeShelfNo) ? "" : "挂点：" + storeTypeStr + storeShelfNo),
                    tranTypeStr + " " + orderProductListBean.getTranNum()};
            woyouService.printColumnsText(clothtext1, width2, align2, null);

            if (!TextUtils.isEmpty(serviceDesc)) {
                // Service text longer than 28 characters is split once, at character 28, so a
                // 60-character text prints 28 characters and then 32; nothing past the second line
                // is wrapped by this code.
                if (serviceDesc.length() > 28) {
                    woyouService.printText("  " + serviceDesc.substring(0, 28) + "\n", null);
                    woyouService.printText("  " + serviceDesc.substring(28, serviceDesc.length()) + "\n", null);
                } else {
                    woyouService.printText("  " + serviceDesc + "\n", null);
                }
            }

            // Flaws are appended to the colors after a slash; with no colors the flaws stand
            // alone, and with no flaws the colors are left as they are.
            if (!CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                color = color + "/" + strflawDesc;
            } else if (CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                color = strflawDesc;
            }
            Log.d("内容","receiptReceipt: " + color);
            Log.d("长度","receiptReceipt: " + color.length());

         // Only the first 20 characters of the combined text are printed, followed by ..., so a
         // 25-character text loses its last 5; an empty text prints no line.
         if (color.length()>20){

              color =color.substring(0,20);
              color = color + "...";
             woyouService.printText("  " + color + "\n", null);
         }else if (!color.isEmpty()){
             woyouService.printText("  " + color + "\n", null);
         }

       }
    }

    if (!CheckUtils.isEmpty(mProductList)){
        woyouService.printText(cutoffs(), null);
    }


                // The totals block is right-aligned: the total and the payment status always
                // print, while the coupon, modified-price, delivery-fee and paid lines each appear
                // only when their condition holds.
                woyouService.setAlignment(ALIGMENT_RIGHT, null);
                woyouService.printText("衣物总额：" + CheckUtils.isEmptyNumber(receiptBeanName.getOrderPrice()) + "\n", null);
                if(receiptBeanName.getCouponAmt() != 0){
                    woyouService.printText("优惠卷：" + CheckUtils.isEmptyNumber(receiptBeanName.getCouponAmt()) + "\n", null);
                }
                if(receiptBeanName.getIsModifyPrice()){
                    woyouService.printText("修改金额：" + CheckUtils.isEmptyNumber(receiptBeanName.getModifyPrice()) + "\n", null);
                }
                // Send and take carriage are added as ints, so 5 and 3 print 8; the line is left
                // out when the sum is 0.
                int takesEndFee = receiptBeanName.getSendCarriage() + receiptBeanName.getTakeCarriage();
                if(takesEndFee != 0){
                    woyouService.printText("取送费：" + CheckUtils.isEmptyNumber(takesEndFee) + "\n", null);
                }
                // The paid amount needs both a non-null value and a true pay status.
                if (!CheckUtils.isNull(receiptBeanName.getPaidPrice()) && receiptBeanName.getPayStatus()) {
                    woyouService.printText("已付金额：" + CheckUtils.isEmptyNumber(receiptBeanName.getPaidPrice()) + "\n", null);
                }
                woyouService.printText("付款状态：" + receiptBeanName.getPayStatusText() + "\n", null);

             woyouService.setAlignment(ALIGMENT_LEFT, null);
             woyouService.printText(cutoffs(), null);

                if(!CheckUtils.isEmpty(receiptBeanName.getUserRemark())){
                    woyouService.printText("客户备注：" + receiptBeanName.getUserRemark() + "\n", null);
                }else {
                    woyouService.printText("客户备注：无\n",null);
                }

                woyouService.printText(cutoffs(), null);
                // The customer text puts the phone first and a space before the name: phone P and
                // name N give P N, a name alone gives a leading space before N, and with neither
                // the line shows only 客户:.
                String userName = "";
                if(!CheckUtils.isEmpty(receiptBeanName.getUserName())){
                    userName += " " + receiptBeanName.getUserName();
                }
                if(!CheckUtils.isEmpty(receiptBeanName.getUserPhone())){
                    userName = receiptBeanName.getUserPhone() + userName;
                }

            woyouService.setFontSize(32, null);
            woyouService.printText("客户:" + userName + "\n", null);

            woyouService.setFontSize(25, null);
            // The RFID number takes precedence over the user card number; with neither, no card
            // line is printed.
            if(!CheckUtils.isEmpty(receiptBeanName.getRfidNo())){
                woyouService.printText("卡号：" + receiptBeanName.getRfidNo()+"\n",null);
            }else if(!CheckUtils.isEmpty(receiptBeanName.getUserCardNo())){
                woyouService.printText("卡号：" + receiptBeanName.getUserCardNo()+"\n",null);
            }
                String discount = "";
                // A true discount type prints 多折扣 in place of a percentage; otherwise the single
                // discount is shown with a percent sign.
                if(receiptBeanName.getDiscountType()){
                    discount = "多折扣";
                }else {
                    discount = receiptBeanName.getDiscount()+"%";
                }

                woyouService.printText("折扣：" + discount + "  余额：" + "￥"+CheckUtils.isEmptyNumber(receiptBeanName.getUserBalance()) + "\n", null);
                if(!CheckUtils.isEmpty(receiptBeanName.getTakeAddress())){
                    woyouService.printText(receiptBeanName.getTakeAddress() + "\n", null);
                }

                woyouService.printText(cutoffs(), null);
                // The WeChat ID, service phone and notes each print only when their field is
                // non-empty.
                if(!CheckUtils.isEmpty(receiptBeanName.getWxCode())){
                    woyouService.printText("微信号：" + receiptBeanName.getWxCode() + "\n", null);
                }
                if(!CheckUtils.isEmpty(receiptBeanName.getServiceTel())){
                    woyouService.printText("客服电话：" + receiptBeanName.getServiceTel() + "\n", null);
                }
                if(!CheckUtils.isEmpty(receiptBeanName.getBillTip())){
                    String billTip = receiptBeanName.getBillTip();
                    woyouService.printText("注意事项：" + "\n", null);
                    woyouService.printText(billTip + "\n", null);
                }

                // The print time comes from MyDateUtils.getDateTime and is followed by a blank
                // line.
                woyouService.printText("打印时间："+ MyDateUtils.getDateTime() +"\n\n", null);
                woyouService.setAlignment(ALIGMENT_CENTER, null);
                // The QR code and its caption are centered and printed only when a QR string is
                // present.
                if (!TextUtils.isEmpty(receiptBeanName.getQrcode())) {
                    woyouService.printQRCode(receiptBeanName.getQrcode(), 5, 2, null);
                    woyouService.lineWrap(1, null);
                    woyouService.printText("微信扫码关注，了解更多\n", null);
                    woyouService.lineWrap(1, null);
                }
            // Committed last, after every block, and reached only when no earlier call threw.
            woyouService.commitPrinterBuffer();
        } catch (Exception e) {
            T.show(Utils.getContext().getString(R.string.printer_error));
        }
    }

    /**
     * Builds a fixed underscore rule ending in a newline; a new buffer is made on each call, so
     * there is no shared state, and callers print the result as ordinary text.
     */
    public static String cutoffs() {
        StringBuffer mStringBuffer = new StringBuffer();
        String cutline = "____________________________________________";
        return mStringBuffer.append(cutline).toString() + "\n";
    }

    /**
     * Public entry for the bag slip: a count of 0 yields two copies, and any other value yields
     * one.
     */
    public static void batchPrinting(IWoyouService esc, int count, BatchlTabBean.ListBean batchBeanName) {
        printGpBatch(esc, count, batchBeanName);
    }

    /**
     * Prints one bag slip: the code in large text and again as a QR code, the item counts, a
     * signing line, the store details and the print time.
     */
    private static void printGpBatch(IWoyouService esc, int count, BatchlTabBean.ListBean orderDetail) {
        try {
            esc.setFontSize(45, null);
            esc.setAlignment(ALIGMENT_CENTER, null);
            esc.printText("入厂袋号：" + orderDetail.getCode() + "\n\n", null);
            esc.setFontSize(25, null);
            esc.printText("创建时间：" + MyDateUtils.formatDataTime(orderDetail.getCreateTime()), null);
            esc.lineWrap(2, null);
            esc.printText("请扫码核对确认\n", null);
            esc.lineWrap(1, null);
            esc.printQRCode(orderDetail.getCode(), 7, 2, null);
            esc.lineWrap(1, null);
            esc.setFontSize(40, null);
            // The total is the int sum of product and annex counts, so 3 products and 2 annexes
            // print 共5件 and, further down, 衣服3件，附件2件.
            int size = orderDetail.getProductCnt() + orderDetail.getAnnexCnt();
            esc.printText("共" + size + "件", null);
            esc.setFontSize(25, null);
            esc.lineWrap(2, null);
            esc.setAlignment(ALIGMENT_RIGHT, null);
            String msg = "衣服" + orderDetail.getProductCnt() + "件，附件" + orderDetail.getAnnexCnt() + "件";
            esc.printText("确认签收：   " + msg, null);
            esc.lineWrap(2, null);
            esc.printText(cutoffs(), null);
            esc.lineWrap(1, null);
            // The store name line is skipped when CheckUtils.isNull reports the name as null; the
            // address line always prints, with each part passed through CheckUtils.isEmptyString.
            if (!CheckUtils.isNull(orderDetail.getStoreName())) {
                esc.printText(orderDetail.getStoreName() + "\n", null);
            }
            esc.printText("地址：" + CheckUtils.isEmptyString(orderDetail.getStoreRegionalDesc()) + " " + CheckUtils.isEmptyString(orderDetail.getStoreAddrDesc()) + "\n", null);
            esc.printText("打印时间：" + MyDateUtils.getDateTime() + "\n", null);
            // Each copy is committed on its own before the next one starts.
            esc.commitPrinterBuffer();
            // The first call prints a second copy of the slip
            if(count == 0) {
                // The recursive call passes 1, so recursion stops after one extra copy.
                printGpBatch(esc, 1, orderDetail);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



}
