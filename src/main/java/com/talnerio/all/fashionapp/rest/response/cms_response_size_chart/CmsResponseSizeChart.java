package com.talnerio.all.fashionapp.rest.response.cms_response_size_chart;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * This class is using to parse the size chart images from CMS
 *
 */

public class CmsResponseSizeChart extends BaseResponse {

    /**
     * HashMap gives no key order. Sort the keys if display order matters.
     */
    @SerializedName("metadata")
    private HashMap<String,MetaData> sizeChartData;


    public HashMap<String, MetaData> getSizeChartData() {
        return sizeChartData;
    }

    public void setSizeChartData(HashMap<String, MetaData> sizeChartData) {
        this.sizeChartData = sizeChartData;
    }

}
