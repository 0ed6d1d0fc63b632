// Stand-in for the Sunmi USB reader SDK's value class Acr1281U616COption (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281U616COption {
    public byte iccoption;
    public byte samoption;
}
