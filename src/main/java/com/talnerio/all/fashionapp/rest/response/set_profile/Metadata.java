/*
 * Carries the user object and the YII_CSRF_TOKEN string from one response as Gson parses it, each
 * null when its key is absent. The accessors only read and write these two fields.
 */
package com.talnerio.all.fashionapp.rest.response.set_profile;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("user")
    private User user;

    @SerializedName("YII_CSRF_TOKEN")
    private String yIICSRFTOKEN;

    public void setYIICSRFTOKEN(String yIICSRFTOKEN) {
        this.yIICSRFTOKEN = yIICSRFTOKEN;
    }

    public String getYIICSRFTOKEN() {
        return yIICSRFTOKEN;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

}
