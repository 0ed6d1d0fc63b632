/*
 * Hands out one Gson instance, created when the class loads, so callers share it instead of
 * building their own.
 */
package com.zaldelor.cashregister.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
