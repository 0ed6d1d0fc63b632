/*
 * Turns laundry order data into label layouts and sends them as text printer commands over USB to
 * label printers, which are found by vendor and product id. Single-item labels go through
 * alonePrintWashing and postDelayedPrin, and whole-order labels through printAllWashing and
 * printAttachment. In both cases printTsc247 prints one label, and its delayed success callback
 * starts the next, so a chain moves forward one callback at a time. The two chains keep their
 * cursor and data in fields of the shared singleton (count, countall, productList, productLists,
 * mthoClotbean, mClotbean), so a chain started while another is still running changes the other's
 * progress. printStrike with printTsc244 and printShunFengTsc244 print their labels in one
 * synchronous call, and loadPrinterList reports the attached printers using the same id pairs.
 */
package com.zaldelor.cashregister.printer;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.tscdll.TSCUSBActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.PrintExpressBean;
import com.zaldelor.cashregister.bean.PrinterBean;
import com.zaldelor.cashregister.bean.StrikeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.listener.OnPrintListener;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DateUtils;
import com.zaldelor.cashregister.utils.GsonUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PrinterHelper {

    /**
     * The one shared instance, created lazily by getInstance. The print callbacks call back
     * through it, so every chain works on the same fields.
     */
    private static PrinterHelper mPrinterHelper = null;
    /**
     * Assigned in the constructor and assigned again on every getSpecialPrinter call. openport is
     * handed whatever manager this holds at print time.
     */
    private UsbManager mUsbManager = null;
    /**
     * Queues the start of each chain and the delayed success callback of each label. onDestroy
     * clears its queue, which is how a running chain is stopped.
     */
    private Handler mHandler;
    /**
     * Shortened product name of the order item now printing in the whole-order chain.
     * printAttachment reuses it so that attachment labels show the parent's name.
     */
    private String productName = "";
    /**
     * Attachments of the order item now printing in the whole-order chain. printAttachment walks
     * this list with count.
     */
    private List<AllMarkprintBean.ProductListBean.AnnexListBean> productLists;
    /**
     * Attachments of the bean handed to alonePrintWashing. postDelayedPrin walks this list with
     * count.
     */
    private List<MarkprintBean.AnnexListBean> productList;
    /**
     * Bean of the single-item chain. It is kept so that postDelayedPrin can read the parent
     * product name and the paid flag for each attachment label.
     */
    MarkprintBean mthoClotbean;
    /**
     * Last parsed attachment description list. Both label builders overwrite it and read it only
     * inside the same call.
     */
    private List<StringBean> mAnnexDesclist;
    /**
     * Index of the attachment printed most recently. It is reset to -1 before each main label, so
     * the first increment points at index 0. Both chains share it.
     */
    private int count;
    /**
     * Index into mClotbean's product list for the whole-order chain. printAllWashings resets it to
     * 0, and it is advanced once a product and all of its attachments have been printed.
     */
    private int countall;
    /**
     * Order currently printed by the whole-order chain. It is set inside the posted runnable of
     * printAllWashings.
     */
    private AllMarkprintBean mClotbean;
    /**
     * Paid or unpaid marker for whole-order labels, written by printAllWashing and
     * printAttachment. alonePrintWashing uses a local variable of the same name instead of this
     * field.
     */
    private String paystate;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * every posted chain step runs on that thread.
     */
    private PrinterHelper() {

        mHandler = new Handler();
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
    }

    public static PrinterHelper getInstance() {

        // The first call creates the instance and later calls return the same object, so field
        // state carries over from one print job to the next.
        if (mPrinterHelper == null) {
            mPrinterHelper = new PrinterHelper();
        }
        return mPrinterHelper;
    }

    /**
     * Encodes a command as GBK bytes so that Chinese text goes out as double-byte codes. It
     * returns null if the encoding is unavailable, and a null source throws a
     * NullPointerException.
     */
    public byte[] convertGBK(String source) {

        byte[] data = null;
        try {
            data = source.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Releases the USB port of a print job; a port that never opened is ignored.
     */
    private void closePort(TSCUSBActivity tscusbActivity) {
        try {
            tscusbActivity.closeport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the USB manager again, then scans the attached devices for the first one whose vendor
     * id and product id both match. It returns null when nothing matches or the service is
     * missing. Devices are visited in HashMap order, so if two identical devices are attached,
     * either one may be returned.
     */
    public UsbDevice getSpecialPrinter(int vendorId, int productId) {
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        if (mUsbManager == null) {
            Log.i("Debug:", "-------------usbManager is null");
            return null;
        }
        HashMap<String, UsbDevice> deviceHashMap = mUsbManager.getDeviceList();
        //检测连接上的设备
        for (UsbDevice device : deviceHashMap.values()) {
            int mVendorId = device.getVendorId();
            int mProductId = device.getProductId();
            // Logs every attached device's id pair. This is a way to read the ids of a printer
            // that is not recognized yet.
            L.i("vendor id:" + mVendorId + "  mProductId: " + mProductId);
            if (mVendorId == vendorId && mProductId == productId) {
                return device;
            }
        }
        return null;
    }

    /**
     * Prints one 110 x 15 mm label from printInfo. It finds the printer, opens a fresh port,
     * clears the image buffer, draws the text and a QR code at fixed dot coordinates, sends PRINT,
     * and posts onPrintSucced 600 ms later. The port is closed in the finally block before that
     * callback runs, so the next label in a chain opens its own port. Only onPrintSucced is ever
     * called from here: when the device is missing or an exception occurs, no callback fires and
     * any chain stops.
     */
    public void printTsc247(PrintInfo printInfo, final OnPrintListener mOnPrintListener) {
        //查找水洗标打印机
        UsbDevice usbDevice;
            // Both choices use vendor 4611. Product 310 is searched when CheckUsbDeviceUtils
            // reports that model, and product 294 otherwise.
            if (CheckUsbDeviceUtils.isT210EWashprinter()) {
                usbDevice = getSpecialPrinter(4611, 310);
            }else {
                usbDevice = getSpecialPrinter(4611, 294);
            }

        // Returns without calling the listener, so a single-item or whole-order chain ends at this
        // label.
        if (usbDevice == null) {
            System.out.println("usbDevice is null");
            return;
        }

        // A new port object is created for every label. Nothing is kept open between labels.
        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            try {
                // Uses the mUsbManager that getSpecialPrinter assigned just above. When opening
                // fails, a toast is shown, and the finally block still calls closePort.
                tscusbActivity.openport(mUsbManager, usbDevice);
            } catch (Exception e) {
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // The setup commands go before CLS and the drawing. CLS empties the image buffer, so
            // text drawn before it would be lost.
            tscusbActivity.sendcommand("SIZE 110 mm,15 mm" + '\n');
            tscusbActivity.sendcommand("GAP 0 mm,0 mm" + '\n');
            tscusbActivity.sendcommand("DIRECTION 1" + '\n');
            tscusbActivity.sendcommand("CLS" + '\n');
            tscusbActivity.sendcommand("SET CUTTER ON" + '\n');

            // mAttachInfo holds the colour and flaw text for a main item, and the attachment
            // marker plus the attachment name for an attachment. When isaffix is false, as on
            // every attachment label, the text is drawn at 3x3 scale instead of 2x2.
            if (printInfo.isaffix) {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,85,\"FONT001\",0,2,2,\"" + printInfo.mAttachInfo + "\"" + '\n'));
            } else {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,85,\"FONT001\",0,3,3,\"" + printInfo.mAttachInfo + "\"" + '\n'));
            }
            tscusbActivity.sendcommand(convertGBK("TEXT 20,38,\"FONT001\",0,2,2,\"" + printInfo.mCurrentIndex + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 20,85,\"FONT001\",0,2,2,\"" + printInfo.mTotalCount + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 20,8,\"FONT001\",0,2,2,\"" + printInfo.mGoodsName + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 340,8,\"FONT001\",0,2,2,\"" + printInfo.mOrderInfo + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 65,35,\"FONT001\",0,2,2,\"" + printInfo.mcleanout + "\"" + '\n'));
            // The attachment summary line is drawn only when the item has attachments. Attachment
            // labels reuse the parent's printInfo and so keep the parent's annexDescCount and this
            // same line.
            if (printInfo.annexDescCount != 0) {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,60,\"FONT001\",0,2,2,\"附件：" + printInfo.mAttachGoods + "\"" + '\n'));
            }
            tscusbActivity.sendcommand(convertGBK("TEXT 20,65,\"FONT001\",0,2,2,\"-\"" + '\n'));
            // The shortened transport name is written back into printInfo. Later labels of a chain
            // that reuse the object therefore start from the value already shortened here.
            printInfo.mTransportName = CheckUtils.isEmptyStringLeng(printInfo.mTransportName, 1);
            // The text under the QR code is the scan code, a space, and the creation time reduced
            // to month and day joined by a dot.
            String time = printInfo.mClothesBarcode + " " + MyDateUtils.formatDateCustom(printInfo.createTime, "MM.dd");
            // The QR code encodes the full scan code at dot 490,8 with error correction level H
            // and cell width 4. The shop and time text sits to its right, starting at x 590.
            tscusbActivity.sendcommand(convertGBK("QRCODE 490,8,H,4,A,0,M2,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 590,20,\"FONT001\",0,2,2,\"" + printInfo.mShopName + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 810,20,\"0\",0,14,13,\"" + printInfo.mShopNum + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 590,60,\"FONT001\",0,2,2,\"" + time + "\"" + '\n'));

            // Bottom row: the user text built from phone and name, then the transport name and
            // number. The transport number uses the scalable font "0" at 14 x 13.
            tscusbActivity.sendcommand(convertGBK("TEXT 490,90,\"FONT001\",0,2,2,\"" + printInfo.Use + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 730,90,\"FONT001\",0,2,2,\"" + printInfo.mTransportName + "\"" + '\n'));
            tscusbActivity.sendcommand(convertGBK("TEXT 750,90,\"0\",0,14,13,\"" + printInfo.mTransportNum + "\"" + '\n'));
            // Prints one copy of the buffered layout. Every field must be drawn before this line.
            tscusbActivity.sendcommand("PRINT 1" + '\n');

            // The next chain step is delayed by 600 ms and runs on the handler thread. Because of
            // the delay the finally block below has already closed this port when the next label
            // opens one.
            mHandler.postDelayed(new Runnable() {  //使用延时器
                public void run() {
                    mOnPrintListener.onPrintSucced();
                }
            }, 600);
        } catch (Exception e) {
            T.show(Utils.getContext().getString(R.string.printer_error));


        } finally {
            // Runs on every path, including the early return after a failed openport.
            closePort(tscusbActivity);
        }

    }

    /**
     * Posts the work so that it runs on the handler's thread after the caller returns, not inside
     * the caller's stack.
     */
    public void printWashing(MarkprintBean mClotbean) {
        //打印小标签
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                alonePrintWashing(mClotbean);
            }
        });
    }


    //打印小标签
    public void alonePrintWashing(MarkprintBean mClotbean) {
        // Kept in a field because postDelayedPrin reads the parent's product name and paid flag
        // for each attachment label.
        mthoClotbean = mClotbean;
        final PrintInfo printInfo = new PrintInfo();
        StringBuffer mColorBuffer1;
        StringBuffer mflawBuffer = null;
        StringBuffer mStringBuffer3;
        List<StringBean> mColorDesclist;

        List<StringBean> mflawDesclist;
        List<StringBean> mServiceDesclist;

        StringBuffer mserviceBuffer;
        Gson mGson = new Gson();
        String color = "";
        // The colour JSON is parsed as a list of StringBean, and the names are joined with "/".
        // For example, the names A, B, C become "A/B/C", and a single name stays "A". An empty
        // field leaves color as "".
        if (!CheckUtils.isEmpty(mClotbean.getColorDesc())) {
            mColorDesclist = mGson.fromJson(mClotbean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mColorBuffer1 = new StringBuffer();
            //拼接选择颜色
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer1.append(mColorDesclist.get(i).getName());
                }
            }
            color = mColorBuffer1.toString();
        }

        String strflawDesc = "";
        // Flaw names are joined the same way, with "/" between names and none at the end. An empty
        // field leaves the text "".
        if (!CheckUtils.isEmpty(mClotbean.getFlawDesc())) {
            mflawDesclist = mGson.fromJson(mClotbean.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mflawBuffer = new StringBuffer();
            //拼接瑕疵
            for (int i = 0; i < mflawDesclist.size(); i++) {
                if (i != mflawDesclist.size() - 1) {
                    mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                } else {
                    mflawBuffer.append(mflawDesclist.get(i).getName());
                }
            }
            strflawDesc = mflawBuffer.toString();
        }
        // After the loop annexDescCount equals the list size. It gates the attachment line in
        // printTsc247 and is also the number at the front of mAttachGoods.
        int annexDescCount = 0;
        //拼接附件
        String annexDesc = "";
        if (!CheckUtils.isEmpty(mClotbean.getAnnexDesc())) {
            mAnnexDesclist = mGson.fromJson(mClotbean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mStringBuffer3 = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer3.toString();
        }
        String service = "";
        //拼接个性服务
        if (!CheckUtils.isEmpty(mClotbean.getAddServiceDesc())) {
            mServiceDesclist = mGson.fromJson(mClotbean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mserviceBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean item = mServiceDesclist.get(i);
                if (i == 0) {
                    mserviceBuffer.append("/");
                }
                if (i != mServiceDesclist.size() - 1) {
                    mserviceBuffer.append(item.getName() + "/");
                } else {
                    mserviceBuffer.append(item.getName());
                }
            }
            service = mserviceBuffer.toString();
        }
        //当showWxProPrice = 0时不显示单价 =1显示单价
        String subtotal = "  " + CheckUtils.isEmptyNumber(mClotbean.getSubtotal());
        if ("0".equals(mClotbean.getShowWxProPrice())) {
            subtotal = "";
        }
        String paystate;
        // The paid marker is appended after the subtotal on the goods line, with two spaces in
        // front.
        if (mClotbean.isPaid()) {
            paystate = "  已";
        } else {
            paystate = "  未";
        }
        //主短标附件
        if (mClotbean.getType()) {
            printInfo.mGoodsName = CheckUtils.isEmptyStringLeng(mClotbean.getProductName(), 7) + subtotal + paystate;
            printInfo.mAttachInfo = color + "  " + CheckUtils.isEmptyStringLeng(strflawDesc, 12);
        } else {
            printInfo.mGoodsName = CheckUtils.isEmptyStringLeng(mClotbean.getParentProName(), 7) + subtotal + paystate;
            printInfo.mAttachInfo = "附件:" + mClotbean.getProductName();
        }
        // Keeps the last six characters of the order number behind a '*'. For example, "AB123456"
        // becomes "*123456". An order number shorter than six characters makes substring throw
        // before any printing starts.
        printInfo.mOrderInfo = "*" + mClotbean.getOrderNo().substring(mClotbean.getOrderNo().length() - 6);
        printInfo.mcleanout = mClotbean.getServiceName() + CheckUtils.isEmptyStringLeng(service, 20);
        //总件数中的第几件
        printInfo.mCurrentIndex = "" + mClotbean.getNo();
        //几件衣服
        printInfo.mTotalCount = "" + mClotbean.getProductCnt();
        //附件数量
        printInfo.annexDescCount = annexDescCount;
        //附件内容
        printInfo.mAttachGoods = annexDescCount + CheckUtils.isEmptyStringLeng(annexDesc, 11);

        //投放点
        printInfo.mShopName = CheckUtils.isEmptyString(mClotbean.getStoreName());
        printInfo.mShopNum = CheckUtils.isEmptyString(mClotbean.getStoreId() + "");

        //运输名称和数量
        printInfo.mTransportName = CheckUtils.isEmptyString(mClotbean.getTranText());
        printInfo.mTransportNum = mClotbean.getTranNum() + "";
        //用户
        String userName = mClotbean.getUserName();
        // The user text is the phone number followed by the user name, shortened with limit 4.
        printInfo.Use = mClotbean.getUserPhone() + CheckUtils.isEmptyStringLeng(userName, 4);
        //衣物扫描码
        printInfo.mClothesBarcode = mClotbean.getScanCode();
        //质检时间
        printInfo.createTime = mClotbean.getCreateTime();
        //是否为主件，决定附加信息字号
        printInfo.isaffix = mClotbean.getType();
        // The attachment list and count are set before printing, because the success callback
        // reads them. With count at -1, the first postDelayedPrin call moves it to 0.
        productList = mClotbean.getAnnexList();
        count = -1;
        // The success callback starts the attachment chain. onPrintFail does nothing here.
        mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
            @Override
            public void onPrintSucced() {
                postDelayedPrin(printInfo);
            }

            @Override
            public void onPrintFail() {

            }
        });
    }

    //打印附件
    public void postDelayedPrin(PrintInfo printInfo) {
        // Prints the next attachment of the single-item chain, and its own callbacks call it
        // again. Example with two attachments: count goes to 0 and 1, printing each, then to 2;
        // the range check fails and the chain ends. An empty or null list ends it at once. Only
        // the attachment fields and the goods line are replaced, so the order number, service,
        // user and transport values stay those of the main item.
        if (!CheckUtils.isEmpty(productList)) {
            count++;
            if (productList.size() - 1 >= count) {
                // isaffix false makes printTsc247 draw the attachment name at the larger 3x3
                // scale.
                printInfo.isaffix = false;
                printInfo.mAttachInfo = "附件:" + productList.get(count).getProductName();
                // Each attachment label gets its own scan code, so its QR code and barcode text
                // differ from the parent's.
                printInfo.mClothesBarcode = productList.get(count).getScanCode();

                printInfo.mCurrentIndex = productList.get(count).getNo() + "";
                String subtotal = "  " + CheckUtils.isEmptyNumber(productList.get(count).getSubtotal());
                // The paid marker and name come from the parent bean stored by alonePrintWashing,
                // not from the attachment.
                String s = mthoClotbean.isPaid() ? "  已" : "  未";
                String strproductName = CheckUtils.isEmptyStringLeng(mthoClotbean.getProductName(), 7);
                printInfo.mGoodsName = strproductName + subtotal + s;
                // Both callbacks continue the walk. Each step runs from a handler-posted runnable,
                // so the call stack does not grow with the number of attachments.
                mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
                    @Override
                    public void onPrintSucced() {
                        postDelayedPrin(printInfo);
                    }

                    @Override
                    public void onPrintFail() {
                        postDelayedPrin(printInfo);
                    }
                });
            }
        }


    }

    /**
     * Starts the whole-order chain on the handler thread. It stores the order and sets countall to
     * 0 before the first product is printed.
     */
    public void printAllWashings(AllMarkprintBean mClotbeans) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mClotbean = mClotbeans;
                countall = 0;
                printAllWashing();
            }
        });
    }

    //打印小标签
    public void printAllWashing() {
        // One step of the whole-order chain: prints product number countall. This early return is
        // where the chain ends. Example with three products: countall values 0, 1 and 2 print, and
        // at 3 the step returns. An empty or null product list prints nothing.
        String showWxProPrice = mClotbean.getShowWxProPrice();
        //总的衣物数量
        List<AllMarkprintBean.ProductListBean> allproductList = mClotbean.getProductList();
        if (CheckUtils.isEmpty(allproductList) || allproductList.size() - 1 < countall) {
            return;
        }
        // The item's fields below fill the per-label values. Order-level values such as the user,
        // total count, shop and order number come from mClotbean.
        AllMarkprintBean.ProductListBean mitem = allproductList.get(countall);
        final PrintInfo printInfo = new PrintInfo();
        StringBuffer mColorBuffer1;
        StringBuffer mflawBuffer = null;
        StringBuffer mStringBuffer3;
        List<StringBean> mColorDesclist;

        List<StringBean> mflawDesclist;
        List<StringBean> mServiceDesclist;

        StringBuffer mserviceBuffer;
        Gson mGson = new Gson();
        String color = "";
        // Colour names are joined with "/", the same way as in alonePrintWashing; an empty field
        // gives "".
        if (!CheckUtils.isEmpty(mitem.getColorDesc())) {
            mColorDesclist = mGson.fromJson(mitem.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mColorBuffer1 = new StringBuffer();
            //拼接选择颜色
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer1.append(mColorDesclist.get(i).getName());
                }
            }
            color = mColorBuffer1.toString();
        }

        String strflawDesc = "";
        // Flaw names are joined with "/" between them; an empty field gives "".
        if (!CheckUtils.isEmpty(mitem.getFlawDesc())) {
            mflawDesclist = mGson.fromJson(mitem.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mflawBuffer = new StringBuffer();
            //拼接瑕疵
            for (int i = 0; i < mflawDesclist.size(); i++) {
                if (i != mflawDesclist.size() - 1) {
                    mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                } else {
                    mflawBuffer.append(mflawDesclist.get(i).getName());
                }
            }
            strflawDesc = mflawBuffer.toString();
        }
        int annexDescCount = 0;
        //拼接附件
        String annexDesc = "";
        // The attachment count equals the number of parsed names and is the prefix of
        // mAttachGoods.
        if (!CheckUtils.isEmpty(mitem.getAnnexDesc())) {
            mAnnexDesclist = mGson.fromJson(mitem.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mStringBuffer3 = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer3.toString();
        }
        String service = "";
        //拼接个性服务
        if (!CheckUtils.isEmpty(mitem.getAddServiceDesc())) {
            mServiceDesclist = mGson.fromJson(mitem.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mserviceBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean item = mServiceDesclist.get(i);
                if (i == 0) {
                    mserviceBuffer.append("/");
                }
                if (i != mServiceDesclist.size() - 1) {
                    mserviceBuffer.append(item.getName() + "/");
                } else {
                    mserviceBuffer.append(item.getName());
                }
            }
            service = mserviceBuffer.toString();
        }
        printInfo.createTime = mitem.getCreateTime();
        //用户
        String userName = mClotbean.getUserName();
        printInfo.Use = mClotbean.getUserPhone() + CheckUtils.isEmptyStringLeng(userName, 4);
        printInfo.mTotalCount = mClotbean.getProductCnt() + "";
        printInfo.mShopName = CheckUtils.isEmptyString(mClotbean.getStoreName());
        printInfo.mShopNum = CheckUtils.isEmptyString(mClotbean.getStoreId() + "");

        // Keeps the last six characters of the order number behind a '*'. A shorter order number
        // throws here, and since this runs inside the chain, no later product is printed.
        printInfo.mOrderInfo = "*" + mClotbean.getOrderNo().substring(mClotbean.getOrderNo().length() - 6);
        //当showWxProPrice = 0时不显示单价 =1显示单价
        String subtotal = CheckUtils.isEmptyNumber(mitem.getSubtotal());
        if ("0".equals(showWxProPrice)) {
            subtotal = "";
        }
        if (mClotbean.isPaid()) {
            paystate = "  已";
        } else {
            paystate = "  未";
        }
        // Stored in a field because printAttachment builds each attachment's goods line from this
        // parent name.
        productName = CheckUtils.isEmptyStringLeng(mitem.getProductName(), 7);
        printInfo.mGoodsName = productName + subtotal + paystate;
        printInfo.mCurrentIndex = mitem.getNo() + "";

        // Here the type is numeric. Only 1 marks a main item, which keeps the attach text at the
        // 2x2 scale.
        printInfo.isaffix = mitem.getType() == 1;
        // The extra-service text is shortened with limit 14 here, while the single-item path uses
        // 20.
        printInfo.mcleanout = mitem.getServiceName() + CheckUtils.isEmptyStringLeng(service, 14);
        printInfo.mTransportNum = mitem.getTranNum() + "";
        printInfo.mClothesBarcode = mitem.getScanCode();
        printInfo.annexDescCount = annexDescCount;

        printInfo.mTransportName = CheckUtils.isEmptyString(mitem.getTranText());
        printInfo.mAttachGoods = annexDescCount + CheckUtils.isEmptyStringLeng(annexDesc, 12);
        printInfo.mAttachInfo = color + "  " + CheckUtils.isEmptyStringLeng(strflawDesc, 12);
        // count and productLists must be set before printTsc247, because its delayed callback
        // reads them to decide what to print next.
        count = -1;
        productLists = mitem.getAnnexList();
        // Both callbacks behave the same way. With no attachments they advance countall and print
        // the next product. Otherwise they start printAttachment, which advances countall itself
        // once the attachments are done. Only onPrintSucced is reached from printTsc247, so a
        // label that fails stops the chain.
        mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
            @Override
            public void onPrintSucced() {
                if (CheckUtils.isEmpty(productLists)) {
                    countall++;
                    printAllWashing();
                } else {
                    printAttachment(showWxProPrice, printInfo);
                }
            }

            @Override
            public void onPrintFail() {
                if (CheckUtils.isEmpty(productLists)) {
                    countall++;
                    printAllWashing();
                } else {
                    printAttachment(showWxProPrice, printInfo);
                }
            }
        });


    }

    //递归打印附件
    public void printAttachment(final String showWxProPrice, final PrintInfo printInfo) {
        // Prints the next attachment of the current order item, then calls itself again from the
        // label's callback. Example with two attachments: count 0 and 1 print; at count 2 the else
        // branch moves countall on and prints the next product. Every step runs from a
        // handler-posted runnable, so the call stack stays flat.
        count++;
        if (productLists.size() - 1 >= count) {
            printInfo.isaffix = false;
            printInfo.mAttachInfo = "附件:" + productLists.get(count).getProductName();
            printInfo.mClothesBarcode = productLists.get(count).getScanCode();

            printInfo.mCurrentIndex = productLists.get(count).getNo() + "";
            // The attachment subtotal gets one leading space, and it is blanked when
            // showWxProPrice is exactly "0".
            String subtotal = " " + CheckUtils.isEmptyNumber(productLists.get(count).getSubtotal());
            if ("0".equals(showWxProPrice)) {
                subtotal = "";
            }
            if (mClotbean.isPaid()) {
                paystate = "  已";
            } else {
                paystate = "  未";
            }
            // productName is the parent's shortened name, stored by printAllWashing, so an
            // attachment label is headed by its parent product.
            printInfo.mGoodsName = productName + subtotal + paystate;
            mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
                @Override
                public void onPrintSucced() {
                    printAttachment(showWxProPrice, printInfo);
                }

                @Override
                public void onPrintFail() {
                    printAttachment(showWxProPrice, printInfo);
                }
            });

        } else {
            countall++;
            printAllWashing();
        }
    }

    /**
     * 获得所有打印机
     *
     */
    public List<PrinterBean> loadPrinterList() {
        UsbManager manager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        StringBuilder sb = new StringBuilder();
        UsbDevice usbDevice;
        List<PrinterBean> mData = new ArrayList<>();

        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            sb.append("DeviceName=" + usbDevice.getDeviceName() + "\n");
            sb.append("DeviceId=" + usbDevice.getDeviceId() + "\n");
            sb.append("VendorId=" + usbDevice.getVendorId() + "\n");
            sb.append("ProductId=" + usbDevice.getProductId() + "\n");
            sb.append("DeviceClass=" + usbDevice.getDeviceClass() + "\n");

            /**
             * a.VendorId、ProductId是USB设备的标识码
             * b.DeviceClass=0的设备，是打印机、U盘等大多外部设备，上来就有系统分配的Interface，直接操作即可
             * c.DeviceClass=9的设备，是USB Hub设备，没有端点Endpoint与外部通信，不处理
             * d.其他的不是常规设备，不作处理
             */
            UsbInterface anInterface;
            //打印机、U盘等外设
            int deviceClass = usbDevice.getDeviceClass();
            // Only case 0 is handled, so devices of any other class add their ids to the report
            // and nothing else.
            switch (deviceClass) {
                case 0:
                    anInterface = usbDevice.getInterface(0);
                    anInterface.getInterfaceClass();
                    sb.append("device Class 为0-------------\n");
                    sb.append("Interface.describeContents()=" + anInterface.describeContents() + "\n");
                    sb.append("Interface.getEndpointCount()=" + anInterface.getEndpointCount() + "\n");
                    sb.append("Interface.getId()=" + anInterface.getId() + "\n");
                    sb.append("Interface.getInterfaceClass()=" + anInterface.getInterfaceClass() + "\n");

                    // Only interface 0 is tested for the printer class. A device whose printer
                    // interface has another index is not listed.
                    if (anInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {    //判断是否是打印机接口
                        sb.append("此设备是打印机\n");
                        // Each recognised id pair maps to a name resource and a code resource.
                        // Pairs not listed here add no entry.
                        if (usbDevice.getVendorId() == 34918 && usbDevice.getProductId() == 256) {
                            String washPrint = Utils.getContext().getResources().getString(R.string.receipt_print);
                            String washcode = Utils.getContext().getResources().getString(R.string.receipt_code);
                            mData.add(new PrinterBean(washPrint, washcode, false));
                        } else if (usbDevice.getVendorId() == 4611 && usbDevice.getProductId() == 294) {
                            String washPrint = Utils.getContext().getResources().getString(R.string.wash_print);
                            String washcode = Utils.getContext().getResources().getString(R.string.wash_code);
                            mData.add(new PrinterBean(washPrint, washcode, true));
                        } else if (usbDevice.getVendorId() == 4611 && usbDevice.getProductId() == 370) {
                            String washcode = Utils.getContext().getResources().getString(R.string.tag_code);
                            String washPrint = Utils.getContext().getResources().getString(R.string.tag_print);
                            mData.add(new PrinterBean(washPrint, washcode, false));
                        }else if (usbDevice.getVendorId() == 4611 && usbDevice.getProductId() == 323) {
                            String washcode = Utils.getContext().getResources().getString(R.string.tag_code2);
                            String washPrint = Utils.getContext().getResources().getString(R.string.tag_print);
                            mData.add(new PrinterBean(washPrint, washcode, false));
                        }else if (usbDevice.getVendorId() == 4611 && usbDevice.getProductId() == 310) {
                            String washcode = Utils.getContext().getResources().getString(R.string.detailed);
                            String washPrint = Utils.getContext().getResources().getString(R.string.tag_print);
                            mData.add(new PrinterBean(washPrint, washcode, false));
                        }

                    } else if (anInterface.getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE) {  //判断是否是U盘
                        sb.append("此设备是U盘\n");

                    }

                    break;
            }
        }
        // The report for all devices is logged once, after the loop.
        L.i("PrinterBean=" + sb.toString());
        return mData;
    }

    /**
     * Removes every pending runnable and message from the handler. This includes queued chain
     * steps and the delayed success callbacks, so a chain in progress stops at its current label.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Copies the bean's fields into a PrintInfo and prints it at once on the caller's thread
     * through printTsc244.
     */
    public void printStrike(StrikeBean mStrikeBean) {
        final PrintInfo printInfo = new PrintInfo();
        printInfo.mGoodsName = mStrikeBean.getProductName();
        printInfo.mOrderNum = mStrikeBean.getOrderNo();
        printInfo.mTotalCount = mStrikeBean.getProductCnt() + "";
        // The creation time is formatted as month-day and hours:minutes:seconds for the inspection
        // line.
        printInfo.mReciveClothesDatetime = MyDateUtils.formatDateCustom(mStrikeBean.getCreateTime(), "MM-dd HH:mm:ss");
        //生成条形码使用的字串
        printInfo.mClothesBarcode = mStrikeBean.getScanCode();
        //投放点
        printInfo.mShopName = mStrikeBean.getStoreName();
        printInfo.mShopNum = mStrikeBean.getStoreId() + "";
        //运输名称和数量
        printInfo.mTransportNum = mStrikeBean.getTranNum() + "";
        printInfo.mTransportName = mStrikeBean.getTranText() + "";
        printInfo.userName = mStrikeBean.getUserName();
        printInfo.userPhone = mStrikeBean.getUserPhone();
        printInfo.certStyle = mStrikeBean.getCertStyle();
        printInfo.productCnt = mStrikeBean.getProductCnt();
        printInfo.annexCount = mStrikeBean.getAnnexCnt();
        // Only the first colour name is used. An empty list leaves colorName unset, and
        // printTsc244 then skips the colour text.
        if (!TextUtils.isEmpty(mStrikeBean.getColorDesc())) {
            Gson gson = GsonUtil.getInstance();
            List<StringBean> mColorDescList = gson.fromJson(mStrikeBean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            if (mColorDescList.size() > 0) {
                StringBean stringBean = mColorDescList.get(0);
                printInfo.colorName = stringBean.getName();
            }
        }
        printTsc244(printInfo);
    }

    //打印特殊标签
    public void printTsc244(PrintInfo printInfo) {
        UsbDevice usbDevice = getSpecialPrinter(4611, 370);
        if (usbDevice == null) {
            usbDevice = getSpecialPrinter(4611, 323);
            if (usbDevice == null) {
                System.out.println("usbDevice is null");
                return;
            }
        }

        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            try {
                tscusbActivity.openport(mUsbManager, usbDevice);
            } catch (Exception e) {
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // Layout 1: the user name and phone on the left, and a Code 128 barcode of the full
            // scan code on the right, with its text printed separately underneath.
            if (printInfo.certStyle == 1) {
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm" + '\n');
                tscusbActivity.sendcommand("DIRECTION 0,0" + '\n');
                tscusbActivity.sendcommand("REFERENCE 0,0" + '\n');
                tscusbActivity.sendcommand("DIRECTION 1" + '\n');
                tscusbActivity.sendcommand("CLS" + '\n');

                tscusbActivity.sendcommand("GAP 3 mm,0 mm" + '\n');
                tscusbActivity.sendcommand("OFFSET 0 mm" + '\n');
                tscusbActivity.sendcommand("SET PEEL OFF" + '\n');
                tscusbActivity.sendcommand("SET CUTTER OFF" + '\n');
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF" + '\n');

                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"" + '\n'));
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"" + '\n'));
                }
                // Shop names of seven or more characters start at x 350 instead of 400, so the
                // longer text fits before the shop number at x 515.
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,55,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,105,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"" + '\n'));

                tscusbActivity.sendcommand(convertGBK("TEXT 5,170,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,215,\"FONT002\",0,2,2,\"" + printInfo.userPhone + "\"" + '\n'));

                if (printInfo.mShopName.length() > 8)
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";

                // Code 128 barcode 120 dots high at 340,135. The human-readable flag is 0, so the
                // scan code text is drawn by the TEXT command after it.
                tscusbActivity.sendcommand(convertGBK("BARCODE 340,135,\"128\",120,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,260,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"" + '\n'));

                tscusbActivity.sendcommand("PRINT 1" + '\n');
            } else if (printInfo.certStyle == 2) {
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm" + '\n');
                tscusbActivity.sendcommand("DIRECTION 0,0" + '\n');
                tscusbActivity.sendcommand("REFERENCE 0,0" + '\n');
                tscusbActivity.sendcommand("DIRECTION 1" + '\n');
                tscusbActivity.sendcommand("CLS" + '\n');

                tscusbActivity.sendcommand("GAP 3 mm,0 mm" + '\n');
                tscusbActivity.sendcommand("OFFSET 0 mm" + '\n');
                tscusbActivity.sendcommand("SET PEEL OFF" + '\n');
                tscusbActivity.sendcommand("SET CUTTER OFF" + '\n');
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF" + '\n');

                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"" + '\n'));
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"" + '\n'));
                }
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,60,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,100,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"" + '\n'));
                String strThree = printInfo.mClothesBarcode.substring(0, 3);
                tscusbActivity.sendcommand(convertGBK("BARCODE 10,130,\"128\",148,0,0,2,2,\"" + strThree + "\"" + '\n'));


                tscusbActivity.sendcommand(convertGBK("TEXT 50,275,\"FONT001\",0,2,2,\"" + strThree + "\"" + '\n'));

                tscusbActivity.sendcommand(convertGBK("TEXT 340,130,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,175,\"FONT002\",0,2,2,\"" + printInfo.userPhone + "\"" + '\n'));

                if (printInfo.mShopName.length() > 8)
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";

                tscusbActivity.sendcommand(convertGBK("BARCODE 340,220,\"128\",50,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,270,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
                tscusbActivity.sendcommand("PRINT 1" + '\n');
            } else if (printInfo.certStyle == 3) {
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm" + '\n');
                tscusbActivity.sendcommand("DIRECTION 0,0" + '\n');
                tscusbActivity.sendcommand("REFERENCE 0,0" + '\n');
                tscusbActivity.sendcommand("DIRECTION 1" + '\n');
                tscusbActivity.sendcommand("CLS" + '\n');

                tscusbActivity.sendcommand("GAP 3 mm,0 mm" + '\n');
                tscusbActivity.sendcommand("OFFSET 0 mm" + '\n');
                tscusbActivity.sendcommand("SET PEEL OFF" + '\n');
                tscusbActivity.sendcommand("SET CUTTER OFF" + '\n');
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF" + '\n');

                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"" + '\n'));
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"" + '\n'));
                }
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"" + '\n'));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,60,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,100,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"" + '\n'));
                String strThree = printInfo.mClothesBarcode.substring(0, 3);
                tscusbActivity.sendcommand(convertGBK("BARCODE 440,130,\"128\",148,0,0,2,2,\"" + strThree + "\"" + '\n'));

                tscusbActivity.sendcommand(convertGBK("TEXT 480,275,\"FONT001\",0,2,2,\"" + strThree + "\"" + '\n'));

                tscusbActivity.sendcommand(convertGBK("TEXT 5,130,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,175,\"FONT002\",0,2,2,\"" + printInfo.userPhone + "\"" + '\n'));

                if (printInfo.mShopName.length() > 8)
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";

                tscusbActivity.sendcommand(convertGBK("BARCODE 5,220,\"128\",50,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,270,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"" + '\n'));
                tscusbActivity.sendcommand("PRINT 1" + '\n');
            }
        } catch (Exception e) {
            T.show(Utils.getContext().getString(R.string.printer_error));
        } finally {
            closePort(tscusbActivity);
        }
    }

    /**
     * 打印顺丰大标签
     */
    public void printShunFengTsc244(int parcelCnt, String weight, PrintExpressBean printBean) {
        UsbDevice usbDevice = getSpecialPrinter(4611, 370);
        if (usbDevice == null) {
            usbDevice = getSpecialPrinter(4611, 323);
            if (usbDevice == null) {
                System.out.println("usbDevice is null");
                return;
            }
        }

        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            String payPriceMode = "";  // 付款方式
            // A value of 1 from getIsAgent picks the first payment text, and any other value picks
            // the second. The choice is printed twice on every label.
            if (1 == printBean.getIsAgent()) {
                payPriceMode = "寄付转第三方";
            } else {
                payPriceMode = "寄付月结";
            }
            int firstCnt = 1;
            try {
                tscusbActivity.openport(mUsbManager, usbDevice);
            } catch (Exception e) {
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // firstCnt runs from 1 to parcelCnt. A parcelCnt of 0 or less prints nothing, but the
            // port is still opened and closed.
            while (firstCnt <= parcelCnt) {
                tscusbActivity.sendcommand("SIZE 100 mm, 150 mm" + '\n');
                tscusbActivity.sendcommand("DIRECTION 0,0" + '\n');
                tscusbActivity.sendcommand("REFERENCE 0,0" + '\n');
                tscusbActivity.sendcommand("DIRECTION 1" + '\n');
                tscusbActivity.sendcommand("CLS" + '\n');
                tscusbActivity.sendcommand("GAP 3 mm,0 mm" + '\n');
                tscusbActivity.sendcommand("OFFSET 0 mm" + '\n');
                tscusbActivity.sendcommand("SET PEEL OFF" + '\n');
                tscusbActivity.sendcommand("SET CUTTER OFF" + '\n');
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF" + '\n');

                // Coordinates are in dots. yValue steps through 80, 110, 220, 250, 280, 355, 480,
                // 730, 830 and 1005 as the rows below are drawn.
                int maxX = 775;
                int maxY = 1180;
                int initXValue = 15;
                int xValue = initXValue;
                int yValue = 80;
                // Read through a chain of getters. A null anywhere along it throws, and the catch
                // ends the whole loop with a toast.
                PrintExpressBean.Rls_detail printData = printBean.getPrintData().getRls_info().getRls_detail();
                tscusbActivity.sendcommand(convertGBK("TEXT 130," + yValue + ",\"FONT002\",0,2,1,\"ZJ\"" + '\n'));

                String dataTime = DateUtils.custFormatDate(System.currentTimeMillis());
                tscusbActivity.sendcommand(convertGBK("TEXT 270," + yValue + ",\"FONT002\",0,1,0,\"打印时间" + dataTime + "\"" + '\n'));

                yValue = yValue + 30;
                // The master number barcode at y 110 is 100 dots high. The box to its right, from
                // x 610 to 775 and y 110 to 280, frames the product code text drawn later.
                tscusbActivity.sendcommand(convertGBK("BARCODE 230," + yValue + ",\"128\",100,0,0,3,1,\"" + printBean.getExpressNo() + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("BOX 610, " + yValue + ", " + maxX + ", " + 280 + ", 1" + '\n'));

                yValue = yValue + 110;

                // The parcel position shows as current/total, for example "2/3".
                tscusbActivity.sendcommand(convertGBK("TEXT 130," + 155 + ",\"FONT002\",0,2,2,\"" + firstCnt + "/" + parcelCnt + "\"" + '\n'));
                // Example with parcelCnt 3 and subNo "A,B": label 1 shows only the master number,
                // label 2 shows sub number A at index 0, and label 3 shows B at index 1. With
                // parcelCnt 2, subNo is printed whole without splitting. A list with too few
                // entries throws, and the remaining labels are not printed.
                if (firstCnt == 1) {  // 母单号
                    tscusbActivity.sendcommand(convertGBK("TEXT 265," + yValue + ",\"FONT001\",0,2,2,\"母单号 " + printBean.getExpressNo() + "\"" + '\n'));
                } else { // 子单号
                    tscusbActivity.sendcommand(convertGBK("TEXT 265," + yValue + ",\"FONT001\",0,2,2,\"母单号 " + printBean.getExpressNo() + "\"" + '\n'));
                    String subNo = printBean.getSubNo();
                    if (parcelCnt == 2) {
                        tscusbActivity.sendcommand(convertGBK("TEXT 265," + 250 + ",\"FONT001\",0,2,2,\"子单号 " + subNo + "\"" + '\n'));
                    } else {
                        String[] subNoArray = subNo.split(",");
                        tscusbActivity.sendcommand(convertGBK("TEXT 265," + 250 + ",\"FONT001\",0,2,2,\"子单号 " + subNoArray[firstCnt - 2] + "\"" + '\n'));
                    }
                }
                yValue = yValue + 30;

                String proCode = printData.getProCode();
                if (!TextUtils.isEmpty(proCode)) {
                    // The first character of the product code is drawn at normal height, and the
                    // rest at triple height next to it.
                    tscusbActivity.sendcommand(convertGBK("TEXT 650,125,\"5.EFT\",0,1,1,\"" + proCode.substring(0, 1) + "\"" + '\n'));
                    tscusbActivity.sendcommand(convertGBK("TEXT 690,125, \"5.EFT\", 0,1,3,\"" + proCode.substring(1) + "\"" + '\n'));
                }

                yValue = yValue + 30;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + maxX + ",+" + 480 + ",1" + '\n'));

                // The destination route label is used when present, otherwise the destination city
                // code.
                tscusbActivity.sendcommand(convertGBK("TEXT " + 30 + "," + 295 + ",\"5.EFT\",0,1,1,\""
                        + (!TextUtils.isEmpty(printData.getDestRouteLabel()) ? printData.getDestRouteLabel() : printData.getDestCityCode()) + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("CIRCLE " + 30 + "," + 360 + ",65,1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 45 + "," + 373 + ",\"FONT002\",0,2,2,\"收\"" + '\n'));

                yValue = yValue + 75;
                tscusbActivity.sendcommand(convertGBK("TEXT " + 110 + "," + yValue + ",\"FONT001\",0,2,2,\"" + printBean.getToName() + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 230 + "," + yValue + ",\"FONT001\",0,2,2,\"" + printBean.getToPhone() + "\"" + '\n'));
                if (!TextUtils.isEmpty(printBean.getToCompany())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + 385 + "," + yValue + ",\"FONT001\",0,2,2,\"" + printBean.getToCompany() + "\"" + '\n'));
                }
                // An address longer than 30 characters is split at character 25 over two lines.
                // For example, a 40-character address prints 25 characters, then 15. Addresses of
                // 30 characters or fewer stay on one line.
                if (printBean.getToAddr().length() > 30) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 110,395,\"FONT001\",0,2,2,\"" + printBean.getToAddr().substring(0, 25) + "\"" + '\n'));
                    tscusbActivity.sendcommand(convertGBK("TEXT 110,435,\"FONT001\",0,2,2,\"" + printBean.getToAddr().substring(25, printBean.getToAddr().length()) + "\"" + '\n'));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 110,395,\"FONT001\",0,2,2,\"" + printBean.getToAddr() + "\"" + '\n'));
                }

                // yValue is now 480. This row is split into columns by boxes: the left stack at x
                // 15 to 275, the QR column up to 528, the stamp column up to 608, and the right
                // column up to 775.
                yValue = yValue + 125;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + maxX + ",+" + (775 - 60) + ",1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + 275 + "," + 538 + ",1" + '\n')); // 横四个框
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + 538 + "," + 275 + "," + 625 + ",1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + 625 + "," + 275 + "," + 715 + ",1" + '\n'));

                xValue = xValue + 260;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + 528 + ",+" + (775 - 60) + ",1" + '\n'));
                // The QR content is padded in front with 'M' up to 128 characters. For example, a
                // 100-character code gets 28 'M' characters first. Codes of 128 characters or more
                // are sent unchanged.
                if (!TextUtils.isEmpty(printData.getTwoDimensionCode())) {
                    StringBuffer sbStr = new StringBuffer();
                    int forLength = 128 - printData.getTwoDimensionCode().length();
                    if (forLength > 0) {
                        for (int i = 0; i < forLength; i++) {
                            sbStr.append("M");
                        }
                    }
                    sbStr.append(printData.getTwoDimensionCode());
                    tscusbActivity.sendcommand(convertGBK("QRCODE 287,485,H,4,A,0,M2,\"" + sbStr.toString() + "\"" + '\n'));
                }

                xValue = xValue + 253;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + 608 + ",+" + (775 - 60) + ",1" + '\n'));
                // The three-character stamp is written vertically, one character per line, at y
                // 525, 570 and 615.
                tscusbActivity.sendcommand(convertGBK("TEXT " + 550 + "," + 525 + ",\"FONT002\",0,2,2,\"已\"" + '\n')); // 已验视
                tscusbActivity.sendcommand(convertGBK("TEXT " + 550 + "," + 570 + ",\"FONT002\",0,2,2,\"验\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 550 + "," + 615 + ",\"FONT002\",0,2,2,\"视\"" + '\n'));

                // xValue has now reached 15 + 260 + 253 + 80 = 608, the left edge of the right
                // column.
                xValue = xValue + 80;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + 775 + ",+" + 625 + ",1" + '\n'));

                if (!TextUtils.isEmpty(printData.getAbFlag())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + 665 + "," + yValue + ",\"5.EFT\",0,1,3,\"" + printData.getAbFlag() + "\"" + '\n'));
                }
                if (!TextUtils.isEmpty(printData.getCodingMappingOut())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + 653 + ",645,\"5.EFT\",0,1,1,\"" + printData.getCodingMappingOut() + "\"" + '\n'));
                }
                // xValue is reset to 15, so the payment and routing texts below are placed from
                // the left edge.
                xValue = initXValue;
                tscusbActivity.sendcommand(convertGBK("TEXT " + 105 + "," + 492 + ",\"FONT002\",0,1,2,\"" + payPriceMode + "\"" + '\n'));

                if (!TextUtils.isEmpty(printData.getCodingMapping())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (xValue + 100) + ",555,\"5.EFT\",0,1,1,\"" + printData.getCodingMapping() + "\"" + '\n'));
                }
                if (!TextUtils.isEmpty(printData.getSourceTransferCode())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + 65 + ",645,\"5.EFT\",0,1,1,\"" + printData.getSourceTransferCode() + "\"" + '\n'));
                }

                // yValue is now 730, the top of the sender block. Its circle and sender texts use
                // fixed coordinates.
                yValue = yValue + 250;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + maxX + ",+" + (1180 - 350) + ",1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("CIRCLE " + 30 + "," + 750 + ",65,1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 45,765,\"FONT002\",0,2,2,\"寄\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 110 + "," + 755 + ",\"FONT001\",0,2,2,\"" + printBean.getFromName() + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 230 + "," + 755 + ",\"FONT001\",0,2,2,\"" + printBean.getFromPhone() + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 380 + "," + 755 + ",\"FONT001\",0,2,2,\"（通洗，月结客户）\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT " + 110 + "," + 785 + ",\"FONT001\",0,2,2,\"" + printBean.getFromAddr() + "\"" + '\n'));

                // yValue is now 830, the row with cargo, payment mode and weight. weight is
                // printed as given, followed by "KG".
                yValue = yValue + 100;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + maxX + ",+" + 1005 + ",1" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 55,865,\"FONT001\",0,2,2,\"托寄物：衣物\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 255,865,\"FONT001\",0,2,2,\"付款方式：" + payPriceMode + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 535,865,\"FONT001\",0,2,2,\"计费重量：" + weight + "KG\"" + '\n'));

                tscusbActivity.sendcommand(convertGBK("TEXT 55,935,\"FONT001\",0,2,2,\"" + printBean.getRemark() + "\"" + '\n'));

                // yValue is now 1005, the bottom row. The sender company is on the left, and the
                // order number barcode is on the right.
                yValue = yValue + 175;
                tscusbActivity.sendcommand(convertGBK("BOX " + xValue + "," + yValue + "," + (xValue + 260) + ",+" + maxY + ",1" + '\n'));
                // Company names of eight or more characters are cut to their first eight. Shorter
                // names print whole.
                if (printBean.getFromCompany().length() >= 8) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 70,1080,\"FONT001\",0,2,2,\"" + printBean.getFromCompany().substring(0, 8) + "\"" + '\n'));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 70,1080,\"FONT001\",0,2,2,\"" + printBean.getFromCompany() + "\"" + '\n'));
                }
                tscusbActivity.sendcommand(convertGBK("BOX " + (xValue + 260) + "," + yValue + "," + maxX + ",+" + maxY + ",1" + '\n'));

                tscusbActivity.sendcommand(convertGBK("BARCODE 355,1035,\"128\",100,0,0,3,1,\"" + printBean.getOrderNo() + "\"" + '\n'));
                tscusbActivity.sendcommand(convertGBK("TEXT 365,1145,\"FONT001\",0,2,2,\"订单号 " + printBean.getOrderNo() + "\"" + '\n'));
                tscusbActivity.sendcommand("PRINT 1" + '\n');
                // The next parcel is drawn on the same open port. The port is closed only once, in
                // the finally block, after the last label.
                firstCnt++;
            }
        } catch (Exception e) {
            // Any failure, such as a missing sub number or a null field, shows the printer_error
            // toast. Labels that were already printed are not undone.
            T.show(Utils.getContext().getString(R.string.printer_error));
        } finally {
            closePort(tscusbActivity);
        }
    }

}
