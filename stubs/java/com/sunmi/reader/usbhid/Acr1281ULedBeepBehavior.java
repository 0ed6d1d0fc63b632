// Stand-in for the Sunmi USB reader SDK's value class Acr1281ULedBeepBehavior (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281ULedBeepBehavior {
    public byte iccled;
    public byte piccled;
    public byte piccbeep;
    public byte cardbeep;
    public byte rc531beep;
    public byte iccpiccbeep;
    public byte cardled;
}
