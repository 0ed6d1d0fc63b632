/*
 * Reads membership cards from a USB reader and reports each outcome through MembershipCardEvent.
 * Both read paths get a reader from CheckUsbDeviceUtils, then branch on vendor and product ID: a
 * matching device is driven through the shared SunmiReader, and any other through a new
 * ICReaderApi. readRfid reads stored data once, starting at block 4, and decodes it as text.
 * readCardNum starts a Handler loop that calls postReadCardNum again and again to fetch card
 * numbers, until cancelReadCardNum or onDestroy clears it. The single instance from getInstance
 * holds the polling Handler, the sound pool and the last status in ret.
 */
package com.zaldelor.cashregister.usbrfidreader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.sunmi.reader.usbhid.SunmiReader;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;

public class UsbrfidreaderHelper {

    /**
     * Reader cached by readCardNum; postReadCardNum polls this device rather than looking it up
     * again.
     */
    private UsbDevice mUsbDevice;
    private SoundPool mSoundPool;

    public static UsbrfidreaderHelper mRfidHelper = null;
    private String secretKey;//秘钥
    /**
     * Sound ID returned by load in initSoundPool and passed to play in playCallSounds.
     */
    private int outgoing;
    public static SunmiReader sunmireader = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper, and the polling runnable runs on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Creates the helper and the shared SunmiReader together on the first call only; later callers
     * get the same Handler and sound pool.
     */
    public static UsbrfidreaderHelper getInstance() {
        if (mRfidHelper == null) {
            mRfidHelper = new UsbrfidreaderHelper();
            sunmireader=new SunmiReader();
        }
        return mRfidHelper;
    }

    private static final byte READ_MODE = 0x03;
    /**
     * Used with READ_MODE by API_PCDRead: four blocks of 16 bytes from block 4, which gives the
     * 64-byte read buffer.
     */
    private byte BlOCK_NUMBER = 0x04;
    private byte INITAL_ADDRESS = 0x04;

    private ICReaderApi mReaderApi;

    /**
     * Status of the latest SunmiReader call, shared by readRfid and postReadCardNum.
     */
    private int ret;

