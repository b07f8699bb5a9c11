/*
 * Gson model of one order's details. responseData carries status and message strings and a Data
 * block holding the order's Items list, number, item count, date, amount, order and payment types,
 * email, payment collections and a CustomerAddress. Each nested level is null when its key is
 * absent, so readers must check responseData and then data before reading fields. The getters hand
 * out the stored lists themselves, so a caller's changes to them are seen by every later reader.
 */
package com.talnerio.all.fashionapp.rest.response.orders;

import com.google.gson.annotations.SerializedName;
import com.talnerio.all.fashionapp.models.PaymentCollection;

import java.util.ArrayList;
import java.util.List;

public class OrderItems {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private Data data;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public Data getData() { return data; }

        public static class Data {
            @SerializedName("orders")
            private ArrayList<Items> orders;

            @SerializedName("orderNumber")
            private String orderNumber;

            /**
             * Read as an int, so a missing key gives 0; Result keeps its own itemCount as a
             * String.
             */
            @SerializedName("itemCount")
            private int itemCount;

            @SerializedName("date")
            private String date;

            /**
             * The amount stays the raw JSON string; nothing here parses or rounds it.
             */
            @SerializedName("orderAmount")
            private String orderAmount;

            @SerializedName("orderType")
            private String orderType;

            @SerializedName("paymentType")
            private String paymentType;

            @SerializedName("email")
            private String email;

            /**
             * Singular key "paymentCollection"; Result reads the plural "paymentCollections" into
             * the same PaymentCollection type.
             */
            @SerializedName("paymentCollection")
            private List<PaymentCollection> paymentCollection;

            @SerializedName("customerAddress")
            private CustomerAddress customerAddress;

            public ArrayList<Items> getOrders() { return orders; }
            public String getOrderNumber() { return orderNumber; }
            public int getItemCount() { return itemCount; }
            public String getDate() { return date; }
            public String getOrderAmount() { return orderAmount; }
            public String getOrderType() { return orderType; }
            public String getPaymentType() { return paymentType; }
            public String getEmail() { return email; }
            public List<PaymentCollection> getPaymentCollection() { return paymentCollection; }
            public CustomerAddress getCustomerAddress() { return customerAddress; }
        }

        /**
         * Address fields of the order, each a string that stays null when its key is missing.
         */
        public static class CustomerAddress {
            @SerializedName("prefix")
            private String prefix;

            @SerializedName("firstName")
            private String firstName;

            @SerializedName("lastName")
            private String lastName;

            /**
             * Bound to the key exactly as spelled, "adress1"; changing the annotation to another
             * spelling would stop this field filling from the same JSON.
             */
            @SerializedName("adress1")
            private String adress1;

            @SerializedName("address2")
            private String address2;

            @SerializedName("city")
            private String city;

            @SerializedName("state")
            private String state;

            @SerializedName("postCode")
            private String postCode;

            public String getPrefix() { return prefix; }
            public String getFirstName() { return firstName; }
            public String getLastName() { return lastName; }
            public String getAdress1() { return adress1; }
            public String getAddress2() { return address2; }
            public String getCity() { return city; }
            public String getState() { return state; }
            public String getPostCode() { return postCode; }
        }
    }
}
