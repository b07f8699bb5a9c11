/*
 * One size chart row from CMS: a size label and an ordered map of its measurements under
 * size_config. It supports copying so a caller can edit the copy's map without changing the
 * original.
 */
package com.talnerio.all.fashionapp.rest.response.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * This class is using to parse the size_config and size from CMS
 *
 */
public class SizeChartData implements Cloneable{


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public LinkedHashMap<String, String> getSizeConfig() {
        return sizeConfig;
    }

    public void setSizeConfig(LinkedHashMap<String, String> sizeConfig) {
        this.sizeConfig = sizeConfig;
    }

    @SerializedName("size")
    @Expose
    private String size;
    /**
     * A LinkedHashMap keeps the keys in the order Gson read them from the JSON, so measurements
     * keep their order.
     */
    @SerializedName("size_config")
    private LinkedHashMap<String,String>  sizeConfig;

    /**
     * super.clone copies size by reference; a String cannot change, so that needs no further work.
     * The map is rebuilt so that the copy and the original never share it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SizeChartData copy =  (SizeChartData) super.clone();
        LinkedHashMap<String,String> cloneMap = new LinkedHashMap<>();
        // A null sizeConfig throws NullPointerException here. Keys are re-inserted in iteration
        // order, so {"chest":"38","waist":"32"} is copied as chest then waist.
        for (String key:sizeConfig.keySet()){
            cloneMap.put(key,sizeConfig.get(key));
        }
        copy.setSizeConfig(cloneMap);
        return  copy;
    }
}
