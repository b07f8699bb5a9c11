/*
 * Holds one string read by Gson from the JSON key "simple_plp_offerstickers"; the plain setter and
 * getter pass it through unchanged, and the class is Serializable.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attributes implements Serializable {

    @SerializedName("simple_plp_offerstickers")
    private String simplePlpOfferstickers;


    public void setSimplePlpOfferstickers(String simplePlpOfferstickers) {
        this.simplePlpOfferstickers = simplePlpOfferstickers;
    }

    public String getSimplePlpOfferstickers() {
        return simplePlpOfferstickers;
    }

}
