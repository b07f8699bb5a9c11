/*
 * Mirrors, for Gson, the JSON of a past-order response as nested classes: an envelope with a code,
 * a message and a ResponseData object. ResponseData carries order-level fields, one delivery
 * Address and a list of OrderItems, and each OrderItems carries a list of Links and a single
 * Product. The nesting of the classes follows the nesting of the JSON objects, and the only
 * methods are the two envelope getters. Keys missing from the JSON leave objects and strings null,
 * numbers at 0 and booleans at false.
 */
package com.talnerio.all.fashionapp.rest.response.pastOrders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PastOrderItems {

    /**
     * Primitive int, so a response without "responseCode" reads as 0 rather than null.
     */
    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("responseData")
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }






    /**
     * Fields are public and read directly, with no accessors, so each field's name in code can
     * differ from its JSON key only through the annotation.
     */
    public class ResponseData{
        @SerializedName("address")
        public Address address;

        /**
         * Like every primitive boolean here, this reads as false when the key is absent.
         */
        @SerializedName("isOrderLevelCancellation")
        public boolean isOrderLevelCancellation;

        @SerializedName("confDate")
        public String confDate;

        @SerializedName("lname")
        public String lname;

        @SerializedName("payRef")
        public String payRef;

        /**
         * Money fields declared int accept only whole JSON numbers; a value such as 49.5 makes
         * Gson fail the whole parse.
         */
        @SerializedName("shippingAmount")
        public int shippingAmount;

        @SerializedName("paymentModeV2")
        public String paymentModeV2;

        @SerializedName("lastUpdated")
        public String lastUpdated;

        @SerializedName("canChangeAddress")
        public boolean canChangeAddress;

        @SerializedName("orderDate")
        public String orderDate;

        @SerializedName("fname")
        public String fname;

        @SerializedName("courierCode")
        public String courierCode;

        @SerializedName("paymentGateway")
        public String paymentGateway;

        /**
         * totalTax is a String while the other amounts are ints, so a JSON number here such as 18
         * arrives as the text "18".
         */
        @SerializedName("totalTax")
        public String totalTax;

        @SerializedName("userId")
        public String userId;

        /**
         * Null when the response has no "orderItems" key, and an empty list when the JSON array is
         * empty.
         */
        @SerializedName("orderItems")
        public ArrayList<OrderItems> orderItems;

        @SerializedName("paymentMode")
        public String paymentMode;

        @SerializedName("sapId")
        public String sapId;

        @SerializedName("PG")
        public String PG;

        @SerializedName("subtotal")
        public int subtotal;

        @SerializedName("totalPrice")
        public int totalPrice;

        @SerializedName("ndd")
        public boolean ndd;

        @SerializedName("promoCodeDiscount")
        public int promoCodeDiscount;

        @SerializedName("status")
        public String status;

        @SerializedName("orderId")
        public String orderId;

        @SerializedName("title")
        public String title;

        @SerializedName("gender")
        public String gender;

        /**
         * Every address field is a String, so values such as zip or mobile keep any leading zeros
         * that an int field would drop.
         */
        public class Address{
            @SerializedName("statecode")
            public String statecode;

            @SerializedName("streetLng")
            public String streetLng;

            @SerializedName("mobile")
            public String mobile;

            @SerializedName("country")
            public String country;

            @SerializedName("address")
            public String address;

            @SerializedName("name")
            public String name;

            @SerializedName("landmark")
            public String landmark;

            @SerializedName("stateNumCode")
            public String stateNumCode;

            @SerializedName("state")
            public String state;

            @SerializedName("zip")
            public String zip;

            @SerializedName("city")
            public String city;

            @SerializedName("email")
            public String email;

            @SerializedName("address2")
            public String address2;

            @SerializedName("address1")
            public String address1;
        }

        /**
         * One order line, with its delivery state, amounts, flags, a list of links and the product
         * it refers to.
         */
        public class OrderItems{
            @SerializedName("deliveryPromisedBy")
            public String deliveryPromisedBy;

            @SerializedName("cancellable")
            public boolean cancellable;

            @SerializedName("returnable")
            public boolean returnable;

            @SerializedName("vendor")
            public String vendor;

            @SerializedName("collectableAmount")
            public int collectableAmount;

            @SerializedName("discount")
            public int discount;

            @SerializedName("shippingCharge")
            public int shippingCharge;

            /**
             * Each element becomes a Links object; the strings in it are stored only and nothing
             * here follows them.
             */
            @SerializedName("links")
            public ArrayList<Links> links;

            @SerializedName("canTrackReverseShipment")
            public boolean canTrackReverseShipment;

            @SerializedName("deliveryStatus")
            public String deliveryStatus;

            @SerializedName("canTrackOrder")
            public boolean canTrackOrder;

            @SerializedName("total")
            public int total;

            @SerializedName("deliveryAddress")
            public String deliveryAddress;

            @SerializedName("product")
            public Product product;

            @SerializedName("payAmount")
            public int payAmount;

            @SerializedName("statusDate")
            public String statusDate;

            @SerializedName("id")
            public String id;

            @SerializedName("promoCodeDiscount")
            public int promoCodeDiscount;

            @SerializedName("lot")
            public String lot;

            @SerializedName("status")
            public String status;

            @SerializedName("subTotal")
            public int subTotal;

            /**
             * An int here, unlike the String quantity of Items, so a quoted number such as "2" is
             * parsed, but a non-numeric string fails the parse.
             */
            @SerializedName("qty")
            public int qty;

            @SerializedName("markdown")
            public boolean markdown;

            @SerializedName("warehouse")
            public String warehouse;

            @SerializedName("returnRefNo")
            public String returnRefNo;

            public class Links{
                @SerializedName("href")
                public String href;

                @SerializedName("method")
                public String method;

                @SerializedName("rel")
                public String rel;
            }

            /**
             * Product details for the line, with prices as ints and colour and category lists as
             * string arrays.
             */
            public class Product{
                @SerializedName("sku")
                public String sku;

                @SerializedName("brandName")
                public String brandName;

                @SerializedName("sizeCode")
                public String sizeCode;

                @SerializedName("discountPercent")
                public int discountPercent;

                @SerializedName("price")
                public int price;

                @SerializedName("colorCode")
                public String colorCode;

                @SerializedName("id")
                public String id;

                /**
                 * Expects a JSON array; a single plain string under "masterCategoryName" or
                 * "mainColor" does not match and makes Gson fail the parse.
                 */
                @SerializedName("masterCategoryName")
                public ArrayList<String> masterCategoryName;

                @SerializedName("discountPrice")
                public int discountPrice;

                @SerializedName("imageSmallUrl")
                public String imageSmallUrl;

                @SerializedName("lineId")
                public String lineId;

                @SerializedName("mainColor")
                public ArrayList<String> mainColor;

                @SerializedName("productName")
                public String productName;
            }
        }
    }
}
