/*
 * Answers which USB devices are attached by asking PrinterHelper for a device with a given vendor
 * and product id. The card reader is found by a separate scan of the USB device list that excludes
 * both printer vendors.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zaldelor.cashregister.printer.PrinterHelper;

/**
 * Which USB devices are plugged in, by vendor/product id: GP80 receipt printer 34918/256; TSC
 * wash-label printers 4611/294 and 4611/310 (T210E); TSC 244 label printers 4611/370 and
 * 4611/323. Any other device is taken as the card reader.
 */
public class CheckUsbDeviceUtils {

    private static final int GP_VENDOR = 34918;
    private static final int TSC_VENDOR = 4611;

    private static boolean has(int vendorId, int productId) {
        // A device counts as attached only when PrinterHelper finds one with exactly this vendor
        // and product pair.
        return PrinterHelper.getInstance().getSpecialPrinter(vendorId, productId) != null;
    }

    public static boolean isReceipt() {
        return has(GP_VENDOR, 256);
    }

    public static boolean isWashprinter() {
        // The T210E id 310 is included, so isWashprinter is also true when only a T210E is
        // attached.
        return has(TSC_VENDOR, 294) || has(TSC_VENDOR, 310);
    }

    public static boolean isT210EWashprinter() {
        return has(TSC_VENDOR, 310);
    }

    public static boolean isTSCprinter() {
        return has(TSC_VENDOR, 370) || has(TSC_VENDOR, 323);
    }

    /** The first attached device that is none of the printers above, or null. */
    public static UsbDevice getConnectCardReader() {
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            // Only the vendor is compared, so no device from either printer vendor is ever
            // returned as the card reader. The device list is a map, so which qualifying device
            // comes first is not fixed.
            if (device.getVendorId() != GP_VENDOR && device.getVendorId() != TSC_VENDOR) {
                return device;
            }
        }
        return null;
    }
}
