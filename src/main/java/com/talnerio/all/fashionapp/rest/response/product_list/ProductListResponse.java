/*
 * Gson model of a product list reply: metadata holds status and message strings and a Results
 * block with the product Data list, product count, category id and name, filters and the saved
 * wishlist. Each level is null when its key is absent.
 */
package com.talnerio.all.fashionapp.rest.response.product_list;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.models.Filter;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse {
    @SerializedName("metadata")
    private Metadata metadata;

    public Metadata getMetadata() { return metadata; }

    public static class Metadata {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("results")
        private Results results;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public Results getResults() { return results; }
    }

    public static class Results {
        @SerializedName("data")
        private ArrayList<Data> data;

        /**
         * Kept as a String, so parse it before any arithmetic.
         */
        @SerializedName("productCount")
        private String productCount;

        @SerializedName("categoryId")
        private String categoryId;

        @SerializedName("categoryName")
        private String categoryName;

        /**
         * Filter here is the models package class imported above, not home.Filter.
         */
        @SerializedName("filters")
        private List<Filter> filters;

        /**
         * Typed with this package's WishList, not the home package class of the same name.
         */
        @SerializedName("wishlist")
        private WishList wishlist;

        public ArrayList<Data> getData() { return data; }
        public String getProductCount() { return productCount; }
        public String getCategoryId() { return categoryId; }
        public String getCategoryName() { return categoryName; }
        public List<Filter> getFilters() { return filters; }
        public WishList getWishlist() { return wishlist; }
    }
}
