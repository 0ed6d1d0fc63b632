/*
 * Builds the request signature from a parameter map: a sorted copy orders the keys, the pairs are
 * joined into one string, and CipherUtils.md5 hashes it.
 */
package com.zaldelor.cashregister.retrofit;

import com.zaldelor.cashregister.utils.CipherUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature. Rule (the backend checks the same): sign = lower-case hex MD5 (UTF-8) of
 * every parameter, appSecret included, sorted by key ascending (String order) and joined as
 * key=value with '&', where empty values are kept as "key=" and null values count as empty.
 */
public class SignTool {

    public static String sign(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts by key without changing the caller's map, e.g. {b=2, a=x} becomes
        // "a=x&b=2"; a null key would make the copy throw NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return CipherUtils.md5(sb.toString());
    }
}
