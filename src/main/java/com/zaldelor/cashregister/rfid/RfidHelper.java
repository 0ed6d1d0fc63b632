/*
 * Drives an RFID card reader over a serial port. A command frame is built from a per-type byte
 * prefix and an optional block index. Data-carrying types then add the current key, a fixed-size
 * data field and an XOR check byte. Every frame ends with 0x03 and is written to the port. Each
 * sent type is queued in mCmdList. RecvThread reads the port about once a second and passes each
 * read to parseResult, which pairs it with the oldest queued type. The result is posted through
 * MembershipCardEvent or EventBus. openSerialPort must run before sending. closeSerialPort stops
 * the thread, closes the port and drops the singleton.
 */
package com.zaldelor.cashregister.rfid;

import android.util.Log;

import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.utils.L;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RfidHelper {
    private SerialPortHelper mSerialPortHelper = new SerialPortHelper();

    private Map<RfidCmdType, byte[]> mCmdMap = new HashMap<RfidCmdType, byte[]>();

    private InputStream mInputStream = null;

    private OutputStream mOutputStream = null;

    private static RfidHelper mRfidHelper = null;

    /**
     * This is true until openSerialPort succeeds. It makes a repeat open return early and ends the
     * receive loop.
     */
    public boolean mIsStop = true;

    public Thread mRecvThread;

    /**
     * Starts empty, so setRfidData puts no key bytes into frames until this array holds some.
     */
    private byte[] mKeyArray = new byte[] {};//初始长度为0

    /**
     * Holds the new key staged by modifyRfidKey. On a successful reply while mIsModifyKey is set,
     * it is copied into mKeyArray.
     */
    private byte[] mTempKeyArray = new byte[] {0, 0, 0, 0, 0, 0};

    /**
     * Set by modifyRfidKey and cleared by writeRfid. It picks which branch handles a write reply
     * in parseResult.
     */
    boolean mIsModifyKey = false;


    public enum RfidCmdType {
        RFID_CMD_TYPE_OPEN_CONTROLLER,
        RFID_CMD_TYPE_AUTO_SCAN,
        RFID_CMD_TYPE_SCAN_CARD,
        RFID_CMD_TYPE_READ_BLOCK_INFO,
        RFID_CMD_TYPE_WRITE_BLOCK_INFO,
        RFID_CMD_TYPE_INIT_WALLET,
        RFID_CMD_TYPE_READ_WALLET,
        RFID_CMD_TYPE_RECHARGE_WALLET,
        RFID_CMD_TYPE_PAYMENT_WALLET,
        RFID_CMD_TYPE_BACKUP_WALLET,
        RFID_CMD_TYPE_MODIFY_KEY,
    }

    /**
     * FIFO of sent command types. Each read from the port is matched to the head, so replies are
     * expected one per command and in send order.
     */
    private LinkedList<RfidCmdType> mCmdList = new LinkedList<>();

    /**
     * Runs until mIsStop is set or the thread is interrupted. It returns at once if there is no
     * input stream.
     */
    private class RecvThread extends Thread {
        @Override
        public void run() {
            Log.i("Debug:", "detect serial port start");
            L.i("!mIsStop && !isInterrupted()=" + !mIsStop + !isInterrupted());
            while(!mIsStop && !isInterrupted()) {
                // A new 64-byte buffer is used for each read, and each read is handed to
                // parseResult as one whole reply.
                byte[] buffer = new byte[64];
                if (mInputStream == null) return;

                int size;
                try {
                    // closeSerialPort sets mIsStop before interrupting. The loop still exits even
                    // though catching InterruptedException clears the interrupt flag.
                    Thread.currentThread().sleep(1000);
                    size = mInputStream.read(buffer);
                    if (size > 0) {
                        Log.i("Debug:","-------------------");
                        printHexArray(buffer, size);
                        parseResult(buffer, size);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            Log.i("Debug:", "detect serial port stop");
        }
    }

    /**
     * The command prefixes are built once per instance, so a new instance after closeSerialPort
     * has them again.
     */
    private RfidHelper() {
        initCmd();
    }

    /**
     * Clearing mRfidHelper means the next getInstance creates a new object, with an empty mCmdList
     * and the key reset.
     */
    public void closeSerialPort() {
        mIsStop = true;
        if (mRecvThread != null) {
            mRecvThread.interrupt();
        }
        mRecvThread = null;
        mSerialPortHelper.closePort();
        mRfidHelper = null;
    }

    /**
     * 耗时操作
     */
    public boolean openSerialPort() {
        // Opens the device at 9600 baud. On success it takes both streams, clears mIsStop and
        // starts RecvThread. It returns false without changing state if initPort fails.
        boolean ret = false;
        if (!mIsStop) {
            Log.i("Debug:","serial open already");
            return true;
        }
        if(mSerialPortHelper.initPort("", 9600)) {   //set device name
            ret = true;
        } else {
            Log.i("Error:","serial open failure");
            return false;
        }

        mInputStream = mSerialPortHelper.getInputStream();
        mOutputStream = mSerialPortHelper.getOutputStream();
        // mIsStop must be cleared before start, or run would leave its loop at once.
        mIsStop = false;
        mRecvThread = new RecvThread();
        mRecvThread.start();
        return ret;
    }

    /**
     * Registers the prefix bytes that sendCmd copies to the start of a frame for scan, read-block
     * and write-block commands.
     */
    private void initCmd() {
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_SCAN_CARD, new byte[] {});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO, new byte[] {});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO, new byte[] {});
    }

    /**
     * Carries the command type and the result text that are posted to subscribers.
     */
    public class RfidResultInfo {
        public RfidCmdType mRfidCmdType;
        public String mResultData;
    }

    public void parseResult(byte[] buffer, int length) {
        RfidResultInfo rfidResultInfo = new RfidResultInfo();
        // mResultData defaults to "1" and is overwritten only by the branches below.
        rfidResultInfo.mResultData = "1";
        // Data that arrives with no pending command is dropped without consuming anything.
        if (mCmdList.isEmpty()) return;

        RfidCmdType rfidCmdType = mCmdList.removeFirst();
        String result = "";
        switch (rfidCmdType) {
            case RFID_CMD_TYPE_SCAN_CARD:
                rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_SCAN_CARD;
                // Byte 3 of a reply is the status; zero means success. On success, bytes 5 to 8
                // are formatted and joined into the card id, and an update event is posted.
                if (buffer[3] != 0) {
                    result = "";
                    Log.i("Debug:", result);
                } else {
                    String carId = "";
                    for (int nIndex = 5; nIndex < 5 + 4; nIndex++) {
                        carId += String.format("", buffer[nIndex] & 0x00ff);
                    }
                    result = "寻卡成功  用户ID:" + carId;
                    Log.i("Debug:", result);
                    rfidResultInfo.mResultData = carId;
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.update,rfidResultInfo);
                }
                break;
            case RFID_CMD_TYPE_READ_BLOCK_INFO:
                rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO;
                if (buffer[3] != 0) {
                    rfidResultInfo.mResultData = "0";
                    result = "";
                    Log.i("Debug:", result);
                } else {
                    byte[] tempArray = new byte[16];
                    // A successful block read copies 16 bytes starting at offset 8 and decodes
                    // them with the platform default charset.
                    System.arraycopy(buffer, 8, tempArray, 0, 16);
                    String qrCode = new String(tempArray);
                    result = "读块成功 用户ID:" + qrCode;
                    Log.i("Debug:", result);
                    rfidResultInfo.mResultData = qrCode;
                }
                // A failed read ("0") posts notFound. Any decoded text other than "1" is posted as
                // an add event carrying that text.
                switch(rfidResultInfo.mResultData){
                    case "1":
                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.fali,"");
                        break;
                    case"0":
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                        break;
                    default:
                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.add,rfidResultInfo.mResultData);
                }
                break;
            case RFID_CMD_TYPE_WRITE_BLOCK_INFO:
                rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO;
                // The result of a write reply depends on both the status byte and mIsModifyKey.
                if (buffer[3] != 0) {
                    if (!mIsModifyKey) {
                        result = "";
                        Log.i("Debug:", result);
                    } else {
                        result = "";
                        Log.i("Debug:", result);
                    }
                } else {
                    if (!mIsModifyKey) {
                        result = "";
                        Log.i("Debug:", result);
                        // A successful plain block write posts the result string on the default
                        // EventBus.
                        EventBus.getDefault().post(result);
                    } else {
                        result = "密钥修改成功";
                        Log.i("Debug:", result);
                        // Copies as many bytes of the staged key as mKeyArray can hold.
                        System.arraycopy(mTempKeyArray, 0, mKeyArray, 0, mKeyArray.length);
                        printHexArray(mKeyArray, mKeyArray.length);
                    }
                }
                break;
            default: {
                result = "";
                Log.i("Debug:", result);
            }
            break;
        }
    }

    /**
     * XORs bytes 1 to dataLength-1, skipping byte 0. For example, bytes {b0, 0x01, 0x02, 0x04}
     * with length 4 give 0x07.
     */
    public byte getCheckCode(byte[] dataArray, int dataLength) {
        byte result = 0;
        for (int i = 1; i < dataLength; i++) {
            result ^= dataArray[i];
        }
        return result;
    }

    /**
     * Logs the first dataLength bytes under the "Serial:" tag, followed by the system line
     * separator.
     */
    public void printHexArray(byte[] dataArray, int dataLength) {
        String str = "";
        for (int i = 0; i < dataLength; i++) {
            str += String.format("", dataArray[i] & 0x00ff);
        }
        String newline = System.getProperty("line.separator", "\n");
        str += newline;
        Log.i("Serial:", str);
    }

    /**
     * Layout is prefix, optional block byte, then for data types key + data + check byte, then
     * 0x03. Example: READ_BLOCK_INFO for block 4 with a P-byte prefix and no key gives prefix,
     * 0x04, check byte, 0x03, which is P+3 bytes. The whole frame must fit in 64 bytes.
     */
    public void sendCmd(RfidCmdType rfidCmdType, int blockIndex, byte[] writeData, int writeDataLength) {
        byte[] cmd = new byte[64];
        int index = 0;
        byte[] tempCmd = mCmdMap.get(rfidCmdType);
        System.arraycopy(tempCmd, 0, cmd, 0, tempCmd.length);
        index += tempCmd.length;

        // A block index of -1 means no block byte is added.
        if (blockIndex != -1) {
            cmd[index] = (byte)(blockIndex & 0xFF);
            index += 1;
        }

        // Open-controller, auto-scan and scan-card are not listed here, so their frames have no
        // key, data or check byte.
        switch (rfidCmdType) {
            case RFID_CMD_TYPE_READ_BLOCK_INFO:
            case RFID_CMD_TYPE_READ_WALLET:
                index = setRfidData(cmd, index, writeData, writeDataLength, 0);
                break;
            case RFID_CMD_TYPE_WRITE_BLOCK_INFO:
                index = setRfidData(cmd, index, writeData, writeDataLength, 16);
                break;
            case RFID_CMD_TYPE_INIT_WALLET:
                index = setRfidData(cmd, index, writeData, writeDataLength, 4);
                break;
            case RFID_CMD_TYPE_RECHARGE_WALLET:
                index = setRfidData(cmd, index, writeData, writeDataLength, 4);
                break;
            case RFID_CMD_TYPE_PAYMENT_WALLET:
                index = setRfidData(cmd, index, writeData, writeDataLength, 4);
                break;
            case RFID_CMD_TYPE_BACKUP_WALLET:
                index = setRfidData(cmd, index, writeData, writeDataLength, 0);
                break;
            case RFID_CMD_TYPE_MODIFY_KEY:
                index = setRfidData(cmd, index, writeData, writeDataLength, 16);
                printHexArray(writeData, writeDataLength);
                break;
        }

        // Every frame ends with the 0x03 terminator.
        byte[] endArray = new byte[] {0x03};
        System.arraycopy(endArray, 0, cmd, index, endArray.length);
        index += endArray.length;

        try {
            if (mOutputStream == null) {
                Log.i("Error:", "mOutputStream is null");
                return;
            }
            printHexArray(cmd, index);
            // The type is queued just before the write so that RecvThread can match the reply to
            // it. Nothing is queued if there is no output stream.
            mCmdList.add(rfidCmdType);
            mOutputStream.write(cmd, 0, index);
        } catch (Exception e) {
            Log.i("Error:", "send serial port data failure");
        }
    }

    /**
     * Appends mKeyArray, then exactly limitLength data bytes, then the check byte. It returns the
     * index after the check byte. Longer data is cut and shorter data is zero-padded; for example,
     * "12345" with limit 16 gives 5 data bytes and 11 zeros.
     */
    public int setRfidData(byte[] cmd, int offset, byte[] writeData, int writeDataLength, int limitLength) {
        int index = offset;
        System.arraycopy(mKeyArray, 0, cmd, index, mKeyArray.length);
        index += mKeyArray.length;
        for (int i = 0; i < limitLength; i++) {
            if (writeData != null && i < writeDataLength) {
                cmd[index + i] = writeData[i];
                continue;
            }
            cmd[index + i] = 0;
        }
        index += limitLength;

        // The check byte covers everything written so far except byte 0, including the prefix,
        // block and key.
        cmd[index] = getCheckCode(cmd, index);
        index += 1;

        return index;
    }

    /**
     * Like scanCard and openAutoScanCard, this sends only a prefix and terminator, since the block
     * index is -1.
     */
    public void openRfidController() {
        int blockIndex = -1;
        sendCmd(RfidCmdType.RFID_CMD_TYPE_OPEN_CONTROLLER, blockIndex, null, 0);
    }

    public void scanCard() {
        int blockIndex = -1;
        sendCmd(RfidCmdType.RFID_CMD_TYPE_SCAN_CARD, blockIndex, null, 0);
    }

    public void openAutoScanCard() {
        int blockIndex = -1;
        sendCmd(RfidCmdType.RFID_CMD_TYPE_AUTO_SCAN, blockIndex, null, 0);
    }

    public void readRfid(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO, blockIndex, null, 0);
    }

    public void writeRfid(String writeData, int blockIndex) {
        mIsModifyKey = false;
        // The string is encoded with the platform default charset. mIsModifyKey is cleared so the
        // reply is handled as a plain write.
        sendCmd(RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO, blockIndex, writeData.getBytes(), writeData.getBytes().length);
    }

    public void initRfidWallet(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_INIT_WALLET, blockIndex, null, 0);
    }

    public void readRfidWallet(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_READ_WALLET, blockIndex, null, 0);
    }

    /**
     * The amount is split into 4 bytes, least significant first. For example, 1000 (0x3E8) becomes
     * E8 03 00 00.
     */
    public void rechargeRfidWallet(int blockIndex, int money) {
        byte[] moneyArray = new byte[4];
        for (int i = 0; i < moneyArray.length; i++) {
            moneyArray[i] = (byte)(money & 0x000000ff);
            money >>= 8;
        }
        sendCmd(RfidCmdType.RFID_CMD_TYPE_RECHARGE_WALLET, blockIndex, moneyArray, moneyArray.length);
    }

    /**
     * Uses the same little-endian 4-byte amount encoding as recharge.
     */
    public void paymentRfidWallet(int blockIndex, int money) {
        byte[] moneyArray = new byte[4];
        for (int i = 0; i < moneyArray.length; i++) {
            moneyArray[i] = (byte)(money & 0x000000ff);
            money >>= 8;
        }
        sendCmd(RfidCmdType.RFID_CMD_TYPE_PAYMENT_WALLET, blockIndex, moneyArray, moneyArray.length);
    }

    /**
     * Uses the first six bytes of the new key at most. They go into a 16-byte data field and are
     * also staged in mTempKeyArray, which only becomes mKeyArray after a successful reply.
     */
    public void modifyRfidKey(int blockIndex, String newKey) {
        byte[] newKeyArray = newKey.getBytes();
        int newByteLength = newKey.getBytes().length;
        // An empty key is ignored, and mIsModifyKey stays unchanged.
        if (newByteLength <= 0) return;
        mIsModifyKey = true;
        byte[] writeData = new byte[16];
        System.arraycopy(newKeyArray, 0, writeData, 0, newByteLength > 6 ? 6 : newByteLength);

        // Zero-filling first makes a key shorter than six bytes come out zero-padded in the staged
        // copy.
        Arrays.fill(mTempKeyArray, (byte)0);
        System.arraycopy(newKeyArray, 0, mTempKeyArray, 0, newByteLength > 6 ? 6 : newByteLength);

        byte[] newVerifyKeyArray = new byte[] {};
        System.arraycopy(newVerifyKeyArray, 0, writeData, 6, 10);
        sendCmd(RfidCmdType.RFID_CMD_TYPE_MODIFY_KEY, blockIndex, writeData, writeData.length);
    }

    /**
     * Created lazily. After closeSerialPort clears the field, the next call builds a new instance.
     */
    public static RfidHelper getInstance() {
        if (mRfidHelper == null) {
            mRfidHelper = new RfidHelper();
        }
        return mRfidHelper;
    }

}
