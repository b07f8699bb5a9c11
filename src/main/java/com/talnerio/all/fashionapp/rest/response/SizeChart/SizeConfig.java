/*
 * Holds one size's body measurements as strings, which Gson fills from snake_case JSON keys or
 * which are rebuilt from a Parcel. It implements Parcelable so an instance can pass between
 * Android components. writeToParcel writes seven strings, and the Parcel constructor reads them
 * back in the same order, from standardSize through inseam_length. Measurements stay as text, so
 * nothing here parses them or checks their units.
 */
package com.talnerio.all.fashionapp.rest.response.SizeChart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SizeConfig implements Parcelable {

    @SerializedName("standard_size")
    private String standardSize;

    @SerializedName("body_bust")
    private String bodyBust;

    @SerializedName("shoulder_length")
    private String shoulderLength;

    @SerializedName("length")
    private String length;

    @SerializedName("waist")
    private String waist;

    @SerializedName("hip")
    private String hip;

    @SerializedName("inseam_length")
    private String inseam_length;

    public void setStandardSize(String standardSize) {
        this.standardSize = standardSize;
    }

    public void setBodyBust(String bodyBust) {
        this.bodyBust = bodyBust;
    }

    public void setShoulderLength(String shoulderLength) {
        this.shoulderLength = shoulderLength;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getInseam_length() {
        return inseam_length;
    }

    public void setInseam_length(String inseam_length) {
        this.inseam_length = inseam_length;
    }

    public String getStandardSize() {
        return standardSize;
    }

    public String getBodyBust() {
        return bodyBust;
    }

    public String getShoulderLength() {
        return shoulderLength;
    }

    public String getLength() {
        return length;
    }

    public String getWaist() {
        return waist;
    }

    public String getHip() {
        return hip;
    }

    /**
     * The field order must match writeToParcel exactly, so a new field has to go at the same
     * position in both or values shift into the wrong fields. Parcel strings may be null, so
     * absent measurements survive the round trip as null.
     */
    public SizeConfig(Parcel in) {
        standardSize = in.readString();
        bodyBust = in.readString();
        shoulderLength = in.readString();
        length = in.readString();
        waist = in.readString();
        hip = in.readString();
        inseam_length = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(standardSize);
        dest.writeString(bodyBust);
        dest.writeString(shoulderLength);
        dest.writeString(length);
        dest.writeString(waist);
        dest.writeString(hip);
        dest.writeString(inseam_length);
    }

    /**
     * Android uses this static CREATOR field to rebuild a SizeConfig, and newArray sizes arrays
     * whose elements start as null.
     */
    public static Parcelable.Creator<SizeConfig> CREATOR = new Parcelable.Creator<SizeConfig>() {
        @Override
        public SizeConfig createFromParcel(Parcel source) {
            return new SizeConfig(source);
        }

        @Override
        public SizeConfig[] newArray(int size) {
            return new SizeConfig[size];
        }
    };
}
