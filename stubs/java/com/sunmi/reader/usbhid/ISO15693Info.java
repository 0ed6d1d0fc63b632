// Stand-in for the Sunmi USB reader SDK's value class ISO15693Info (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class ISO15693Info {
    public byte infoFlag;
    public byte dsfid;
    public byte afi;
    public byte blockNum;
    public byte blockSize;
    public byte ic;
}
