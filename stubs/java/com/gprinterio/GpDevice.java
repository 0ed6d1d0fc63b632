// Stand-in for the GPrinter SDK's USB device (com.gprinterio.GpDevice): opens the attached GPrinter receipt printer
// (USB vendor 34918) when the app holds permission for it, and logs the bytes it is sent under tag "GpPrinter".
package com.gprinterio;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Vector;

public class GpDevice {
    public static final String TAG = "GpPrinter";
    private static final int VENDOR_ID = 34918;

    private UsbDevice device;

    public void openUSBPort(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice d : manager.getDeviceList().values()) {
            if (d.getVendorId() == VENDOR_ID && manager.hasPermission(d)) {
                device = d;
                return;
            }
        }
        Log.w(TAG, "no GPrinter USB printer with permission");
    }

    public boolean isDeviceOpen() {
        return device != null;
    }

    /** Logs the data as text where printable (GB18030), control bytes as hex in brackets. */
    public void sendDataImmediately(Vector<Byte> data) {
        if (device == null) {
            Log.w(TAG, "port not open, " + data.size() + " bytes dropped");
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        // The bytes are only logged and never written to the device, unlike the SDK, which sends
        // them to the printer.
        StringBuilder out = new StringBuilder();
        int start = 0;
        for (int i = 0; i <= bytes.length; i++) {
            if (i < bytes.length && ((bytes[i] & 0xFF) >= 0x20 || bytes[i] == '\n')) {
                continue;
            }
            out.append(new String(bytes, start, i - start, Charset.forName("GB18030")));
            if (i < bytes.length) {
                out.append(String.format("[%02X]", bytes[i]));
            }
            start = i + 1;
        }
        Log.i(TAG, out.toString());
    }
}
