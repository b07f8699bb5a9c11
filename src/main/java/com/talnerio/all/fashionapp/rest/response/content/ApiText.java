/*
 * Wrapper for the size_chart_data array from CMS. Gson parses it into a list of SizeChartData
 * rows.
 */
package com.talnerio.all.fashionapp.rest.response.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is using to parse the size_chart_data from CMS
 *
 */
public class ApiText {

    /**
     * Left null when the key is absent, so callers must check for null before iterating.
     */
    @SerializedName("size_chart_data")
    @Expose
    private List<SizeChartData> sizeChartData = null;

    public List<SizeChartData> getSizeChartData() {
        return sizeChartData;
    }

    public void setSizeChartData(List<SizeChartData> sizeChartData) {
        this.sizeChartData = sizeChartData;
    }
}
