// Stand-in for the Bralarex barcode printer SDK's PPLZ field orientation.
package com.bralarex.sdk.barcodeprinter.emulation.pplz;

public enum PPLZOrient {
    Clockwise_0_Degrees
}
