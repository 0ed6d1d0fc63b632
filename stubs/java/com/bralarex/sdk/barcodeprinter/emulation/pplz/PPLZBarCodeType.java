// Stand-in for the Bralarex barcode printer SDK's PPLZ one-dimensional barcode types.
package com.bralarex.sdk.barcodeprinter.emulation.pplz;

public enum PPLZBarCodeType {
    Code_39, Code_128
}
