// Stand-in for the TSC label printer SDK (com.example.tscdll.TSCUSBActivity): opens the USB printer the app found
// (permission required, as on a device) and logs the TSPL commands it is sent under tag "TscPrinter".
package com.example.tscdll;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.nio.charset.Charset;

public class TSCUSBActivity {
    public static final String TAG = "TscPrinter";

    private UsbDevice device;

    public String openport(UsbManager manager, UsbDevice device) {
        if (!manager.hasPermission(device)) {
            throw new SecurityException("no permission for USB device " + device.getDeviceName());
        }
        this.device = device;
        return "1";
    }

    public String sendcommand(String command) {
        if (device == null) {
            return "-1";
        }
        // The command is only logged and never written to the USB device, unlike the SDK, which
        // sends it to the printer.
        Log.i(TAG, command.trim());
        return "1";
    }

    public String closeport() {
        device = null;
        return "1";
    }

    /** Byte commands are GBK text (TSPL with Chinese). */
    public String sendcommand(byte[] command) {
        return sendcommand(new String(command, Charset.forName("GBK")));
    }
}
