/*
 * Customer id and preference as text; no "method" key, since it does not extend BaseRequest.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequest {
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("preference")
    private String preference;

    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setPreference(String preference) { this.preference = preference; }
}
