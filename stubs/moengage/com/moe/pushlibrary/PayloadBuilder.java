// Stand-in for MoEngage's com.moe.pushlibrary.PayloadBuilder: collects an event's attributes in a JSONObject.
package com.moe.pushlibrary;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder {

    private final JSONObject mAttributes = new JSONObject();

    public PayloadBuilder putAttrString(String name, String value) {
        return put(name, value);
    }

    public PayloadBuilder putAttrInt(String name, int value) {
        return put(name, value);
    }

    public PayloadBuilder putAttrDouble(String name, double value) {
        return put(name, value);
    }

    private PayloadBuilder put(String name, Object value) {
        try {
            mAttributes.put(name, value);
        } catch (JSONException e) {
            // JSONObject refuses NaN and infinite numbers; such an attribute is left out.
        }
        return this;
    }

    public JSONObject build() {
        return mAttributes;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