    /**
     * Posts add with the decoded text, notFound when there is no reader, the open fails or no card
     * answers, and fali if the ICReaderApi path throws; a nonzero SunmiReader block read posts
     * nothing.
     */
    public void readRfid() {
        UsbDevice mUsbDevice = CheckUsbDeviceUtils.getConnectCardReader();
        if (null != mUsbDevice) {
            if ((1285) == mUsbDevice.getVendorId() && (0x5050 == mUsbDevice.getProductId())) {
                if (!sunmireader.isOpen()) {
                    ret = sunmireader.open(Utils.getContext());
                    // Only results below -1 count as an open failure; -1 and above go on to the
                    // card check.
                    if (ret < -1)
                    {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                        return;
                    }
                }
                byte[] cardType = new byte[2];
                byte[] uid = new byte[10];
                ret = sunmireader.iso14443ACheckCard(false, uid, cardType);
                // On this path a positive result means a card answered.
                if (ret > 0) {
                    //块地址
                    byte blockAddr = 0x04;
                    byte[] blockData = new byte[16];
                    byte[] key = HexStringtoBytes("FFFFFFFFFFFF");
                    // Authenticates block 4 with the six-byte key parsed from the hex string; the
                    // read below then stores its own status in ret.
                    ret = sunmireader.iso14443AM1Auth((byte) 0x00, blockAddr, key);
                    //秘钥验证通过后，可以点击指令读取扇区相应值
                    ret = sunmireader.iso14443AM1ReadBlock(blockAddr, blockData);
                    if (ret == 0) {
                        // The 16 block bytes become 32 hex digits, and convertHexToString turns
                        // them back into characters, dropping zero bytes.
                        String str = BytestoHexString(blockData, blockData.length);
                        secretKey = convertHexToString(str);
                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, secretKey);
                    }
                } else {
                    MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                }
            } else {
                UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
                try {
                    mReaderApi = new ICReaderApi(mUsbDevice, mUsbManager);
                    byte[] sreaddata = new byte[16 * BlOCK_NUMBER];
                    byte[] snr = getByteArray("FFFFFFFFFFFF");
                    int stat = mReaderApi.API_PCDRead(READ_MODE, INITAL_ADDRESS, BlOCK_NUMBER, snr, sreaddata);
                    if (stat == 0) {
                        // Of the 64 bytes read, bytesToHexString turns the first 40 into 80 hex
                        // digits before they are decoded as text.
                        String str = bytesToHexString(sreaddata);
                        secretKey = convertHexToString(str);
                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, secretKey);
                    } else {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                    }
                } catch (Exception e) {
                    // Unlike the notFound cases, an exception here posts fali with the
                    // Read_card_failure text.
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.fali, Utils.getContext().getString(R.string.Read_card_failure));
                }
            }
        } else {
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
        }

    }

    /**
     * Builds a pool of at most two streams, routed as music, and loads the success sound;
     * SoundPool loads run asynchronously.
     */
    @SuppressLint("NewApi")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(2);
        //设置最多2个流
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPool = builder.build();
        outgoing = mSoundPool.load(Utils.getContext(), R.raw.success, 1);
    }

    /**
     * Does nothing if no reader is connected; otherwise it caches the reader, builds the sound
     * pool once and restarts polling.
     */
    public void readCardNum() {
        mUsbDevice = CheckUsbDeviceUtils.getConnectCardReader();
        if (null != mUsbDevice) {

            if (mSoundPool == null) {
                initSoundPool();
            }

            // Clearing pending callbacks first keeps only one polling loop alive when readCardNum
            // is called again.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postReadCardNum();
                    // The first read runs after 1000 ms, and each run reschedules itself 1500 ms
                    // later until the Handler's callbacks are cleared.
                    mHandler.postDelayed(this, 1500);
                }
            }, 1000);
        }
    }

    private int playCallSounds() {
        int streamId = -1;
        try {
            // If mSoundPool was never built, the exception is caught and -1 is returned.
            streamId = mSoundPool.play(outgoing, 1f, 1f, 1, 0, 1f);

        } catch (Exception e) {
        }
        return streamId;
    }

    public void cancelReadCardNum() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * One polling step. A found card is posted as add with its hex number, and no card posts
     * nothing. A missing reader or a SunmiReader open failure posts notFound, while an ICReaderApi
     * exception goes to T.show instead of an event.
     */
    public void postReadCardNum() {
        if (mUsbDevice != null) {
            if ((1285) == mUsbDevice.getVendorId() && (0x5050 == mUsbDevice.getProductId())) {
                if (!sunmireader.isOpen()) {
                    ret = sunmireader.open(Utils.getContext());
                    if (ret < -1) {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                        return;
                    }
                }
                byte[] uid = new byte[8];
                ret = sunmireader.iso15693CheckCard(false, uid);
                // Here 0 means a card was found, unlike the positive check in readRfid; the 8-byte
                // uid becomes 16 hex digits.
                if (ret == 0) {
                    String cardNumber = BytestoHexString(uid, uid.length);
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, cardNumber);
                }
            } else {
                UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
                try {
                    mReaderApi = new ICReaderApi(mUsbDevice, mUsbManager);
                    //盘存15693卡，返回卡片的数量和每卡的DSFID和UID
                    byte sflag = 0x02;
                    byte af = 0x00;
                    byte[] psd = new byte[16];
                    byte[] cardnum = new byte[1];
                    byte[] recbuffer = new byte[32];
                    int result = mReaderApi.API_ISO15693_Inventory(sflag, af, psd, cardnum, recbuffer);
                    if (result == 0) {
                        // Takes 9 bytes from index 1 of recbuffer, 18 digits once spaces are
                        // removed; substring(2) drops the first byte's two digits, so 16 digits
                        // are posted, and sound plays only then.
                        String cardNumber = showData(recbuffer, 1, 9).replace(" ", "").trim();
                        if (cardNumber.length() > 2) {
                            playCallSounds();
                            cardNumber = cardNumber.substring(2, cardNumber.length());
                            L.i("cardNumber=" + cardNumber);
                            MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, cardNumber);
                        }
                    }
                } catch (Exception e) {

                    T.show(Utils.getContext().getString(R.string.Read_card_failure));
                }
            }
        } else {
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
        }

    }

    /**
     * Formats len bytes from myData[start] as two-digit hex, each followed by a space, then
     * uppercases; start 1 with len 9 needs at least 10 bytes.
     */
    private String showData(byte[] myData, int start, int len) {
        StringBuffer mStringBuffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            mStringBuffer.append(String.format("%02x ", myData[i + start]));
        }
        return mStringBuffer.toString().toUpperCase();
    }


    /**
     * Deletes every character outside 0-9 and uppercase A-F, so lowercase digits vanish, then
     * parses pairs; "FFFFFFFFFFFF" gives six 0xFF bytes, and an odd digit count makes the last
     * substring throw.
     */
    private byte[] getByteArray(String str) {
        String regex = "[^0-9A-F]";
        str = str.replaceAll(regex, "");
        byte[] ans = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            ans[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
        }
        return ans;
    }

    /**
     * Each pair is the high digit shifted left four bits OR the low one, e.g. "ff" gives 15<<4|15
     * = 0xFF; an odd last digit is ignored because the array holds length/2 bytes.
     */
    private final byte[] HexStringtoBytes(String hexString) {
        hexString = hexString.toLowerCase();
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {
            byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }

    public final static String BytestoHexString(byte[] bArray, int len) {
        StringBuffer sb = new StringBuffer(len);
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF stops a negative byte from turning into ffffff80; a single digit
            // is padded, so 0x0A gives "0A".
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null; a non-empty array shorter than 40 bytes throws
        // ArrayIndexOutOfBoundsException in the loop.
        if (src == null || src.length <= 0) {
            return null;
        }
        // only the first 40 bytes are converted
        int[] tempBuffer = new int[40];
        for (int i = 0; i < 40; i++) {
            tempBuffer[i] = src[i] & 0xFF;
            String hv = Integer.toHexString(tempBuffer[i]).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Appends each nonzero pair as a char, so zero bytes vanish, e.g. "41004200" gives "AB"; the
     * length-1 bound skips a trailing odd digit.
     */
    public static String convertHexToString(String hex) {

        StringBuilder sb = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            if (decimal != 0) {
                //convert the decimal to character
                sb.append((char) decimal);
            }
        }
        return sb.toString();
    }
}
