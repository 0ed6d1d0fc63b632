// Stand-in for the Bralarex barcode printer SDK's connection type (only used as a type argument by the app).
package com.bralarex.sdk.barcodeprinter.connection;

public abstract class PrinterConnection {
}
