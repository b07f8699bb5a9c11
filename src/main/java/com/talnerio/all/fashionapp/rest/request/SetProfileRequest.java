/*
 * Builds the profile update body through setters, keyed by the customer id in cid. Each value,
 * including birthday and anniversary, is a plain string sent as given, so the caller chooses the
 * date format. Fields left unset stay null.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SetProfileRequest {
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("gender")
    private String gender;

    @SerializedName("cid")
    private String cid;

    @SerializedName("email")
    private String email;

    /**
     * Nothing here parses or checks the value, so a malformed date reaches the server unchanged.
     */
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("anniversary")
    private String anniversary;

    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setGender(String gender) { this.gender = gender; }
    public void setCid(String cid) { this.cid = cid; }
    public void setEmail(String email) { this.email = email; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setAnniversary(String anniversary) { this.anniversary = anniversary; }
}
