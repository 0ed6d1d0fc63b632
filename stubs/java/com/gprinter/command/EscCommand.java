// Stand-in for the GPrinter SDK's ESC/POS command builder (com.gprinter.command.EscCommand): builds the real ESC/POS bytes
// for the calls the app makes; text is GB18030-encoded.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10);
        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }
    }

    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01);
        private final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    private static final Charset GB18030 = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<Byte>(4096, 1024);

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public void addText(String text) {
        add(text.getBytes(GB18030));
    }

    /** GS ! n */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, width.value | height.value);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION just) {
        add(0x1B, 0x61, just.value);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /** GS k 73 n data (function B form of CODE128; data carries its code-set prefix, see genCodeB) */
    public void addCODE128(String content) {
        byte[] data = content.getBytes(GB18030);
        add(0x1D, 0x6B, 73, data.length);
        add(data);
    }

    /** Prefixes the content with "{B", selecting CODE128 code set B. */
    public String genCodeB(String content) {
        return "{B" + content;
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** GS V 66 n: feed n then cut */
    public void addCutAndFeedPaper(byte length) {
        add(0x1D, 0x56, 66, length);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
