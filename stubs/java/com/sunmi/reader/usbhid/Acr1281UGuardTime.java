// Stand-in for the Sunmi USB reader SDK's value class Acr1281UGuardTime (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281UGuardTime {
    public byte icctime;
    public byte samtime;
}
