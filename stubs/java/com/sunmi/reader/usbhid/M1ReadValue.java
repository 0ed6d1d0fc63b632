// Stand-in for the Sunmi USB reader SDK's value class M1ReadValue (com.sunmi.reader.usbhid): plain public fields.
package com.sunmi.reader.usbhid;

public class M1ReadValue {
    public int value;
}
