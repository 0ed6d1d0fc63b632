/*
 * Money arithmetic on decimal strings built on BigDecimal: inputs are trimmed and parsed, then the
 * results are rounded half up and printed as plain text.
 */
package com.zaldelor.cashregister.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic on decimal strings. Empty or null input counts as 0. Results carry two
 * decimals, except multiply(String), which turns yuan into whole fen for requests.
 */
public class DecimalUtil {

    private static BigDecimal of(String s) {
        // Blank input counts as zero; text that is not numeric throws NumberFormatException.
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Yuan to fen: "12.5" gives "1250". */
    public static String multiply(String yuan) {
        // "12.345" becomes 1234.5 and then rounds to "1235", so fractions of a fen are rounded
        // half up.
        return of(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String multiply(String a, String b) {
        return money(of(a).multiply(of(b)));
    }

    /** A yuan amount as currency text: "3.5" gives "3.50". */
    public static String multiplCurrent(String yuan) {
        return money(of(yuan));
    }

    public static String add(String a, String b) {
        return money(of(a).add(of(b)));
    }

    public static String subtract(String a, String b) {
        return money(of(a).subtract(of(b)));
    }

    public static String divide(String a, String b) {
        // Gives two decimals, rounded half up: "10" divided by "3" is "3.33". A zero or blank
        // divisor throws ArithmeticException.
        return of(a).divide(of(b), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
