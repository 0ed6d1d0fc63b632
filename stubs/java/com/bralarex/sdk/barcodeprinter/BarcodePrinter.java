// Stand-in for the Bralarex barcode printer SDK (com.bralarex.sdk.barcodeprinter.BarcodePrinter): a printer holding
// a connection and the emulation (command language) its commands are built with.
package com.bralarex.sdk.barcodeprinter;

import com.bralarex.sdk.barcodeprinter.connection.PrinterConnection;
import com.bralarex.sdk.barcodeprinter.emulation.pplz.PPLZ;

public class BarcodePrinter<C extends PrinterConnection, E extends PPLZ> {
    private E emulation;

    public E getEmulation() {
        return emulation;
    }
}
