// Stand-in for the Sunmi USB reader SDK's value class Um002Config (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Um002Config {
    public byte workMode;
    public byte cmdMode;
    public byte afiCtrl;
    public byte uidSendMode;
    public byte tagStatus;
    public byte baudrate;
    public byte beepStatus;
    public byte afi;
    public char readerAddr;
}
