/*
 * Checks that a string is exactly 11 digits with a leading 1; null is rejected before any
 * matching.
 */
package com.zaldelor.cashregister.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegularUtils {

    /** 11 digits starting with 1 (a mainland mobile number). */
    public static boolean isMobileSimple(String s) {
        // Pattern.matches must match the whole string, so a twelfth digit fails.
        return s != null && Pattern.matches("^1\\d{10}$", s);
    }
}
