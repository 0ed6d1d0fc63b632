// Stand-in for the Bralarex barcode printer SDK's PPLZ (ZPL-style) emulation: its barcode and setting utilities
// log the ZPL commands they build under tag "BralarexPrinter".
package com.bralarex.sdk.barcodeprinter.emulation.pplz;

import android.util.Log;

import com.bralarex.sdk.barcodeprinter.util.Out;

public class PPLZ {
    private static final String TAG = "BralarexPrinter";

    private final BarcodeUtil barcodeUtil = new BarcodeUtil();
    private final SetUtil setUtil = new SetUtil();

    public BarcodeUtil getBarcodeUtil() {
        return barcodeUtil;
    }

    public SetUtil getSetUtil() {
        return setUtil;
    }

    public static class BarcodeUtil {
        /** ^FO h,v ^BY binWidth ^B3 / ^BC orient,barHeight,... ^FD data ^FS */
        public void printOneDBarcode(int horizontal, int vertical, PPLZOrient orient, int rotation, int binWidth, int barHeight,
                                     PPLZBarCodeType type, int ratio, byte[] data, char c1, char c2, char c3, char c4, char c5) {
            String code = type == PPLZBarCodeType.Code_39 ? "^B3" + orient.code + "," + c1 + "," + barHeight + "," + c2 + "," + c3
                    : "^BC" + orient.code + "," + barHeight + "," + c1 + "," + c2 + "," + c3 + "," + c4;
            Log.i(TAG, "^FO" + horizontal + "," + vertical + "^BY" + binWidth + "," + ratio + code
                    + "^FD" + new String(data, Out.getEncoding().getCharset()) + "^FS");
        }
    }

    public static class SetUtil {
        /** ^LL length */
        public void setLabelLength(int length) {
            Log.i(TAG, "^LL" + length);
        }

        /** ^PQ quantity,pause,replicates,override */
        public void setPrintOut(int quantity, int pause, int replicates, boolean override) {
            Log.i(TAG, "^PQ" + quantity + "," + pause + "," + replicates + "," + (override ? 'Y' : 'N') + "^XZ");
        }
    }
}
