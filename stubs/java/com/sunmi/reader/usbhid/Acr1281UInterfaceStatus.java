// Stand-in for the Sunmi USB reader SDK's value class Acr1281UInterfaceStatus (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281UInterfaceStatus {
    public byte iccstatus;
    public byte piccstatus;
    public byte samstatus;
}
