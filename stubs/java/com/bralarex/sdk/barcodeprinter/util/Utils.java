// Stand-in for the Bralarex barcode printer SDK's helpers (used by the tree's util/Out).
package com.bralarex.sdk.barcodeprinter.util;

import java.util.Arrays;

public class Utils {
    /** A copy of the array (null counts as empty) cut or zero-padded to length. */
    public static byte[] resize(byte[] array, int length) {
        return array == null ? new byte[length] : Arrays.copyOf(array, length);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
