/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed setter
 * or getter by the runtime type of the value. Booleans and Integers keep their type; every other
 * value, Long or Float included, is stored as its toString text, so it must be read back with a
 * String default.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access through one file. get returns the type of the default value
 * (String, Boolean or Integer).
 */
public class SpUtils {

    private static final String FILE_NAME = "cash_register";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // A null value goes to putString as null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it already sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key with a getter of a different type than the one it was stored with throws
        // ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        // Every other default lands here: a Long 5 stored by put comes back as the String "5" when
        // read with a default of 0L.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
