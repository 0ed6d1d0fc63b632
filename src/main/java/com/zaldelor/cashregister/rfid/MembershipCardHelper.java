/*
 * A lazily created singleton that sends member-card operations to a reader. To read the user id,
 * it uses the USB reader helper when CheckUsbDeviceUtils finds a connected card reader. Otherwise
 * it opens the serial port and reads block 4 through RfidHelper. Binding (a card scan) and writing
 * always go through RfidHelper. onDestroy clears the singleton and closes the serial port if
 * RfidHelper was used, so the next getInstance starts fresh.
 */
package com.zaldelor.cashregister.rfid;

import android.hardware.usb.UsbDevice;

import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;

public class MembershipCardHelper {

    private RfidHelper mRfidHelper;

    private UsbrfidreaderHelper mUsbrfidreaderHelper;

    public static MembershipCardHelper mMembershipCardHelper = null;

    /**
     * The card block that holds the user id. Both the serial read and the write use it.
     */
    private int mUserIdStoreBlockIndex = 4;

    public String mCardId = "";

    public String mUserId = "";

    public static MembershipCardHelper getInstance() {
        if (mMembershipCardHelper == null) {
            mMembershipCardHelper = new MembershipCardHelper();
        }
        return mMembershipCardHelper;
    }

    public void readUserId() {
        UsbDevice mUsbDevice = CheckUsbDeviceUtils.getConnectCardReader();
        if (mUsbDevice != null) {
            mUsbrfidreaderHelper = UsbrfidreaderHelper.getInstance();
            mUsbrfidreaderHelper.readRfid();
        } else {
            mRfidHelper = RfidHelper.getInstance();
            // The serial port is opened before the read. openSerialPort returns at once if the
            // port is already open.
            RfidHelper.getInstance().openSerialPort();
            mRfidHelper.readRfid(mUserIdStoreBlockIndex);
        }
    }

    public void bindCard() {
        mRfidHelper = RfidHelper.getInstance();
        mRfidHelper.scanCard();
    }


    /**
     * Unlike readUserId, this does not open the serial port, so openSerialPort must have run
     * first. Otherwise sendCmd finds no output stream and only logs.
     */
    public void writeCard(String writeData) {
        mRfidHelper = RfidHelper.getInstance();
        mRfidHelper.writeRfid(writeData, mUserIdStoreBlockIndex);
    }

    /**
     * closeSerialPort also clears the RfidHelper singleton, so the next reader use builds a new
     * one with its key and pending-command queue reset.
     */
    public void onDestroy() {
        mMembershipCardHelper = null;
        if (mRfidHelper != null) {
            mRfidHelper.closeSerialPort();
            mRfidHelper = null;
        }
        if (mUsbrfidreaderHelper != null) {
            mUsbrfidreaderHelper = null;
        }
    }


}
