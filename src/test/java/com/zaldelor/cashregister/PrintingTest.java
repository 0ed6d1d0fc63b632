/*
 * Drives the app's printing paths after login and checks what reached each printer by reading that
 * printer library's log tag through printed and ShadowLog. Each test first sets up the hardware
 * with attachUsb (and, once, sunmiTerminal). It then logs in, opens a screen with openTile or
 * stockIn, clicks a print control and waits for the output. The USB receipt tests follow one flow.
 * A device registered without permission makes the app create a broadcast PendingIntent on
 * Constant.USB_RECEIPT_ACTION. permissionRequest finds that intent and answer delivers the
 * system's reply to it. Logs build up within a test, so ShadowLog.clear is needed to read a later
 * print job alone.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import com.example.tscdll.TSCUSBActivity;
import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.giveSend.GiveSendFragment;
import com.zaldelor.cashregister.ui.giveSend.PrintExpressFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.ui.packPackag.PackageFragment;
import com.zaldelor.cashregister.ui.racking.RackingFragment;
import com.zaldelor.cashregister.ui.sendFactory.FactoryTabFragment;
import com.zaldelor.cashregister.ui.sendFactory.sendFactoryFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;
import woyou.aidlservice.jiuiv5.WoyouPrinterService;

/** Receipts and batch slips, labels and tag scanning, as the printers' stand-ins log them. */
public class PrintingTest extends AppTest {

    /** The receipt printer plugged in without the app's permission yet. */
    private static UsbDevice receiptPrinterWithoutPermission() {
        UsbDevice device = attachUsb(34918, 256);
        // Passing false registers the device as attached but not permitted, so the app has to ask
        // for permission before it can print.
        shadowOf(usb()).addOrUpdateUsbDevice(device, false);
        return device;
    }

