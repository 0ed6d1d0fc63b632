// Stand-in for the Sunmi USB reader SDK's value class Acr1281UPiccPolling (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281UPiccPolling {
    public byte piccpolling;
    public byte nopiccclose;
    public byte noinactiveclose;
    public byte activatepicc;
    public byte piccinterval;
    public byte ISO14443a4;
}
