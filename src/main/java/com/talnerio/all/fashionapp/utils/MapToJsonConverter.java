package com.talnerio.all.fashionapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a flat JSON object into a mutable map of its values as text.
 */
public class MapToJsonConverter {

    /** {"a":"1","b":2} gives {a=1, b=2}; null or empty text gives an empty map. */
    public static Map<String, String> revert(String json) {
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map != null ? map : new HashMap<>();
    }
}
