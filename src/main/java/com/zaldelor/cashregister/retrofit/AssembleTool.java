/*
 * Builds a GET URL from a base and a map. A '?' is added only if the base does not already end
 * with one. Each entry is then appended as key=value&, following the map's key iteration order.
 */
package com.zaldelor.cashregister.retrofit;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 组装工具类
 */
public class AssembleTool {

    /**
     * 描述：把url和参数拼接起来.
     *
     * @param url the url
     * @param map the map
     * @return the string
     */
    public static String assembleUrl(String url, Map<String, String> map) {
        if (!url.endsWith("?")) {
            url = url + "?";
        }
        for (String key : map.keySet()) {
            try {
                // Null or empty values are appended without encoding, so a null value is written
                // as the text "null".
                if (map.get(key) == null || map.get(key).length() == 0) {
                    url = url + key + "=" + map.get(key) + "&";
                } else {
                    url = url + key + "=" + URLEncoder.encode(map.get(key), "utf-8") + "&";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The trailing '&' from the last entry is kept.
        return url;
    }

}
