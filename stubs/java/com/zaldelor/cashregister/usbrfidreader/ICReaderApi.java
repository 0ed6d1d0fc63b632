// Stand-in for the USB RFID card reader's vendor API (ICReaderApi): answers with the card or tag the host presented
// (presentCard / presentTag / removeCard), and "no card" otherwise.
package com.zaldelor.cashregister.usbrfidreader;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class ICReaderApi {
    /** Return code for success; any other value is an error. */
    private static final int OK = 0;
    /** Return code when no card or tag is in the field. */
    private static final int NO_CARD = 1;

    private static byte[] m1Memory;
    private static byte[] tagUid;

    /** Puts a MIFARE Classic 1K card on the reader whose memory holds data from block firstBlock on (16 bytes a block). */
    public static void presentCard(int firstBlock, byte[] data) {
        m1Memory = new byte[1024];
        System.arraycopy(data, 0, m1Memory, firstBlock * 16, data.length);
    }

    /** Puts an ISO15693 tag with this 8-byte UID (in the order the reader reports it) on the reader. */
    public static void presentTag(byte[] uid) {
        tagUid = uid.clone();
    }

    /** Takes the card and the tag away. */
    public static void removeCard() {
        m1Memory = null;
        tagUid = null;
    }

    /** Opens the reader; like a real open, it fails without USB permission. */
    public ICReaderApi(UsbDevice device, UsbManager manager) {
        if (!manager.hasPermission(device)) {
            throw new SecurityException("no permission for USB device " + device.getDeviceName());
        }
    }

    /** Reads blkNum blocks from blkAddr of a MIFARE card into out (the stand-in card accepts any key). */
    public int API_PCDRead(byte mode, byte blkAddr, byte blkNum, byte[] key, byte[] out) {
        if (m1Memory == null) {
            return NO_CARD;
        }
        System.arraycopy(m1Memory, blkAddr * 16, out, 0, blkNum * 16);
        return OK;
    }

    /**
     * ISO15693 inventory: cardnum[0] is the number of tags found; recbuf holds the tag's response flags, DSFID and
     * 8-byte UID.
     */
    public int API_ISO15693_Inventory(byte flag, byte afi, byte[] psd, byte[] cardnum, byte[] recbuf) {
        if (tagUid == null) {
            cardnum[0] = 0;
            return NO_CARD;
        }
        cardnum[0] = 1;
        recbuf[0] = 0;
        recbuf[1] = 0;
        System.arraycopy(tagUid, 0, recbuf, 2, 8);
        return OK;
    }
}
