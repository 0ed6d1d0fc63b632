/*
 * Attaches USB devices by id pair and checks how CheckUsbDeviceUtils sorts them: the printer
 * checks look at the whole attached set, and getConnectCardReader skips the printer pairs and
 * returns the other device.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.usb.UsbDevice;

import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;

import org.junit.Test;

public class UsbDevicesTest extends AppTest {

    @Test
    public void printersAreToldApartByTheirIds() {
        attachUsb(34918, 256);
        attachUsb(4611, 310);
        assertTrue(CheckUsbDeviceUtils.isReceipt());
        assertTrue(CheckUsbDeviceUtils.isWashprinter());
        assertTrue(CheckUsbDeviceUtils.isT210EWashprinter());
        assertFalse(CheckUsbDeviceUtils.isTSCprinter());
        // printers are never taken for the card reader
        assertNull(CheckUsbDeviceUtils.getConnectCardReader());
        // With 4611/310 attached the TSC check is false. Adding 4611/370 turns it true, so the
        // second number of the pair decides.
        attachUsb(4611, 370);
        assertTrue(CheckUsbDeviceUtils.isTSCprinter());
    }

    @Test
    public void anyOtherDeviceIsTheCardReader() {
        attachUsb(34918, 256);
        UsbDevice reader = attachUsb(1285, 0x5050);
        assertEquals(reader.getDeviceName(), CheckUsbDeviceUtils.getConnectCardReader().getDeviceName());
        // Without 4611/310 attached the wash check is false, even though 34918/256 is present.
        assertFalse(CheckUsbDeviceUtils.isWashprinter());
    }
}
