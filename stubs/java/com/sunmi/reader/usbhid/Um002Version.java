// Stand-in for the Sunmi USB reader SDK's value class Um002Version (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Um002Version {
    public byte[] type;
    public byte[] sv;
    public byte[] hv;
    public byte typelen;
    public byte svlen;
    public byte hvlen;
}
