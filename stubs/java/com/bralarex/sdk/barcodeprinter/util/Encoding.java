// Stand-in for the Bralarex barcode printer SDK's text encoding choice.
package com.bralarex.sdk.barcodeprinter.util;

import java.nio.charset.Charset;

public enum Encoding {
    UTF_8("UTF-8");

    private final Charset charset;

    Encoding(String name) {
        charset = Charset.forName(name);
    }

    public Charset getCharset() {
        return charset;
    }

    public byte[] getBytes(String text) {
        return text.getBytes(charset);
    }
}
