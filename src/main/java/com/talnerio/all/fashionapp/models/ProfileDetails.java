/*
 * Gson maps the customer's profile keys onto these fields, which are read back only through
 * getters. Every value, dates and preference included, is held as the text the server sent. A key
 * missing from the reply leaves its field null, so callers must check each value before showing or
 * parsing it.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class ProfileDetails {
    @SerializedName("prefix")
    private String prefix;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("gender")
    private String gender;

    /**
     * No date format is checked here, and the anniversary below is held the same way.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("anniversary")
    private String anniversary;

    /**
     * Kept as raw text, so any choice it encodes is read by the caller.
     */
    @SerializedName("notifyPreference")
    private String notifyPreference;

    public String getPrefix() { return prefix; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getContactNumber() { return contactNumber; }
    public String getEmail() { return email; }
    public String getGender() { return gender; }
    public String getDateOfBirth() { return dateOfBirth; }
    public String getAnniversary() { return anniversary; }
    public String getNotifyPreference() { return notifyPreference; }
}
