// Stand-in for the Sunmi USB reader SDK's value class T10ISO14443ResetInfo (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class T10ISO14443ResetInfo {
    public byte type;
    public byte uidlen;
    public byte ratslen;
    public byte[] uid;
    public byte[] rats;
}
