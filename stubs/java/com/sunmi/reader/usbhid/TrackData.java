// Stand-in for the Sunmi USB reader SDK's value class TrackData (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class TrackData {
    public byte[] trackdata1 = new byte[79];
    public byte[] trackdata2 = new byte[40];
    public byte[] trackdata3 = new byte[107];
    public byte len1;
    public byte len2;
    public byte len3;
}
