package com.talnerio.all.fashionapp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a flat JSON object into a mutable map of its values as text.
 */
public class MapToJsonConverter {

    /**
     * {"a":"1","b":2} gives {a=1, b=2}; a list value stays as its JSON text ({"c":["x"]} gives
     * {c=["x"]}); null or empty text gives an empty map.
     */
    public static Map<String, String> revert(String json) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new Gson().fromJson(json, JsonObject.class);
        if (object != null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }
}
