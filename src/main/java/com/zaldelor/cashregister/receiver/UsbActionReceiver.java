/*
 * Prints a receipt when a broadcast carries one. Only the USB receipt action is handled: the
 * serialized ReceiptBean under "printInfo" is passed to the PrinterReceipt singleton together with
 * a new GpDevice.
 */
package com.zaldelor.cashregister.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.printer.PrinterReceipt;

/**
 * Usb权限广播接收类
 */
public class UsbActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from reading the extra or from printing is caught and its stack trace
        // printed, so onReceive never throws.
        try {
            String action = intent.getAction();
            if (Constant.USB_RECEIPT_ACTION.equals(action)) {
                ReceiptBean printInfo = (ReceiptBean) intent.getSerializableExtra("printInfo");
                // If the extra is missing or not set, nothing is printed.
                if (printInfo != null){
                    PrinterReceipt.getInstance().printBarcode(printInfo, new GpDevice());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
