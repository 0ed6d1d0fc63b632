// Stand-in for the Sunmi USB reader SDK's value class Acr1281ULedStatus (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281ULedStatus {
    public byte red;
    public byte green;
}
