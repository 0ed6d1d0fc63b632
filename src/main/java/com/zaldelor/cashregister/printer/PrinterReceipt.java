/*
 * Builds ESC command sequences with the gprinter EscCommand builder and sends them to a USB
 * thermal printer through GpDevice, for two layouts: an order receipt and a batch bag label.
 * printGp80 is the entry point for receipts: it checks USB permission for the printer that
 * PrinterHelper finds and either prints at once through printBarcode or asks for permission,
 * passing the receipt along in a broadcast intent. printBarcode and printGpBatch each open the
 * device's USB port, append text, character size, alignment and CODE128 barcode commands in print
 * order, and end with a paper cut. Align, cutoff and cutoffs supply padded rows and separator
 * lines. One shared instance comes from getInstance, and printGpBatch keeps its last command
 * vector in the Command field.
 */
package com.zaldelor.cashregister.printer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;
import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;

import java.util.List;
import java.util.Vector;

public class PrinterReceipt {
    private static PrinterReceipt mPrinterHelper;
    /**
     * Written only by printGpBatch, which stores its finished command vector here; printBarcode
     * uses a local variable of the same name instead.
     */
    private Vector<Byte> Command;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static PrinterReceipt getInstance() {
        if (mPrinterHelper == null)
            mPrinterHelper = new PrinterReceipt();
        return mPrinterHelper;
    }

