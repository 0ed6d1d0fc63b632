// Stand-in for the Bralarex barcode printer SDK's general exception.
package com.bralarex.sdk.barcodeprinter;

public class BarcodePrinterGeneralException extends Exception {
    public BarcodePrinterGeneralException() {
    }

    public BarcodePrinterGeneralException(String message) {
        super(message);
    }
}
