// Stand-in for the Sunmi USB reader SDK's value class Acr1281USLE4442and5542ErrCnt (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class Acr1281USLE4442and5542ErrCnt {
    public byte cnt;
    public byte[] dummy;
}
