// Stand-in for the Bralarex barcode printer SDK's by-reference holder (used by the tree's util/Out).
package com.bralarex.sdk.barcodeprinter.util;

public class RefObject<T> {
    public T value;
}
