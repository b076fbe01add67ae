package com.alnotor.util;

import org.json.JSONObject;

import java.util.Map;

public class JSONUtil {
    /**
     * The map as a JSON object string.
     */
    public static String toJSONString(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }
}
