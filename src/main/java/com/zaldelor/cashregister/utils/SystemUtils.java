/*
 * Forwards an EditText to KeyBoardUtil.hideInputmethod, which closes the keyboard through the
 * field's window token.
 */
package com.zaldelor.cashregister.utils;

import android.widget.EditText;

/**
 * Hides the soft keyboard of a search field (same as KeyBoardUtil.hideInputmethod).
 */
public class SystemUtils {

    public static void hideInputmethod(EditText editText) {
        KeyBoardUtil.hideInputmethod(editText);
    }
}
