/*
 * Models a size-chart reply that Gson builds from JSON, nested as responseData, then data, then
 * the "content" object, then api_text, whose size_chart_data array holds one entry per size.
 * Callers reach the list by chaining getResponseData, getData, getItems, getApiText and
 * getSizeChartData. Gson leaves an object null when its key is missing, so each step of that chain
 * can return null. Only the innermost entries are Parcelable, so a list of them can go into an
 * Android Intent or Bundle while the outer wrappers cannot.
 */
package com.talnerio.all.fashionapp.rest.response.SizeChart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class Content {

    @SerializedName("responseCode")
    String responseCode;

    @SerializedName("responseData")
    private ResponseData responseData;


    public String getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        @SerializedName("data")
        private Data data;
        @SerializedName("message")
        private String message;
        @SerializedName("status")
        private String status;
        @SerializedName("status_code")
        private int statusCode;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public static class Data {

            /**
             * The JSON key is "content" although the field and its type are called items, so a
             * rename must keep the annotation value.
             */
            @SerializedName("content")
            private Items items;

            public Items getItems() {
                return items;
            }

            public static class Items {

                @SerializedName("api_text")
                private ApiText apiText;

                @SerializedName("text")
                private String text;

                public ApiText getApiText() {
                    return apiText;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public static class ApiText {

                    @SerializedName("size_chart_data")
                    ArrayList<SizeChartData> sizeChartData;

                    public ArrayList<SizeChartData> getSizeChartData() {
                        return sizeChartData;
                    }

                    public static class SizeChartData implements Parcelable {

                        @SerializedName("size")
                        private String size;

                        /**
                         * Declared as LinkedHashMap so Gson builds that type and keeps the
                         * measurement keys in the order they appear in the JSON, which lets a
                         * table show its columns in server order.
                         */
                        @SerializedName("size_config")
                        private LinkedHashMap<String, String> sizeConfig;

                        SizeChartData() {
                        }

                        SizeChartData(Parcel parcel) {
                            size = parcel.readString();
                            // Reads back what writeToParcel wrote, in the same order: the size
                            // string first, then the map. The cast is unchecked and holds because
                            // writeToParcel writes only this field's LinkedHashMap or null.
                            sizeConfig=(LinkedHashMap<String,String>) parcel.readSerializable();
                        }

                        public String getSize() {
                            return size;
                        }

                        /**
                         * Returns the stored map itself, typed as HashMap, so edits through it
                         * change this entry, and iteration still follows LinkedHashMap insertion
                         * order.
                         */
                        public HashMap<String, String> getSizeConfig() {
                            return sizeConfig;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int i) {
                            parcel.writeString(size);
                            parcel.writeSerializable(sizeConfig);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Android looks up this static field by name to rebuild entries from a
                         * Parcel, and createFromParcel hands the Parcel to the constructor above.
                         */
                        public static final Parcelable.Creator CREATOR = new Creator() {
                            @Override
                            public SizeChartData createFromParcel(Parcel source) {
                                return new SizeChartData(source);
                            }

                            @Override
                            public SizeChartData[] newArray(int size) {
                                return new SizeChartData[size];
                            }
                        };
                    }
                }
            }
        }
    }
}
