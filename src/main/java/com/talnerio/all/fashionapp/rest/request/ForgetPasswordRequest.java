/*
 * The only key is email; if it is unset, Gson leaves it out.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {
    @SerializedName("email")
    private String email;

    public void setEmail(String email) { this.email = email; }
}