    /**
     * gp80mm热敏票据打印
     */
    public void printGp80(ReceiptBean printInfo, GpDevice printDevice) {
        UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        // The permission check and the request below both use the device PrinterHelper returns for
        // these two fixed numbers, not the printDevice argument.
        UsbDevice usbDevice = PrinterHelper.getInstance()
                .getSpecialPrinter(34918, 256);
        // With permission already granted, printing runs synchronously here; otherwise this call
        // prints nothing.
        if (mUsbManager.hasPermission(usbDevice)) {
            printBarcode(printInfo, printDevice);
        } else {
            // The receipt travels in the intent's "printInfo" extra under
            // Constant.USB_RECEIPT_ACTION, so a receiver of that broadcast can print it once
            // access is granted; with FLAG_UPDATE_CURRENT and request code 0, a newer request
            // replaces the extras of one still pending.
            Intent intent = new Intent(Constant.USB_RECEIPT_ACTION);
            intent.putExtra("printInfo", printInfo);
            mUsbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(Utils.getContext(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Builds the whole receipt as one EscCommand and sends it in a single write. Size and
     * justification commands stay in effect until changed, so each section sets them again before
     * its text.
     */
    public void printBarcode(ReceiptBean printInfo, GpDevice mDevice) {
        // A null device only logs to standard output; there is no toast and nothing is printed.
        if (mDevice == null) {
            System.out.println("usbDevice is null");
        } else {
            // The port is opened before building; whether it really opened is checked only at send
            // time through isDeviceOpen.
            mDevice.openUSBPort(Utils.getContext());
            try {
                EscCommand esc = new EscCommand();
                // The merchant and store names print at double width and height, centred, each
                // followed by a blank line.
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(printInfo.getMercName() + "\n" + "\n");
                //打印门店名称
                if (!CheckUtils.isEmpty(printInfo.getStoreName())) {
                    esc.addText(printInfo.getStoreName() + "\n" + "\n");
                }

                //打印机冲字体
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                if (!CheckUtils.isEmpty(printInfo.getCabinetOrderNo())) {
                    esc.addText(printInfo.getCabinetOrderNo() + "\n");
                }
                if (!CheckUtils.isEmpty(printInfo.getCabinetName())) {
                    esc.addText(printInfo.getCabinetName() + "\n");
                }

		        /**
                 * 打印纯文本
                 */
                //1 订单号
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText(printInfo.getOrderNo() + "\n");
                //恢复普通打印
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addSetBarcodeHeight((byte) 120);
                esc.addSetBarcodeWidth((byte) 2);    //设置条码宽度
                // The order number appears twice: as double-width text above and as a CODE128
                // barcode in code set B, using the height and module width set just before.
                esc.addCODE128(esc.genCodeB(printInfo.getOrderNo()));

                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);


                List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();
                //1)入库事件和件数
                String cloCount = printInfo.getClothCnt() + printInfo.getAnnexCnt() + "";
                // Align pads the left part so that the entry time and the count text together
                // reach 37 characters, which pushes the count to the right edge.
                esc.addText(Align("入库 :" + MyDateUtils.formatDateCustom(printInfo.getRecoredTime(),
                        "MM-dd HH:mm:ss"), cloCount) + " \n");

                //2)打印取送方式
                String sendModeText = printInfo.getSendModeText();
                // The worker name is appended only for send mode 2; for example, mode text "X"
                // with worker "W" becomes "X:W". For other modes the mode text prints as is, and
                // an empty one prints no line.
                if (printInfo.getSendMode() == 2) {
                    if (!CheckUtils.isEmpty(printInfo.getSendWorkName())) {
                        sendModeText += ":" + printInfo.getSendWorkName();
                    }
                }
                if (!CheckUtils.isEmpty(sendModeText))
                    esc.addText(sendModeText + "\n");

                //************商品列表****************

                //占位 --------------------
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                // cutoffs already ends with a newline, so the extra "\n" here leaves a blank line
                // under the separator.
                esc.addText(cutoffs() + "\n");
//居左打印
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                // Each product prints two aligned rows, then an optional value-added service line
                // and an optional colour and flaw line.
                if (!CheckUtils.isEmpty(mProductList)) {
                    ReceiptBean.OrderProductListBean orderProductListBean;
                    Gson mGson = new Gson();
                    for (int j = 0; j < mProductList.size(); j++) {
                        orderProductListBean = mProductList.get(j);
                        ////颜色瑕疵
                        String color = "";
                        if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc())) {
                            // The colour description is a JSON array of StringBean; the names are
                            // joined with "/", so entries named "a" and "b" give "a/b". Flaw
                            // descriptions below are joined the same way.
                            List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());

                            StringBuffer mColorBuffer = new StringBuffer();
                            for (int i = 0; i < mColorDesclist.size(); i++) {
                                if (i != mColorDesclist.size() - 1)
                                    mColorBuffer.append(mColorDesclist.get(i).getName() + "/");
                                else
                                    mColorBuffer.append(mColorDesclist.get(i).getName());
                            }
                            color = mColorBuffer.toString();
                        }
                        String strflawDesc = "";
                        if (!CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
                            List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mflawBuffer = new StringBuffer();
                            for (int i = 0; i < mflawDesclist.size(); i++) {
                                if (i != mflawDesclist.size() - 1)
                                    mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                                else
                                    mflawBuffer.append(mflawDesclist.get(i).getName());
                            }
                            strflawDesc = mflawBuffer.toString();
                        }
                        String storeShelfNo = orderProductListBean.getStoreShelfNo();
                        String tranTypeStr = orderProductListBean.getTranTypeStr();
                        //挂点
                        String storeTypeStr = tranTypeStr;
                        // Only the label after the hang-point text changes from "滑" to "输" when a
                        // shelf number exists; the right-hand column still prints the original
                        // tranTypeStr.
                        if("滑".equals(tranTypeStr) && !TextUtils.isEmpty(storeShelfNo)){
                            storeTypeStr = "输";
                        }

                        // The trailing "\n" sits inside the right-hand string, so it counts toward
                        // Align's 37-character target: the price text is right-aligned to one
                        // character before that width.
                        esc.addText(Align(orderProductListBean.getProductName() + "  " +
                                orderProductListBean.getScanCode(),
                                "￥" + CheckUtils.isEmptyNumber(Integer.valueOf(orderProductListBean.getSubtotal())) + "\n"));
                        // Second row: service amount, discount percent and, when a shelf number is
                        // present, the hang-point label on the left, with the transfer type and
                        // number on the right.
                        esc.addText(Align("  ￥" + CheckUtils.isEmptyNumber(Integer.valueOf(orderProductListBean.getServiceAmt())) +
                                        "*" + orderProductListBean.getDiscount() + "%    " +
                                        (TextUtils.isEmpty(storeShelfNo) ? "" : ("挂点：" + storeTypeStr + storeShelfNo)),
                                tranTypeStr + " " + orderProductListBean.getTranNum() + "\n"));


                        //打印增值解码
                        String serviceDesc = "";
                        // Each service entry is rendered as its name followed by its amount and
                        // "元", and entries are joined with "/".
                        if (!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {
                            List<StringBean> mServiceDesclist =
                                    mGson.fromJson(orderProductListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                                    }.getType());


                            StringBuffer mServiceDesc = new StringBuffer();
                            for (int i = 0; i < mServiceDesclist.size(); i++) {
                                if (i != mServiceDesclist.size() - 1)
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元/");
                                else
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元");
                            }

                            serviceDesc = mServiceDesc.toString();
                        }
                        if (!TextUtils.isEmpty(serviceDesc)) {
                            // Text longer than 32 characters is split once at index 32. For
                            // example, 40 characters print as 32 and then 8, and a remainder
                            // longer than 32 is not split again.
                            if (serviceDesc.length() > 32) {
                                esc.addText("  " + serviceDesc.substring(0, 32) + "\n");
                                esc.addText("  " + serviceDesc.substring(32, serviceDesc.length()) + "\n");
                            } else {
                                esc.addText("  " + (serviceDesc + "\n"));
                            }
                        }

                        // This merges colour and flaw text: both present gives "colour/flaw", only
                        // flaws gives the flaw text, and only colour leaves it unchanged.
                        if (!CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                            color = color + "/" + strflawDesc;
                        } else if (!CheckUtils.isEmpty(strflawDesc)) {
                            color = color + strflawDesc;
                        }

                        // Longer than 27 characters is cut to 27 and "..." is added, so the
                        // printed text is 30 characters. An empty result prints no line.
                        if (color.length() > 27) {
                            color = color.substring(0, 27);
                            color = color + "...";
                            esc.addText("  " + color + "\n");
                        } else {
                            if (!CheckUtils.isEmpty(color))
                                esc.addText("  " + color + "\n");
                        }
                        if (j != mProductList.size() - 1)
                            continue;
                    }
                }

                //打印总价相关
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                // The totals block is right-aligned. The garment total prints whenever its value
                // is non-null, and the coupon only when it is also non-zero.
                if (!CheckUtils.isNull(printInfo.getOrderPrice())) {
                    esc.addText("衣物总额：" + CheckUtils.isEmptyNumber(printInfo.getOrderPrice()) + "\n");
                }
                if (!CheckUtils.isNull(printInfo.getCouponAmt()) && printInfo.getCouponAmt() != 0) {
                    esc.addText("优惠卷：" + CheckUtils.isEmptyNumber(Integer.valueOf(printInfo.getCouponAmt())) + "\n");
                }
                // Modified amount is printed only when the order is flagged as price-modified,
                // regardless of the modified value.
                if (printInfo.getIsModifyPrice()) {
                    esc.addText("修改金额：" + CheckUtils.isEmptyNumber(Integer.valueOf(printInfo.getModifyPrice())) + "\n");
                }

                // Send and take carriage are summed into one fee line. For example, 5 and 3 print
                // a single line for 8, and a zero sum prints nothing.
                int takesEndFee = printInfo.getSendCarriage() + printInfo.getTakeCarriage();
                if (takesEndFee != 0) {
                    String takesEndFees = CheckUtils.isEmptyNumber(takesEndFee);
                    esc.addText("取送费：" + takesEndFees + "\n");
                }

                //已付
                if (printInfo.getPayStatus()) {
                    // Paid amount prints only when getPayStatus is true; the pay status text after
                    // it prints in every case.
                    esc.addText("已付金额：" + CheckUtils.isEmptyNumber(printInfo.getPaidPrice()) + "\n");
                }
                //付款状态
                esc.addText("付款状态：" + printInfo.getPayStatusText() + "\n");


                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoff());
//居左打印
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                //客户备注
                String remark = printInfo.getUserRemark();
                // The remark line always prints, with a fixed placeholder when there is no remark.
                if (!CheckUtils.isEmpty(remark)) {
                    esc.addText("客户备注：" + remark + "\n");
                } else {
                    esc.addText("客户备注：无\n");
                }

                //客户信息
                esc.addText(cutoff());
                // The customer label puts the phone first and the name after a space: phone P and
                // name N give "P N", only N gives " N", and neither gives an empty label after
                // "客户:".
                String userName = "";
                if (!CheckUtils.isEmpty(printInfo.getUserName())) {
                    userName = " " + printInfo.getUserName();
                }
                if (!CheckUtils.isEmpty(printInfo.getUserPhone())) {
                    userName = printInfo.getUserPhone() + userName;
                }

                Log.d("卡号", "printGp80: " + printInfo.getUserCardNo());


                //打印机冲字体
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText("客户:" + userName + "\n");


                //卡号
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);

                //优先打印实体卡号，而不是帐户skuid-->rfidNo 实体卡,UUID -->userCardNo 帐户
                if (!CheckUtils.isEmpty(printInfo.getRfidNo())) {
                    // Only one card number line prints. When neither the RFID number nor the
                    // account card number is set, the line is left out entirely.
                    esc.addText("卡号：" + printInfo.getRfidNo() + "\n");
                } else if (!CheckUtils.isEmpty(printInfo.getUserCardNo())) {
                    esc.addText("卡号：" + printInfo.getUserCardNo() + "\n");
                }


                String discount = "";
                // A true discount type prints a fixed multi-discount label instead of a
                // percentage; otherwise the discount value gets a "%" suffix.
                if (printInfo.getDiscountType()) {
                    discount = "多折扣";
                } else {
                    discount = printInfo.getDiscount() + "%";
                }
                esc.addText("折扣：" + discount + "  余额：￥" + CheckUtils.isEmptyNumber(Integer.valueOf(printInfo.getUserBalance())) + "\n");

                if (!CheckUtils.isEmpty(printInfo.getTakeAddress())) {
                    esc.addText(printInfo.getTakeAddress() + "\n");
                }

                //商家信息
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoff());

//居左打印
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);


                // Each merchant contact line and the bill tip print only when non-empty; the tip
                // heading and the tip text go on separate lines.
                if (!CheckUtils.isEmpty(printInfo.getWxCode())) {
                    esc.addText("微信号：" + printInfo.getWxCode() + "\n");
                }

                if (!CheckUtils.isEmpty(printInfo.getServiceTel())) {
                    esc.addText("客服电话：" + printInfo.getServiceTel() + "\n");
                }

                if (!CheckUtils.isEmpty(printInfo.getBillTip())) {
                    String billTip = printInfo.getBillTip();
                    esc.addText("注意事项：\n");
                    esc.addText(billTip + "\n");
                }

                //打印时间
                esc.addText("打印时间：" + MyDateUtils.getDateTime() + "\n");

            // The receipt ends with a feed of 20 and a paper cut, after the print time line.
            esc.addCutAndFeedPaper((byte) 20);     //剪切纸

            //发送数据
                Vector<Byte> Command = new Vector<Byte>(4096, 1024);
                Command = esc.getCommand();
                // The assembled commands are sent only when the port reports open; otherwise a
                // toast asks the user to replug the USB cable and nothing is printed.
                if (mDevice.isDeviceOpen()) {
                    mDevice.sendDataImmediately(Command);
                } else {
                    T.show("小票打印机USB连接失败，请重新拔插");
                }
            } catch (Exception e) {
                // Any exception while building or sending, such as malformed JSON in a description
                // field, ends the job with the printer_error toast; if it occurs before the send,
                // nothing reaches the printer.
                T.show(Utils.getContext().getString(R.string.printer_error));
            }
        }
    }

    //标记线字符串 返回
    public String cutoff() {
        // Returns one dash separator line that already ends in a newline, so callers append it
        // without adding their own.
        StringBuffer mStringBuffer = new StringBuffer();
        String cutline = "-----------------------------------------------";
        mStringBuffer.append(cutline + "\n");
        return mStringBuffer.toString();
    }

    public String cutoffs() {
        // Same as cutoff but with underscores; used as the separator above the product list and in
        // the batch label.
        StringBuffer mStringBuffer = new StringBuffer();
        String cutline = "_______________________________________________";
        mStringBuffer.append(cutline + "\n");
        return mStringBuffer.toString();
    }


    /**
     * 字符串拼接，左侧补空格至37个字符
     */
    public String Align(String str1, String str2) {
        // Appends spaces to the left part until the combined string is at least 37 characters,
        // then returns the combination. For example, "abc" and "12" get 32 spaces in between,
        // giving 37 characters. Input already 37 or longer is returned unchanged. The length
        // counts characters, not printed width.
        String align = str1 + str2;
        int length = align.length();
        while (length < 37) {
            str1 += " ";
            align = str1 + str2;
            length = align.length();
        }
        return align;
    }

    /**
     * Computed once per instance at construction, from cutoff's length including its newline,
     * minus seven.
     */
    private int lengter = cutoff().length() - 7;

    /**
     * Prints a batch bag label: the bag code as text and as a barcode, the total piece count, a
     * sign-off line, the store details and the print time. A count of 0 prints a second copy.
     */
    public void printGpBatch(BatchlTabBean.ListBean printInfo, int count, GpDevice mDevice) {
        if (mDevice == null) {
            System.out.println("usbDevice is null");
        } else {
            // Each call opens the port again, including the recursive call that prints the second
            // copy.
            mDevice.openUSBPort(Utils.getContext());
            try {
                EscCommand esc = new EscCommand();
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText("入厂袋号：" + printInfo.getCode() + "\n");
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addPrintAndFeedLines((byte) 1);
                esc.addText("创建时间：" + MyDateUtils.formatDataTime(printInfo.getCreateTime()) + "\n");
                esc.addPrintAndFeedLines((byte) 1);
                esc.addText("请扫码核对确认" + "\n");

                esc.addPrintAndFeedLines((byte) 1);
                esc.addSetBarcodeHeight((byte) 120);
                esc.addSetBarcodeWidth((byte) 3);    //设置条码宽度
                // The bag code barcode uses module width 3, which is wider than the receipt's
                // order barcode.
                esc.addCODE128(esc.genCodeB(printInfo.getCode()));

                L.i("printInfo.getCode()=" + printInfo.getCode());

                esc.addPrintAndFeedLines((byte) 2);
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                // The headline total adds product and annex counts; the sign-off line below lists
                // the two counts separately.
                int size = printInfo.getProductCnt() + printInfo.getAnnexCnt();
                esc.addText("共" + size + "件");

                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addPrintAndFeedLines((byte) 3);

                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                String msg = "衣服" + printInfo.getProductCnt() + "件，" + "附件" + printInfo.getAnnexCnt() + "件";
                esc.addText("确认签收：   " + msg + "\n");
                esc.addPrintAndFeedLines((byte) 1);
                //占位 --------------------
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoffs());

                //居左打印
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

                esc.addPrintAndFeedLines((byte) 2);//打印后走纸，

                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                //门店名字
                if (!CheckUtils.isNull(printInfo.getStoreName()))
                    esc.addText(printInfo.getStoreName() + "\n");
                //门店地址

                esc.addText("地址：" + CheckUtils.isEmptyString(printInfo.getStoreRegionalDesc())
                        + " " + CheckUtils.isEmptyString(printInfo.getStoreAddrDesc()) + "\n");

                //打印时间
                esc.addText("打印时间：" + MyDateUtils.getDateTime() + "\n");

                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoff());
//居左打印
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

                esc.addCutAndFeedPaper((byte) 20);     //剪切纸

                //发送数据
                Command = new Vector<Byte>(3096, 1024);
                Command = esc.getCommand();
                // The command vector is sent straight away; an exception from the send lands in
                // the printer_error toast below.
                mDevice.sendDataImmediately(Command);
                // With count 0 the method calls itself once with count 1, so the same label prints
                // twice; any other count prints a single copy.
                if (count == 0) {
                    printGpBatch(printInfo, 1, mDevice);
                }
            } catch (Exception e) {
                // A failure in either copy shows the error toast. If the first copy fails, the
                // second is never attempted, because the recursive call comes after the send.
                T.show(Utils.getContext().getString(R.string.printer_error));
            }

        }

    }

}
