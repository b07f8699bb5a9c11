/*
 * Maps a reply whose data block carries shipment tracking: an awbno string, extra_fields with the
 * expected delivery date, a refund preference and a scan history. The history is grouped twice:
 * each Scan is one date with a list of DateDataList entries, and each entry gives a location,
 * status detail and time as strings. Reading a single event therefore goes through getScan, then
 * getDateDataList, then the entry.
 */
package com.talnerio.all.fashionapp.rest.response.cancelOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderResponse {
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
            @SerializedName("awbno")
            private String awbno;

            /**
             * A list of ExtraField objects, each keeping only expected_delivery_date; any other
             * keys in those objects are dropped.
             */
            @SerializedName("extra_fields")
            private List<ExtraField> extra_fields;

            @SerializedName("scan")
            private ArrayList<Scan> scan;

            /**
             * RefundPreference has no import and no nested class here, so it resolves to a type in
             * the cancelOrder package.
             */
            @SerializedName("refund_preference")
            private RefundPreference refund_preference;

            public String getAwbno() { return awbno; }
            public List<ExtraField> getExtra_fields() { return extra_fields; }
            public ArrayList<Scan> getScan() { return scan; }
            public RefundPreference getRefund_preference() { return refund_preference; }
        }

        public static class ExtraField {
            @SerializedName("expected_delivery_date")
            private String expected_delivery_date;

            public String getExpected_delivery_date() { return expected_delivery_date; }
        }

        public static class Scan {
            @SerializedName("date")
            private String date;

            @SerializedName("dateDataList")
            private ArrayList<DateDataList> dateDataList;

            public String getDate() { return date; }
            public ArrayList<DateDataList> getDateDataList() { return dateDataList; }
        }

        /**
         * All three values stay strings with no date or time parsing, so a caller that orders
         * events by time must parse them itself.
         */
        public static class DateDataList {
            @SerializedName("location")
            private String location;

            @SerializedName("status_detail")
            private String status_detail;

            @SerializedName("time")
            private String time;

            public String getLocation() { return location; }
            public String getStatus_detail() { return status_detail; }
            public String getTime() { return time; }
        }
    }
}
