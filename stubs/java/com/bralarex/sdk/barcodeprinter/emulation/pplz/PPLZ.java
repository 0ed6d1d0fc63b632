// Stand-in for the Bralarex barcode printer SDK's PPLZ (ZPL-style) emulation: its barcode and setting
// utilities. The app never connects this printer (PrinterConnTipActivity's printer stays unset), so
// they send nothing.
package com.bralarex.sdk.barcodeprinter.emulation.pplz;

public class PPLZ {
    private final BarcodeUtil barcodeUtil = new BarcodeUtil();
    private final SetUtil setUtil = new SetUtil();

    public BarcodeUtil getBarcodeUtil() {
        return barcodeUtil;
    }

    public SetUtil getSetUtil() {
        return setUtil;
    }

    public static class BarcodeUtil {
        public void printOneDBarcode(int horizontal, int vertical, PPLZOrient orient, int rotation, int binWidth, int barHeight,
                                     PPLZBarCodeType type, int ratio, byte[] data, char c1, char c2, char c3, char c4, char c5) {
        }
    }

    public static class SetUtil {
        public void setLabelLength(int length) {
        }

        public void setPrintOut(int quantity, int pause, int replicates, boolean override) {
        }
    }
}
