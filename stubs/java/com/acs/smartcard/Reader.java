// Stand-in for the ACS smart card reader library (com.acs.smartcard.Reader): opens an attached ACS reader (USB vendor
// 0x072F) the app holds permission for; no card is ever in its slots, so card calls throw ReaderException.
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class Reader {
    private static final int CARD_ABSENT = 1;
    private static final int VENDOR_ACS = 0x072F;

    public interface OnStateChangeListener {
        void onStateChange(int slotNum, int prevState, int currState);
    }

    private final UsbManager manager;
    private UsbDevice device;

    public Reader(UsbManager manager) {
        this.manager = manager;
    }

    /**
     * The listener is dropped, unlike the ACS library, which calls it when a slot's card state
     * changes.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        // the slots never change state
    }

    public boolean isSupported(UsbDevice device) {
        return device.getVendorId() == VENDOR_ACS;
    }

    public void open(UsbDevice device) {
        if (!isSupported(device) || !manager.hasPermission(device)) {
            throw new IllegalArgumentException("cannot open " + device.getDeviceName());
        }
        this.device = device;
    }

    public void close() {
        device = null;
    }

    public boolean isOpened() {
        return device != null;
    }

    /**
     * Fixed at 2, whereas the ACS library reports the attached reader's slot count.
     */
    public int getNumSlots() {
        return 2;
    }

    public String getReaderName() {
        return device == null ? null : device.getProductName();
    }

    public byte[] getAtr(int slotNum) {
        return null;
    }

    public int getProtocol(int slotNum) {
        return 0;
    }

    public int getState(int slotNum) {
        return CARD_ABSENT;
    }

    public byte[] power(int slotNum, int action) throws ReaderException {
        throw new ReaderException("no card in slot " + slotNum);
    }

    public int setProtocol(int slotNum, int preferredProtocols) throws ReaderException {
        throw new ReaderException("no card in slot " + slotNum);
    }

    public int transmit(int slotNum, byte[] sendBuffer, int sendBufferLength, byte[] recvBuffer, int recvBufferLength) throws ReaderException {
        throw new ReaderException("no card in slot " + slotNum);
    }

    public int control(int slotNum, int controlCode, byte[] inBuffer, int inBufferLength, byte[] outBuffer, int outBufferLength) throws ReaderException {
        throw new ReaderException("reader does not answer control code " + controlCode);
    }
}
