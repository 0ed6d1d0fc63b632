/*
 * Handles a printer attached over USB: onCreate reads the device passed in the intent and logs its
 * name and ids. It then posts a MembershipCardEvent print message carrying two string resources
 * chosen by vendor and product id, and finishes. When no device is passed it shows a toast instead
 * and still finishes. onViewClicked serves the test buttons, either filling a PrintInfo with
 * sample values for the TSC label layouts or sending demo barcode commands through the printer
 * field.
 */
package com.zaldelor.cashregister.printer;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralarex.sdk.barcodeprinter.BarcodePrinter;
import com.bralarex.sdk.barcodeprinter.connection.PrinterConnection;
import com.bralarex.sdk.barcodeprinter.emulation.pplz.PPLZ;
import com.bralarex.sdk.barcodeprinter.emulation.pplz.PPLZBarCodeType;
import com.bralarex.sdk.barcodeprinter.emulation.pplz.PPLZOrient;
import com.bralarex.sdk.barcodeprinter.util.Encoding;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PrinterConnTipActivity extends BaseActivity {
    @BindView(R.id.exitPrinterTip)
    Button mExitPrinterTip;
    /**
     * Barcode printer whose emulation supplies the barcode and setup helpers; the bralarexPrint
     * case reaches it through getEmulation() for every command it sends.
     */
    protected BarcodePrinter<PrinterConnection, PPLZ> printer;
    /**
     * Shared helper, taken from PrinterHelper.getInstance() in onCreate.
     */
    PrinterHelper mPrinterHelper = null;
    private UsbDevice usbDevice;
    @BindView(R.id.tipInfo)
    TextView mTipInfo;
    @BindView(R.id.tsc244PrintTest)
    Button mTsc244PrintTest;
    @BindView(R.id.tsc247PrintTest)
    Button mTsc247PrintTest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_conn_tip);
        ButterKnife.bind(this);

        mPrinterHelper = PrinterHelper.getInstance();
        // The device arrives as a Parcelable extra under the key device; without it, the else
        // branch shows a toast.
        usbDevice = getIntent().getParcelableExtra("device");
        if (usbDevice != null) {
            String deviceName = usbDevice.getDeviceName();
            L.i("FileName: " + deviceName);

            // The product and vendor ids logged here are the values the branches below compare
            // against.
            int productId = usbDevice.getProductId();
            L.i("ProductId: " + productId);

            int vendorId = usbDevice.getVendorId();
            L.i("VendorId: " + vendorId);

            // Tell the listeners which printer type was attached, by USB vendor and product id
            if (vendorId == 34918 && productId == 256) {
                // Only the first branch whose vendor and product id both match runs; it puts two
                // string resources under param1 and param2 and posts them with Message.print, and
                // an id pair matching no branch posts nothing.
                Map map = new HashMap();
                map.put("param1", Utils.getContext().getResources().getString(R.string.receipt_code));
                map.put("param2", Utils.getContext().getResources().getString(R.string.receipt_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            } else if (vendorId == 4611 && productId == 294) {
                Map map = new HashMap();
                map.put("param1", Utils.getContext().getResources().getString(R.string.wash_code));
                map.put("param2", Utils.getContext().getResources().getString(R.string.wash_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            } else if (vendorId == 4611 && productId == 294) {
                Map map = new HashMap();
                map.put("param1", Utils.getContext().getResources().getString(R.string.bralarex_code));
                map.put("param2", Utils.getContext().getResources().getString(R.string.bralarex_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            } else if (vendorId == 4611 && productId == 370) {
                Map map = new HashMap();
                map.put("param1", Utils.getContext().getResources().getString(R.string.tag_code));
                map.put("param2", Utils.getContext().getResources().getString(R.string.tag_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            } else if (vendorId == 4611 && productId == 323) {
                Map map = new HashMap();
                map.put("param1", Utils.getContext().getResources().getString(R.string.tag_code2));
                map.put("param2", Utils.getContext().getResources().getString(R.string.tag_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            } else if (vendorId == 4611 && productId == 310) {
                Map map = new HashMap();
                // This branch reads param1 through the activity's own getString rather than
                // through the Utils context.
                map.put("param1", getString(R.string.detailed));
                map.put("param2", Utils.getContext().getResources().getString(R.string.tag_print));
                MembershipCardEvent.postHasData(MembershipCardEvent.Message.print, map);
            }
        } else {
            T.show("未检测到连接设备");
        }
        // finish() runs on both paths, so the activity closes right after onCreate.
        finish();
    }

    /**
     * Nothing is set up here; views are bound by ButterKnife in onCreate.
     */
    @Override
    protected void initView() {

    }

    @OnClick({R.id.tsc244PrintTest, R.id.tsc247PrintTest, R.id.bralarexPrint, R.id.exitPrinterTip})
    public void onViewClicked(View view) {
        // A fresh PrintInfo is built on each click, so values from one test never carry into the
        // next.
        PrintInfo info = new PrintInfo();
        switch (view.getId()) {
            // Fills only the fields this sample uses and sends them to printTsc244; every other
            // PrintInfo field keeps its default.
            case R.id.tsc244PrintTest:
                info.mGoodsName = "腰带";
                info.mOrderNum = "UW20170504338178";
                info.mTotalCount = "11";
                info.mReciveClothesDatetime = "05-04 14:34";
                info.mClothesBarcode = "18042036127164";
                info.mShopName = "示例店";
                info.mShopNum = "145";
                info.mTransportNum = "22";
                PrinterHelper.getInstance().printTsc244(info);
                break;
            case R.id.tsc247PrintTest:

                // Sample values for the second label layout, marking this as item 1 of 6, with the
                // attachment, transport and barcode fields set.
                info.mGoodsName = "羽绒服（短）";
                info.mOrderInfo = "UW20170509610458 清洗 ￥19.00";
                info.mCurrentIndex = "1";
                info.mTotalCount = "6";
                info.mAttachGoods = "附件 领子/帽子";
                info.mAttachInfo = "黑色/磨损/色斑";
                info.mAttachService = "无";
                info.mShopName = "示例店";
                info.mShopNum = "145";
                info.mTransportNum = "47";
                info.mTransportName = "13800000000张三";
                info.mClothesBarcode = "1453814194229";
                break;
            case R.id.bralarexPrint:
                try {
                    byte[] data;
                    // Each sample string is turned into UTF-8 bytes before being handed to the
                    // barcode call.
                    Encoding encoding = Encoding.UTF_8;
                    // All three barcodes share the horizontal position, rotation, bar width and
                    // height; only the vertical position changes, stepping by 150 to give 50, 200
                    // and 350.
                    final int HORIZONTAL = 50;
                    final int VERTICAL = 50;
                    final int ROTATION = 5;
                    final int BIN_WIDTH = 13;
                    final int BAR_HEIGHT = 50;

                    data = encoding.getBytes("23456");
                    // The first barcode uses Code 39 with a short numeric string; the next two use
                    // Code 128.
                    printer.getEmulation().getBarcodeUtil()
                            .printOneDBarcode(HORIZONTAL, VERTICAL,
                                    PPLZOrient.Clockwise_0_Degrees, ROTATION,
                                    BIN_WIDTH, BAR_HEIGHT,
                                    PPLZBarCodeType.Code_39, 1, data, 'N',
                                    'Y',
                                    'N',
                                    'N',
                                    'N');
                    data = encoding.getBytes("01234567890123456789");
                    printer.getEmulation().getBarcodeUtil()
                            .printOneDBarcode(HORIZONTAL, VERTICAL + 150,
                                    PPLZOrient.Clockwise_0_Degrees, ROTATION,
                                    BIN_WIDTH, BAR_HEIGHT,
                                    PPLZBarCodeType.Code_128, 1, data, 'Y',
                                    'N',
                                    'N',
                                    'N',
                                    'N');
                    data = encoding.getBytes(">9123$%&");
                    printer.getEmulation().getBarcodeUtil()
                            .printOneDBarcode(HORIZONTAL, VERTICAL + 300,
                                    PPLZOrient.Clockwise_0_Degrees, ROTATION,
                                    BIN_WIDTH, BAR_HEIGHT,
                                    PPLZBarCodeType.Code_128, 1, data, 'Y',
                                    'N',
                                    'N',
                                    'N',
                                    'N');

                    // The label length and print-out settings are sent after the three barcode
                    // commands.
                    printer.getEmulation().getSetUtil().setLabelLength(500);
                    printer.getEmulation().getSetUtil()
                            .setPrintOut(1, 0, 1, false);

                } catch (Exception ex) {
                    // Any failure is only logged under the "bralarex_demo" tag.
                    Log.e("bralarex_demo", null, ex);
                }
                break;
            case R.id.exitPrinterTip:
                // The exit button simply closes the activity.
                finish();
                break;
        }
    }
}
