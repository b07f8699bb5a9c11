/*
 * Holds the data sent on a social sign-in: the social account id in socialId plus email and first
 * and last name. Each is set separately and stays null until set.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SocialLoginRequest {

    @SerializedName("socialId")
    private String socialId;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