    private static UsbManager usb() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    /** The permission request the app is waiting on: its broadcast, carrying the receipt. */
    private static PendingIntent permissionRequest() {
        // FLAG_NO_CREATE returns null unless the app has already made a matching PendingIntent.
        // Intent matching ignores extras, so this finds the app's request whichever receipt it
        // carries; the request code 0 and the action must equal the app's.
        return PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent(Constant.USB_RECEIPT_ACTION), PendingIntent.FLAG_NO_CREATE);
    }

    /** The system's answer to the request, as it delivers it. */
    private static void answer(PendingIntent request, UsbDevice device, boolean granted) throws Exception {
        // send fills the empty template intent into the saved one and merges the extras. The
        // receiver therefore gets the device and the grant flag alongside the app's own extras,
        // such as printInfo.
        request.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        // An already-true condition makes waitFor only a settling step; callers read the printer
        // log right after, so the receiver's printing must have run by then.
        waitFor(() -> true);
    }

    /** On the Sunmi terminal: the order detail's receipt and a factory bag's slip go to the built-in printer. */
    @Test
    public void sunmiPrintsTheReceiptAndTheBatchSlipOnItsOwnPrinter() throws Exception {
        sunmiTerminal();
        // a receipt printer on the USB is not used on this terminal
        attachUsb(34918, 256);
        MainActivity main = login();
        // The print service must be bound before the print button is pressed, or the receipt would
        // have nowhere to go.
        waitFor(() -> MainActivity.getPrintService() != null);
        OrderManageFragment orders = OrderListTest.orders(main);
        OrderListTest.search(orders, "XD000101");
        click(OrderListTest.rows(orders).getChildAt(0));
        View detail = ((OrderQuiryDetailFragment) top(main)).getView();
        waitFor(() -> "XD000101".equals(text(detail, R.id.orderNo)));
        click(detail.findViewById(R.id.printers_btn));
        // commitPrinterBuffer ends a receipt, so waiting for it means the whole receipt is in the
        // log before it is read.
        waitFor(() -> printed(WoyouPrinterService.TAG).contains("commitPrinterBuffer"));
        String receipt = printed(WoyouPrinterService.TAG);
        // Totals traced: 18.00 + 40.50 + 0.00 = 58.50, less the 10.00 coupon gives the 48.50 paid.
        assertTrue(receipt, receipt.contains("printText XD000101\n")
                && receipt.contains("printBarCode XD000101")
                && receipt.contains("[衬衫 YW000201, ￥18.00]")
                && receipt.contains("[羽绒服 YW000202, ￥40.50]")
                && receipt.contains("[帽子 PJ000301, ￥0.00]")
                && receipt.contains("衣物总额：58.50") && receipt.contains("优惠卷：10.00")
                && receipt.contains("已付金额：48.50") && receipt.contains("付款状态：已支付")
                && receipt.contains("客户:13912345678 王芳") && receipt.contains("折扣：90%  余额：￥600.00"));
        // An empty GpDevice log proves nothing went to the attached USB printer.
        assertTrue(ShadowLog.getLogsForTag(GpDevice.TAG).isEmpty());

        // the bag slip, twice, with the bag's counts
        ShadowLog.clear();
        // Two backs leave the order detail and then the order list, so only the main entry stays
        // on the back stack.
        main.onBackPressed();
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        sendFactoryFragment send = openTile(main, 3, sendFactoryFragment.class);
        click(send.getView().findViewById(R.id.look_factory));
        FactoryTabFragment tabs = find(main.getSupportFragmentManager(), FactoryTabFragment.class);
        // The first child fragment of the tabs is the page searched here.
        View all = tabs.getChildFragmentManager().getFragments().get(0).getView();
        // rowWith gives a negative index until the row for RC000401 has loaded.
        waitFor(() -> FactoryTest.rowWith(all, R.id.code, "RC000401") >= 0);
        click(rows(all, R.id.recycler_view)
                .findViewHolderForAdapterPosition(FactoryTest.rowWith(all, R.id.code, "RC000401"))
                .itemView.findViewById(R.id.print_btn));
        // The expected counts come from the state, not fixed numbers: a product of type 1 counts
        // as a garment and any other type as an annex.
        State.BatchIn bag = state().batchInByCode("RC000401");
        int clothes = 0;
        int annexes = 0;
        for (State.OrderProduct p : state().orderProducts) {
            if (bag.id.equals(p.batchInId)) {
                clothes += p.type == 1 ? 1 : 0;
                annexes += p.type == 1 ? 0 : 1;
            }
        }
        String slip = printed(WoyouPrinterService.TAG);
        // split leaves one more piece than there are matches, so two slips give three pieces,
        // hence the minus one. Trailing empty pieces are dropped, which only matters if the log
        // ended with the phrase.
        assertEquals(slip, 2, slip.split("printText 入厂袋号：RC000401").length - 1);
        assertTrue(slip, slip.contains("printQRCode RC000401")
                && slip.contains("共" + (clothes + annexes) + "件")
                && slip.contains("衣服" + clothes + "件，附件" + annexes + "件"));
    }

    /** Over USB: without permission the receipt waits for it; once granted, the receiver prints it. */
    @Test
    public void usbReceiptPrintsOnceThePermissionIsGranted() throws Exception {
        UsbDevice printer = receiptPrinterWithoutPermission();
        MainActivity main = login();
        View v = stockIn(main, "XD000103").getView();
        click(v.findViewById(R.id.print_receipt_btn));
        // The request existing means the app asked for permission instead of printing.
        waitFor(() -> permissionRequest() != null);
        assertFalse(printed(GpDevice.TAG).contains("XD000103"));

        // The manager is granted permission before the reply is sent, so any permission check the
        // receiver makes passes.
        shadowOf(usb()).addOrUpdateUsbDevice(printer, true);
        answer(permissionRequest(), printer, true);
        String receipt = printed(GpDevice.TAG);
        assertTrue(receipt, receipt.contains("XD000103\n")
                && receipt.contains("T恤  YW000205") && receipt.contains("￥10.00")
                && receipt.contains("帆布鞋  YW000206") && receipt.contains("￥30.00")
                && receipt.contains("衣物总额：40.00") && receipt.contains("付款状态：未支付")
                && receipt.contains("客户:13687654321 刘洋") && receipt.contains("折扣：100%"));
        // An unpaid receipt leaves out the paid-amount line.
        assertFalse(receipt.contains("已付金额"));
    }

    /** Stock-in's print-all gives each garment's wash label, then its annexes', on the T210E printer. */
    @Test
    public void stockInPrintsEveryWashLabelOfTheOrder() throws Exception {
        attachUsb(4611, 310);
        MainActivity main = login();
        View v = stockIn(main, "XD000101").getView();
        click(v.findViewById(R.id.fragment_stockin_all_marking_btn));
        // The annex's label comes last, so its QR code appearing means the whole job has been
        // sent.
        ticking(() -> printed(TSCUSBActivity.TAG).contains("\"PJ000301\""));
        // One more tick lets any extra print job run, so the count below would catch a surplus
        // label.
        ticking(() -> true);
        String labels = printed(TSCUSBActivity.TAG);
        // Three labels are expected: two garments plus one annex.
        assertEquals(labels, 3, labels.split("PRINT 1").length - 1);
        int first = labels.indexOf("QRCODE 490,8,H,4,A,0,M2,\"YW000201\"");
        int second = labels.indexOf("QRCODE 490,8,H,4,A,0,M2,\"YW000202\"");
        int annex = labels.indexOf("QRCODE 490,8,H,4,A,0,M2,\"PJ000301\"");
        // The QR code positions prove the order: garments first, in order, then the annex.
        assertTrue(labels, first >= 0 && first < second && second < annex);
        assertTrue(labels, labels.contains("衬衫18.00  已") && labels.contains("羽绒服40.50  已")
                && labels.contains("附件:帽子") && labels.contains("*000101"));
    }

    /** A whole order passed in packing gets a QC tag label for each garment, on the 323 tag printer. */
    @Test
    public void packedOrderGetsATagLabelPerGarment() throws Exception {
        attachUsb(4611, 323);
        MainActivity main = login();
        View v = openTile(main, 9, PackageFragment.class).getView();
        click(v.findViewById(R.id.radio_button_order));
        enter(v, R.id.search_edit_text, "XD000140");
        waitFor(() -> "XD000140".equals(text(v, R.id.tv_odd)));
        // all passed, then their certificates
        click(v.findViewById(R.id.all_strike_btn));
        waitFor(() -> v.findViewById(R.id.b_strike_btn).getVisibility() == View.VISIBLE);
        click(v.findViewById(R.id.b_strike_btn));
        // The wait ends at two labels, one per garment of XD000140.
        waitFor(() -> printed(TSCUSBActivity.TAG).split("PRINT 1").length - 1 == 2);
        String labels = printed(TSCUSBActivity.TAG);
        // The annex PJ000340 gets no tag label.
        assertTrue(labels, labels.contains("单号：XD000140") && labels.contains("\"YW000240\"")
                && labels.contains("\"YW000241\"") && !labels.contains("\"PJ000340\""));
    }

    /** A garment's tag on the reader reaches the scan boxes of racking and of delivery, which look its order up. */
    @Test
    public void aTagOnTheReaderLooksItsOrderUpOnRackingAndDelivery() throws Exception {
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        MainActivity main = login();
        View racking = openTile(main, 11, RackingFragment.class).getView();
        // The same tag bytes are presented on both screens, so both must resolve to order
        // XD000140.
        ICReaderApi.presentTag(new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12, 0x40, 0x00, 0x00, 0x01});
        ticking(() -> "XD000140".equals(text(racking, R.id.tv_odd)));
        // The tag is lifted before leaving, so the delivery screen gets a fresh presentation.
        ICReaderApi.removeCard();

        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        GiveSendFragment send = openTile(main, 12, GiveSendFragment.class);
        View express = find(send.getChildFragmentManager(), PrintExpressFragment.class).getView();
        ICReaderApi.presentTag(new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12, 0x40, 0x00, 0x00, 0x01});
        ticking(() -> "XD000140".equals(text(express, R.id.tv_odd)));
    }

    /** No printer: nothing is asked or printed. A label printer without permission: the app says so. */
    @Test
    public void withoutAPrinterNothingPrintsAndALockedLabelPrinterIsReported() throws Exception {
        MainActivity main = login();
        View v = stockIn(main, "XD000101").getView();
        click(v.findViewById(R.id.print_receipt_btn));
        click(v.findViewById(R.id.fragment_stockin_all_marking_btn));
        ticking(() -> true);
        // No request means no USB permission was asked for without a receipt printer.
        assertNull(permissionRequest());
        assertTrue(ShadowLog.getLogsForTag(GpDevice.TAG).isEmpty());
        assertTrue(ShadowLog.getLogsForTag(TSCUSBActivity.TAG).isEmpty());

        UsbDevice labels = attachUsb(4611, 294);
        // The label printer is attached but not permitted, so the second print-all must stop and
        // show a message instead.
        shadowOf(usb()).addOrUpdateUsbDevice(labels, false);
        click(v.findViewById(R.id.fragment_stockin_all_marking_btn));
        waitFor(() -> "未找到标签打印机，请检查USB连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowLog.getLogsForTag(TSCUSBActivity.TAG).isEmpty());
    }

    /** A refused permission prints nothing, and the user is told to replug. */
    @Test
    public void refusedUsbPermissionPrintsNothing() throws Exception {
        UsbDevice printer = receiptPrinterWithoutPermission();
        MainActivity main = login();
        View v = stockIn(main, "XD000103").getView();
        click(v.findViewById(R.id.print_receipt_btn));
        waitFor(() -> permissionRequest() != null);
        PendingIntent request = permissionRequest();
        // The saved intent carries the pending receipt as the printInfo extra, so the receiver can
        // print it once permission arrives.
        assertNotNull(shadowOf(request).getSavedIntent().getSerializableExtra("printInfo"));
        answer(request, printer, false);
        assertFalse(printed(GpDevice.TAG).contains("XD000103"));
        assertEquals("小票打印机USB连接失败，请重新拔插", ShadowToast.getTextOfLatestToast());

        // the next receipt's request carries that receipt, not the refused one
        click(main.findViewById(R.id.left_control_menu_exit));
        // The refused receipt's extra is kept so it can be told apart by identity from the next
        // one.
        Object refused = shadowOf(request).getSavedIntent().getSerializableExtra("printInfo");
        click(stockIn(main, "XD000101").getView().findViewById(R.id.print_receipt_btn));
        // permissionRequest finds the same PendingIntent whatever its extras, so the wait is for
        // its saved intent to hold a different printInfo object.
        waitFor(() -> shadowOf(permissionRequest()).getSavedIntent().getSerializableExtra("printInfo") != refused);
        shadowOf(usb()).addOrUpdateUsbDevice(printer, true);
        answer(permissionRequest(), printer, true);
        String receipt = printed(GpDevice.TAG);
        // After the grant, only the new receipt prints; the refused one is not replayed.
        assertTrue(receipt, receipt.contains("XD000101\n") && !receipt.contains("XD000103"));
    }
}
