/*
 * Drives a USB reader chosen by vendor and product id through Android's USB host API, and
 * exchanges framed commands with it in two protocols. open finds a matching device the app holds
 * permission for, takes its first interface, picks IN and OUT bulk or interrupt endpoints and
 * claims the interface; each exchange method first checks isOpened, and close releases everything.
 * The UM002 path wraps a command in STX, ETX, a length byte and a CRC-16, writes it to the OUT
 * endpoint and reads length-prefixed packets back. The T10 path wraps it in STX, a four-byte
 * length, an XOR byte and ETX, and moves the frame through HID feature reports on the control
 * pipe. Positive results are byte counts and negative ones are errors: -1 bad argument or state,
 * -2 device, transfer or check failure, -5 bad framing or report id, -6 buffer too small.
 */
package com.sunmi.reader.usbhid;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

public class HidReader {
    //入口参数：
    private int vid;
    private int pid;
    /**
     * First byte of every frame in both protocols; in UM002 frames ETX follows it directly, while
     * in T10 frames ETX closes the frame.
     */
    private byte STX; //协议控制字
    private byte ETX; //协议控制字
    private byte DLE; //协议控制字未使用
    //保留参数
    private UsbDevice usbDevice; //usb设备
    private UsbInterface usbInterface; //usb接口
    private UsbEndpoint usbEpIn;  //usb输入管道
    private UsbEndpoint usbEpOut;  //usb输出管道
    /**
     * Non-null only while the device is open, since a failed claim and close both reset it;
     * isOpened tests only this field, and read, write and the HID report helpers refuse to run
     * without it.
     */
    private UsbDeviceConnection hDevice; //设备句柄

    /**
     * 构造函数
     * vid和pid用于匹配USB设备
     * STX 控制字符开始
     * ETX 控制字符结束
     * DLE 控制字符用于连接，未使用
     */
    public HidReader(int vid, int pid, byte STX, byte ETX, byte DLE) {
        this.vid = vid;
        this.pid = pid;
        this.STX = STX;
        this.ETX = ETX;
        this.DLE = DLE;
    }

    /**
     * 判断该USB设备是否属于此HidReader
     */
    public boolean isSupported(UsbDevice device) {
        // A null device is never supported.
        if (device == null)
            return false;
        if ((device.getVendorId() != vid) || (device.getProductId() != pid))
            return false;
        return true;
    }

    /**
     * 打开，搜索所有此类的设备，按顺序连接
     *
     * @param context 上下文
     * @return 0  OK
     * -1 输入参数错误
     * -2 设备错误
     */
    public int open(Context context) {
        final String ACTION_USB_PERMISSION = "permission";
        if (context == null)
            return -1;

        UsbManager ume = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
        usbDevice = null;
        // Picks the first matching device for which permission is already held after asking;
        // requestPermission answers asynchronously, so a device the user has not yet granted is
        // skipped and open returns -2 until a call made after the grant.
        for (UsbDevice device : ume.getDeviceList().values()) { //寻找指定设备
            if (!isSupported(device))
                continue;

            ume.requestPermission(device, mPermissionIntent);
            if (ume.hasPermission(device)) {
                usbDevice = device;
                break;
            }
        }
        if (usbDevice == null)
            return -2;

        //寻找设备分接使用
        usbInterface = null;

        // Takes interface 0 only, since the loop breaks on its first pass; a device with no
        // interfaces leaves usbInterface null and open returns -2.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            usbInterface = usbDevice.getInterface(i);
            break;
        }
        if (usbInterface == null)
            return -2;

