/*
 * Gson model of one saved card listed by SavedCardsResponse: number, expiry month, expiry year,
 * token and name on card, each the raw JSON string or null when absent.
 */
package com.talnerio.all.fashionapp.rest.response.savecards;

import com.google.gson.annotations.SerializedName;

/**
 * A card stored with PayU.
 */
public class Datum {
    @SerializedName("card_no")
    private String card_no;

    @SerializedName("expiry_month")
    private String expiry_month;

    @SerializedName("expiry_year")
    private String expiry_year;

    @SerializedName("card_token")
    private String card_token;

    @SerializedName("name_on_card")
    private String name_on_card;

    public String getCard_no() { return card_no; }
    public String getExpiry_month() { return expiry_month; }
    public String getExpiry_year() { return expiry_year; }
    public String getCard_token() { return card_token; }
    public String getName_on_card() { return name_on_card; }
}
