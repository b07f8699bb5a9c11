/*
 * Gson maps the server's snake_case customer keys onto same-named fields. id_customer is a String,
 * so an id such as "42" passes on unparsed. Only getters exist, and any key missing from the reply
 * leaves its field null.
 */
package com.talnerio.all.fashionapp.models;

import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("id_customer")
    private String id_customer;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("email")
    private String email;

    @SerializedName("contact_number")
    private String contact_number;

    @SerializedName("gender")
    private String gender;

    public String getId_customer() { return id_customer; }
    public String getFirst_name() { return first_name; }
    public String getLast_name() { return last_name; }
    public String getEmail() { return email; }
    public String getContact_number() { return contact_number; }
    public String getGender() { return gender; }
}
