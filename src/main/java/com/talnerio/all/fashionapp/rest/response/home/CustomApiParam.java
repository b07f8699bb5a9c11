/*
 * Holds the custom_api_params object of a home component: two strings read from JSON, each with a
 * getter and setter and no parsing.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomApiParam {


    @Expose
    @SerializedName("no_records_for_api_content")
    private String noRecordsForApiContent;

    /**
     * Held as one string; no splitting into separate ids happens in this class.
     */
    @Expose
    @SerializedName("order_status_ids_to_fetch")
    private String orderStatusIdsToFetch;

    public String getOrderStatusIdsToFetch() {
        return orderStatusIdsToFetch;
    }

    public void setOrderStatusIdsToFetch(String orderStatusIdsToFetch) {
        this.orderStatusIdsToFetch = orderStatusIdsToFetch;
    }

    public String getNoRecordsForApiContent() {
        return noRecordsForApiContent;
    }

    public void setNoRecordsForApiContent(String noRecordsForApiContent) {
        this.noRecordsForApiContent = noRecordsForApiContent;
    }
}