        //获取管道分配收发资源
        usbEpIn = null;
        usbEpOut = null;
        // Bulk and interrupt endpoints are treated alike, and when several share a direction the
        // last one listed wins; both directions must be found or open fails with -2.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
            if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                int nDir = usbEndpoint.getDirection();
                if (nDir == UsbConstants.USB_DIR_OUT) {
                    usbEpOut = usbEndpoint;
                } else if (nDir == UsbConstants.USB_DIR_IN) {
                    usbEpIn = usbEndpoint;
                }
            } else if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                int nDir = usbEndpoint.getDirection();
                if (nDir == UsbConstants.USB_DIR_OUT) {
                    usbEpOut = usbEndpoint;
                } else if (nDir == UsbConstants.USB_DIR_IN) {
                    usbEpIn = usbEndpoint;
                }
            }
        }
        if ((usbEpOut == null) || (usbEpIn == null))
            return -2;

        //打开设备，获取句柄
        hDevice = ume.openDevice(usbDevice);
        if (hDevice == null)
            return -2;

        // Tries a normal claim first, then a forced one that detaches the kernel driver; if both
        // fail the connection is closed and hDevice reset so isOpened stays false.
        if (hDevice.claimInterface(usbInterface, false) || hDevice.claimInterface(usbInterface, true))
            return 0;

        hDevice.close();
        hDevice = null;
        return -2;
    }

    /**
     * 关闭设备
     */
    public void close() {
        // Releases the interface before closing the connection; when nothing is open it only
        // clears the fields.
        if (hDevice != null) {
            hDevice.releaseInterface(usbInterface);
            hDevice.close();
        }
        hDevice = null;
        usbDevice = null;
        usbInterface = null;
        usbEpIn = null;
        usbEpOut = null;

    }

    /**
     * 判断设备是否打开
     */
    public boolean isOpened() {
        if (hDevice == null)
            return false;
        return true;
    }


    //UM002协议的数据传输
    /**
     * @param cmd     发送数据
     * @param cmdlen  发送字节数
     * @param rsp     接收数据
     * @param rsplen   接收缓冲区大小
     * @return  小于0异常；大于0 接收到的字节数；
     */
    public int um002Exchange(byte[] cmd, int cmdlen, byte[] rsp, int rsplen) {
        if (!isOpened())
            return -1;
        if (cmd == null)
            return -1;
        if (cmdlen <= 0)
            return -1;
        if (rsp == null)
            return -1;
        if (rsplen <= 0)
            return -1;
        if (cmd.length < cmdlen)
            return -1;
        if (rsp.length < rsplen)
            return -1;

        // The request frame is always cmdlen + 5 bytes (STX, ETX, length byte, command, two CRC
        // bytes), which is why the write count is compared with cmdlen + 5; 258 bytes of rxbuf fit
        // a length byte of 255 plus the three header bytes.
        byte[] txbuf = new byte[cmdlen + 5];
        byte[] rxbuf = new byte[258];
        byte[] pBuf = new byte[258];      //临时缓冲区

        int ret = um002TxFormat(cmd, cmdlen, txbuf);        //格式化发送数据
        if (ret <= 0)
            return ret;

        // Each packet transfer here is given 200 ms.
        ret = um002Write(txbuf, ret, 200);
        if (ret <= 0)
            return ret;
        else if (ret != cmdlen + 5)
            return -2;

        ret = um002Read(rxbuf, rxbuf.length, 200);        //接收
        if (ret <= 0)
            return ret;

        int total = ret;
        // After um002Read strips each packet's count prefix, rxbuf[2] is the frame's length byte,
        // which counts every byte after the three header bytes. Example: length 9 means a 12-byte
        // frame, so if the first packet carried 8 bytes, 4 more are read from further packets.
        if ((rxbuf[2] & 0xff) > total - 3) {
            ret = (rxbuf[2] & 0xff) - (total - 3);
            while (ret > 0) {
                int num = 0;
                num = um002Read(pBuf, pBuf.length, 200);        //接收
                if (num <= 0)
                    return -2;
                // Stops with -2 instead of writing past rxbuf when packets bring more than fits.
                if (num > rxbuf.length - total)
                    return -2;

                System.arraycopy(pBuf, 0, rxbuf, total, num);
                total = total + num;
                ret = ret - num;
            }
        }

        // pBuf receives the length byte followed by the payload, with the CRC already checked and
        // removed.
        ret = um002RxFormat(rxbuf, total, pBuf);        //格式化接收到的指令
        if (ret < 0)
            return ret;

        // The length byte counts payload plus two CRC bytes while um002RxFormat returns length
        // byte plus payload, so a good frame gives ret = length - 1; e.g. length 9 with a 7-byte
        // payload gives ret 8. Replies below 8, under 7 payload bytes, are rejected.
        if (ret < 8)
            return -2;

        if (ret != (pBuf[0] & 0xff) + 1 - 2)
            return -2;              //长度不正确

        // Drops the length byte; a payload longer than rsplen is cut to rsplen, and the returned
        // count is what was copied.
        total = ret - 1;
        if (total > rsplen) {                //接收缓冲区不够大
            System.arraycopy(pBuf, 1, rsp, 0, rsplen);
            total = rsplen;
        } else {
            System.arraycopy(pBuf, 1, rsp, 0, total);
        }

        return total;
    }

    /**
     * 发一次命令接收一次
     *
     * @param cmd    输入参数，指令命令
     * @param cmdlen 输入参数，指令长度
     * @param rsp    输出参数，返回设备回应的数据
     * @param rsplen 输入参数，数组的长度
     * @return <0:错误 ；>0:接收buff实际长度
     */
    public int t10Exchange(byte[] cmd, int cmdlen, byte[] rsp, int rsplen) {
        if (!isOpened())
            return -1;
        if (cmd == null)
            return -1;
        if (cmdlen <= 0)
            return -1;
        if (rsp == null)
            return -1;
        if (rsplen <= 0)
            return -1;
        if (cmd.length < cmdlen)
            return -1;
        if (rsp.length < rsplen)
            return -1;

        // 1032 bytes hold a command of at most 1024 bytes plus 7 framing bytes and the report id
        // byte.
        byte[] txbuf = new byte[1032];
        byte[] rxbuf = new byte[1032];
        byte[] pBuf = new byte[1032];

        int ret = t10TxFormat(cmd, cmdlen, txbuf);      //传输格式化
        if (ret <= 0)
            return ret;

        // Shifts the frame right to make room for report id 0 at txbuf[0]; hidSetFeatureReport
        // drops that byte before sending and counts it back, so a full send returns cmdlen + 8.
        System.arraycopy(txbuf, 0, txbuf, 1, ret);
        txbuf[0] = 0;   //需要加入report id，目前用0
        ret += 1;

        ret = setReport(txbuf, ret);
        if (ret <= 0)
            return ret;
        else if (ret != cmdlen + 8)
            return -2;

        rxbuf[0] = 0;   //需要加入report id，目前用0
        // rxbuf[0] must be 0 before the call, because hidGetFeatureReport reads it as the report
        // id and writes the data from index 1.
        ret = getReport(rxbuf, rxbuf.length);
        if (ret <= 0)
            return ret;

        if (rxbuf[0] != 0)            //发送回来的report ID不是0，协议需要返回0
            return -5;

        int total = ret;
        // rxbuf[1] is STX and rxbuf[2..5] the big-endian payload length; 2 is added for the XOR
        // and ETX bytes, and ret - 6 is how much of that came in the first report after id, STX
        // and length. Example: a report returning 65 covers 59 bytes, so a 100-byte payload
        // needing 102 takes 43 more from further reports.
        int recvlen = (rxbuf[2] & 0xff) * 16777216 + (rxbuf[3] & 0xff) * 65536 + (rxbuf[4] & 0xff) * 256 + (rxbuf[5] & 0xff) + 2;
        if (recvlen > ret - 6) {
            recvlen -= ret - 6;
            while (recvlen > 0) {
                int num = 0;
                pBuf[0] = 0;   //需要加入report id，目前用0
                num = getReport(pBuf, pBuf.length);
                if (num <= 0)
                    return num;
                // Each extra report also starts with the id slot, which is dropped before
                // appending; the bound returns -2 before rxbuf would overflow.
                if (num > rxbuf.length - 1 - total)
                    return -2;

                num--;
                System.arraycopy(pBuf, 1, rxbuf, total, num);
                total = total + num;
                recvlen = recvlen - num;
            }
        }

        System.arraycopy(rxbuf, 1, rxbuf, 0, total);    //消除report id

        // t10RxFormat checks STX, length, XOR and ETX and leaves only the payload in pBuf; fewer
        // than 2 payload bytes count as failure.
        ret = t10RxFormat(rxbuf, total, pBuf);     //接收格式化
        if (ret < 0)
            return ret;
        else if (ret < 2)
            return -2;

        total = ret;

        // A payload longer than rsplen is cut to rsplen, and the count copied is returned.
        if (total > rsplen) {
            System.arraycopy(pBuf, 0, rsp, 0, rsplen);
            total = rsplen;
        } else {
            System.arraycopy(pBuf, 0, rsp, 0, total);
        }

        return total;
    }

    /**
     * 发一次命令接收一次
     *
     * @param cmd    输入参数，指令命令
     * @param cmdlen 输入参数，指令长度
     * @param rsp    输出参数，返回设备回应的数据
     * @param rsplen 输入参数，数组的长度
     * @param timeout 输入参数，发送超时时间（毫秒）
     * @return <0:错误 ；>0:接收buff实际长度
     */
    public int t10ExchangeOuttime(byte[] cmd, int cmdlen, byte[] rsp, int rsplen, int timeout) {
        if (!isOpened())
            return -1;
        if (cmd == null)
            return -1;
        if (cmdlen <= 0)
            return -1;
        if (rsp == null)
            return -1;
        if (rsplen <= 0)
            return -1;
        if (cmd.length < cmdlen)
            return -1;
        if (rsp.length < rsplen)
            return -1;

        byte[] txbuf = new byte[1032];
        byte[] rxbuf = new byte[1032];
        byte[] pBuf = new byte[1032];

        int ret = t10TxFormat(cmd, cmdlen, txbuf);      //传输格式化
        if (ret <= 0)
            return ret;

        System.arraycopy(txbuf, 0, txbuf, 1, ret);
        txbuf[0] = 0;   //需要加入report id，目前用0
        ret += 1;

        // The one difference from t10Exchange: the send is retried until timeout milliseconds have
        // passed rather than five times, while receiving still uses getReport's five attempts.
        ret = setReportOuttime(txbuf, ret, timeout);
        if (ret <= 0)
            return ret;
        else if (ret != cmdlen + 8)
            return -2;

        rxbuf[0] = 0;   //需要加入report id，目前用0
        ret = getReport(rxbuf, rxbuf.length);
        if (ret <= 0)
            return ret;

        if (rxbuf[0] != 0)            //发送回来的report ID不是0，协议需要返回0
            return -5;

        int total = ret;
        int recvlen = (rxbuf[2] & 0xff) * 16777216 + (rxbuf[3] & 0xff) * 65536 + (rxbuf[4] & 0xff) * 256 + (rxbuf[5] & 0xff) + 2;
        if (recvlen > ret - 6) {
            recvlen -= ret - 6;
            while (recvlen > 0) {
                int num = 0;
                pBuf[0] = 0;   //需要加入report id，目前用0
                num = getReport(pBuf, pBuf.length);
                if (num <= 0)
                    return num;
                if (num > rxbuf.length - 1 - total)
                    return -2;

                num--;
                System.arraycopy(pBuf, 1, rxbuf, total, num);
                total = total + num;
                recvlen = recvlen - num;
            }
        }

        System.arraycopy(rxbuf, 1, rxbuf, 0, total);    //消除report id

        ret = t10RxFormat(rxbuf, total, pBuf);     //接收格式化
        if (ret < 0)
            return ret;
        else if (ret < 2)
            return -2;

        total = ret;

        if (total > rsplen) {
            System.arraycopy(pBuf, 0, rsp, 0, rsplen);
            total = rsplen;
        } else {
            System.arraycopy(pBuf, 0, rsp, 0, total);
        }

        return total;
    }


    public UsbDevice getDevice() {
        return this.usbDevice;
    }

    //计算校验和
    private static int calcCRC(byte[] data, int datalen) {
        // Bitwise reflected CRC-16 with polynomial 0x8408 and start value 0xFFFF, taking each byte
        // from its low bit; the complement below finishes it, and only the first datalen bytes are
        // read.
        int crc1 = 0xffff;
        int num = 0;
        int temp = 0;

        for (int i = 0; i < datalen; i++) {
            num = data[i];

            temp = (0xff);
            // Masks the sign-extended byte to 0..255 before mixing it into the CRC.
            num = temp & num;
            crc1 = crc1 ^ num;

            for (int j = 0; j < 8; j++) {
                if ((crc1 & 0x01) == 0x01) {
                    crc1 = (crc1 >> 1) ^ 0x8408;
                } else {
                    crc1 = (crc1 >> 1);
                }
            }
        }

        // crc1 stays within 0..0xFFFF, so ~crc1 is always negative. It is masked back to
        // 0..0xFFFF, and callers split it with % 256 and / 256 into the low and high bytes of the
        // complemented CRC.
        crc1 = (~crc1);
        crc1 = crc1 & 0xFFFF;
        return crc1;
    }

    private int um002TxFormat(byte[] cmd, int cmdlen, byte[] txbuf) {
        int ret = -1;
        int i = 0, j = 0;
        int len = 0;
        if (cmdlen <= 0)
            return ret;

        if (cmd == null)
            return ret;

        if (txbuf == null)
            return ret;

        if (cmd.length < cmdlen)
            return ret;

        // The length byte is cmdlen % 256 + 2 and must fit in one byte, so cmdlen of 254 or 255 is
        // rejected.
        if (cmdlen % 256 + 2 > 255)
            return ret;

        byte[] pbuf = new byte[cmdlen + 5];     //STX+ETX+长度+CRC
        // pInput gathers the bytes the CRC covers, the length byte and the command, but not STX
        // and ETX.
        byte[] pInput = new byte[cmdlen + 1];

        pbuf[i++] = STX;
        pbuf[i++] = ETX;
        pbuf[i++] = (byte) ((cmdlen % 256) + 2);

        pInput[j++] = (byte) (cmdlen % 256 + 2);

        len = cmdlen;
        while (len > 0) {
            // j starts at 1 after the length byte, so cmd[j - 1] walks the command from index 0
            // while pInput[j] stores it one place later.
            pbuf[i++] = cmd[j - 1];
            pInput[j] = cmd[j - 1];
            j++;
            len--;
        }
        ret = calcCRC(pInput, j);               //计算校验值

        // The CRC goes low byte first. Example: cmdlen 3 gives STX, ETX, 5, three command bytes,
        // CRC low, CRC high, 8 bytes in all.
        pbuf[i++] = (byte) (ret % 256);
        pbuf[i++] = (byte) (ret / 256 % 256);
        ret = i;
        if (txbuf.length < ret)
            ret = -6;
        else
            System.arraycopy(pbuf, 0, txbuf, 0, ret);

        return ret;
    }

    private int um002RxFormat(byte[] rsp, int rsplen, byte[] rxbuf) {
        int ret = -1;
        int i = 0, j = 0;

        if (rsplen <= 0)
            return ret;

        if (rsp == null)
            return ret;

        if (rxbuf == null)
            return ret;

        if (rsp.length < rsplen)
            return ret;

        byte[] data = new byte[258];
        byte[] pInput = new byte[258];

        // Skips any bytes before the first STX, ETX pair and consumes that pair; if no pair is
        // found rsplen ends at 1 and the check below returns -5.
        while (rsplen > 1) {
            if ((rsp[j] == STX) && (rsp[j + 1] == ETX)) {
                j++;
                j++;
                rsplen--;
                rsplen--;
                break;
            }
            j++;
            rsplen--;
        }

        // At least 10 bytes must follow the header: the length byte, 7 payload bytes and two CRC
        // bytes.
        if (rsplen < 10)
            return -5;      //返回的数据不正确

        // Holds back the last two bytes as the CRC; everything between header and CRC, starting
        // with the length byte, is copied to data and checked.
        rsplen--;
        rsplen--;

        //CRC校验判断
        while (rsplen > 0) {
            data[i] = rsp[j];
            pInput[i++] = rsp[j++];
            rsplen--;
        }
        ret = calcCRC(data, i);
        byte crcHEX = (byte) (ret % 256);
        byte crcASC = (byte) (ret / 256 % 256);

        // Low CRC byte must match the first byte after the data and high byte the second.
        if ((crcHEX != rsp[j]) || (crcASC != rsp[j + 1]))
            return -2;

        ret = i;
        if (rxbuf.length < ret)
            ret = -6;
        else
            System.arraycopy(data, 0, rxbuf, 0, ret);

        return ret;
    }

    private int t10TxFormat(byte[] cmd, int cmdlen, byte[] txbuf) {
        int ret = -1;
        int i = 0, len = 0;
        byte xor_num = 0;

        if (cmd == null)
            return ret;

        if (cmdlen <= 0)
            return ret;

        if (cmd.length < cmdlen)
            return ret;

        if (txbuf == null)
            return ret;

        // The 1024 cap keeps the 7 framing bytes plus the report id within the callers' 1032-byte
        // buffers.
        if (cmdlen > 1024)
            return ret;

        byte[] pbuf = new byte[cmdlen + 7];     //STX+LEN3+LEN2+LEN1+LEN0+CRC+ETX

        pbuf[i++] = STX;

        // xor_num gathers STX, the four length bytes and every command byte, and is written just
        // before ETX, so XOR over the frame up to and including that byte is 0.
        xor_num = (byte) (STX ^ xor_num);
        // Length goes out big-endian, and with the 1024 cap the top two bytes are always 0.
        // Example: cmdlen 300 gives 0, 0, 1, 44.
        len = cmdlen / 16777216 % 256;
        xor_num = (byte) (len ^ xor_num);
        pbuf[i++] = (byte) len;

        len = cmdlen / 65536 % 256;
        xor_num = (byte) (len ^ xor_num);
        pbuf[i++] = (byte) len;

        len = cmdlen / 256 % 256;
        xor_num = (byte) (len ^ xor_num);
        pbuf[i++] = (byte) len;

        len = cmdlen % 256;
        xor_num = (byte) (len ^ xor_num);
        pbuf[i++] = (byte) len;

        len = 0;
        while (cmdlen > 0) {
            pbuf[i++] = cmd[len];
            xor_num = (byte) (cmd[len++] ^ xor_num);
            cmdlen--;
        }

        pbuf[i++] = xor_num;
        pbuf[i++] = ETX;

        ret = i;
        if (txbuf.length < ret)
            ret = -6;
        else
            System.arraycopy(pbuf, 0, txbuf, 0, ret);

        return ret;
    }

    private int t10RxFormat(byte[] rsp, int rsplen, byte[] rxbuf) {
        int i = 0, len = 0;
        byte xor_num = 0;
        int ret = -1;

        if (rsp == null)
            return ret;

        if (rsplen <= 0)
            return ret;

        if (rxbuf == null)
            return ret;

        if (rsplen > 1024)
            return ret;

        ret = -5;
        if (rsp[i++] != STX)
            return ret;

        xor_num = (byte) (STX ^ xor_num);
        // Frames under 9 bytes are refused with -2 after the STX check.
        if (rsplen < 9)                   //长度不正确
            return -2;

        len = (rsp[i] & 0xff) * 16777216;
        xor_num = (byte) (rsp[i++] ^ xor_num);

        len += (rsp[i] & 0xff) * 65536;
        xor_num = (byte) (rsp[i++] ^ xor_num);

        len += (rsp[i] & 0xff) * 256;
        xor_num = (byte) (rsp[i++] ^ xor_num);

        len += (rsp[i] & 0xff);
        xor_num = (byte) (rsp[i++] ^ xor_num);

        // len is built from four bytes, so a top byte of 0x80 or more turns it negative; that and
        // any length beyond what the input holds after 7 framing bytes return -2.
        if ((len < 0) || (len > rsplen - 7))
            return -2;

        byte[] pbuf = new byte[len];
        ret = 0;

        while (len > 0) {
            xor_num = (byte) (rsp[i] ^ xor_num);
            pbuf[ret++] = rsp[i++];
            len--;
        }

        // Folding in the received check byte must give 0 for an intact frame; the byte after it
        // must then be ETX.
        xor_num = (byte) (rsp[i] ^ xor_num);
        if (0 != xor_num) {
            return -2;
        }                 //校验不正确

        if (rsp[++i] != ETX) {
            return -5;
        }                     //没有结束符

        ret = pbuf.length;
        if (rxbuf.length < ret)
            ret = -6;
        else
            System.arraycopy(pbuf, 0, rxbuf, 0, ret);

        return ret;
    }

    private int um002Read(byte[] rsp, int len, int outtime) {
        int ret = -1;
        if (len <= 0)
            return ret;

        if (rsp == null)
            return ret;

        if (len > rsp.length)
            return ret;

        // read returns one whole max-size packet whose first byte counts the valid bytes after it;
        // the count must be non-negative and less than the packet length, and the payload is
        // shifted down over it. Example: a 64-byte packet starting with 12 leaves 12 bytes at
        // rsp[0..11].
        ret = read(rsp, len, outtime);
        if (ret <= 0)
            return -2;

        len = rsp[0];
        if ((len < 0) || (len >= ret))
            return -2;

        System.arraycopy(rsp, 1, rsp, 0, len);
        return len;
    }

    /**
     * Returns write's count, which um002Exchange compares with the frame length.
     */
    private int um002Write(byte[] cmd, int len, int outtime) {
        int ret = -1;
        int ret1 = 0;
        int i = 0;

        if (len <= 0)
            return ret;

        if (cmd == null)
            return ret;

        if (cmd.length < len)
            return ret;

        for (i = 0; i < 2; i++) {
            ret1 = write(cmd, len, outtime);
            ret = ret1;
        }

        return ret;
    }

    private int getReport(byte[] rsp, int rsplen) {
        int ret = -1;
        byte tryn = 0;

        if ((rsp == null) || (rsplen <= 0))
            return ret;

        if (rsp.length < rsplen)
            return ret;

        // Up to five attempts of up to 1000 ms each; any result of 0 or less, including -6, is
        // retried and finally reported as -2.
        while ((ret <= 0) && (tryn < 5)) {
            ret = hidGetFeatureReport(rsp, rsplen, 1000);
            tryn++;
        }

        if (ret <= 0)
            return -2;

        return ret;
    }

    private int setReport(byte[] cmd, int cmdlen) {
        int ret = -1;
        byte tryn = 0;

        if ((cmd == null) || (cmdlen <= 0))
            return ret;

        if (cmd.length < cmdlen)
            return ret;

        // Up to five attempts of up to 1000 ms each; a send that never succeeds is reported as -2.
        while ((ret <= 0) && (tryn < 5)) {
            ret = hidSetFeatureReport(cmd, cmdlen, 1000);
            tryn++;
        }

        if (ret <= 0)
            return -2;

        return ret;
    }

    //带超时时间的发送
    private int setReportOuttime(byte[] cmd, int cmdlen, int timeOuttime) {
        int ret = -1;
        long nowOuttime = 0;
        long startTime = 0;
        long endTime = 0;

        if ((cmd == null) || (cmdlen <= 0))
            return ret;

        if (cmd.length < cmdlen)
            return ret;

        startTime = SystemClock.uptimeMillis();
        // Retries until a send succeeds or timeOuttime ms have passed since the start; elapsed
        // time is checked only between attempts, each allowed 1000 ms, so the total can pass
        // timeOuttime. A timeout of 0 or less makes no attempt and returns -2.
        while ((ret <= 0) && (nowOuttime < timeOuttime)) {
            ret = hidSetFeatureReport(cmd, cmdlen, 1000);
            endTime = SystemClock.uptimeMillis();
            nowOuttime = endTime - startTime;
        }

        if (ret <= 0)
            return -2;

        return ret;
    }

    private int read(byte[] rsp, int rsplen, int nOuttime) {
        int ret = -1;
        if (usbEpIn == null)
            return ret;
        if (hDevice == null)
            return ret;
        if (rsp == null)
            return ret;
        if (rsplen <= 0)
            return ret;
        if (rsp.length < rsplen)
            return ret;

        // Reads exactly one max-size packet; a short packet is -2, and rsplen must be at least the
        // packet size.
        int len = usbEpIn.getMaxPacketSize();
        byte[] pBuf = new byte[len];

        ret = hDevice.bulkTransfer(usbEpIn, pBuf, len, nOuttime);
        if (ret < 0)
            return -2;

        else if (ret != len)
            return -2;
        else if (ret > rsplen)
            return -2;

        System.arraycopy(pBuf, 0, rsp, 0, ret);
        return ret;
    }

    private int write(byte[] cmd, int len, int nOuttime) {
        int ret = -1;

        if (usbEpOut == null)
            return ret;
        if (hDevice == null)
            return ret;
        if (cmd == null)
            return ret;
        if (len <= 0)
            return ret;
        if (cmd.length < len)
            return ret;

        ret = 0;
        int nLen = usbEpOut.getMaxPacketSize();
        byte[] pBuf = new byte[nLen];
        int lenCnt, posIdx;
        posIdx = 0;

        // Sends cmd in max-packet-size chunks, pausing 10 ms when more remains, and returns the
        // total sent, which equals len on success. Example: 70 bytes on a 64-byte endpoint go as
        // 64 then 6, with one pause.
        while (len > 0) {
            if (len > nLen)
                lenCnt = nLen;
            else
                lenCnt = len;

            System.arraycopy(cmd, posIdx, pBuf, 0, lenCnt);

            int nTransOutLen = hDevice.bulkTransfer(usbEpOut, pBuf, lenCnt, nOuttime);
            if (nTransOutLen < 0)
                return -2;
            if (nTransOutLen != lenCnt)
                return -2;

            if (len > nLen) {
                try {
                    Thread.sleep(10);           //延迟10ms
                } catch (InterruptedException e) {
                }
            }

            len = len - lenCnt;
            posIdx += lenCnt;
            ret = posIdx;
        }

        return ret;
    }

    /**
     * Sends cmd as a HID SET_REPORT control request, split into pieces of the OUT endpoint's max
     * packet size, all with the same wValue. Report id 0 means unnumbered reports: the id byte is
     * dropped by shifting a copy of cmd left, and one is added back to the returned count so
     * callers can compare it with the length they passed. Example: an 11-byte buffer with id 0
     * sends 10 bytes and returns 11.
     */
    private int hidSetFeatureReport(byte[] cmd, int cmdlen, int time) {
        if (usbEpOut == null)
            return -1;
        if (hDevice == null)
            return -1;

        // In HID GET/SET_REPORT requests the high byte of wValue, 3, selects a feature report and
        // its low byte the report id; wIndex 0 addresses interface 0, the one open claims.
        int requestType = 0x21;   //OUT  Host to device Class specific
        int request = 0x09;       // hid SET_REPORT
        int value = 0x300;
        int index = 0;
        int length = 0;
        int skipped_report_id = 0;
        int report_number = 0;

        if (cmd == null)
            return -1;
        if (cmdlen <= 0)
            return -1;
        if (cmd.length < cmdlen)
            return -1;

        report_number = cmd[0];
        if (report_number == 0x0) {
            // Shifts a clone so the caller's buffer keeps its report id byte.
            cmd = cmd.clone();
            cmdlen--;
            System.arraycopy(cmd, 1, cmd, 0, cmdlen);
            skipped_report_id = 1;
        }

        value = 0x300;
        value |= report_number;

        int nLen = usbEpOut.getMaxPacketSize();
        byte[] pBuf = new byte[nLen];

        int lenCnt, posIdx;
        posIdx = 0;

        while (cmdlen > 0) {
            if (cmdlen > nLen)
                lenCnt = nLen;
            else
                lenCnt = cmdlen;
            System.arraycopy(cmd, posIdx, pBuf, 0, lenCnt);

            int nLen1 = hDevice.controlTransfer(requestType, request,
                    value, index, pBuf, lenCnt, time);
            if (nLen1 < 0)
                return -2;

            if (nLen1 != lenCnt)
                return -2;

            // As in write, the 10 ms pause happens only when more data remains.
            if (cmdlen > nLen) {
                SystemClock.sleep(10);
            }
            cmdlen = cmdlen - lenCnt;
            posIdx += lenCnt;

            length = posIdx;
        }

        if (skipped_report_id == 1) {
            length++;
        }
        return length;
    }

    private int hidGetFeatureReport(byte[] rsp, int rsplen, int time) {
        if (usbEpIn == null)
            return -1;
        if (hDevice == null)
            return -1;

        int requestType = 0xA1;   //IN  Device to host Class specific
        int request = 0x01;       // hid GET_REPORT
        int value = 0x300;
        int index = 0;
        int length = 0;
        int skipped_report_id = 0;
        int report_number = 0;

        if (rsp == null)
            return -1;
        if (rsplen <= 0)
            return -1;
        if (rsp.length < rsplen)
            return -1;

        // For id 0, rsplen shrinks by one before the size check below.
        report_number = rsp[0];
        if (report_number == 0x0) {
            /* The device does not use numbered reports. */
            rsplen--;
            skipped_report_id = 1;
        }
        value = 0x300;
        value |= report_number;

        int nLen = usbEpIn.getMaxPacketSize();
        byte[] pBuf = new byte[nLen];

        // Asks for one max-size report; a shorter answer is -2, and one not strictly shorter than
        // rsplen after the decrement is -6. Data lands from rsp[1], leaving rsp[0] as the id.
        // Example: 64-byte packets with a 1032 buffer give rsplen 1031, fill rsp[1..64] and return
        // 65.
        length = hDevice.controlTransfer(requestType, request,
                value, index, pBuf, nLen, time);
        if (length < 0)
            return -2;       //读取错误
        else if (length != nLen)
            return -2;  //读取内容缺少
        else if (length >= rsplen)
            return -6;  //接收缓冲区长度不足

        System.arraycopy(pBuf, 0, rsp, 1, length);
        if (skipped_report_id == 1)
            length++;

        return length;
    }

}
