/*
 * Holds one product image as three URL strings, filled from JSON by Gson or rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must stay in step, so the image can
 * pass between Android components intact.
 */
package com.talnerio.all.fashionapp.rest.response.pdp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageListItem implements Parcelable{

	/**
	 * Read from "main" and exposed through getFirstImage and setFirstImage.
	 */
	@SerializedName("main")
	private String firstImage;

	@SerializedName("zoom_url")
	private String zoomUrl;

	@SerializedName("img_url")
	private String url;

	public void setZoomUrl(String zoomUrl){
		this.zoomUrl = zoomUrl;
	}

	public String getZoomUrl(){
		return zoomUrl;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getUrl(){
		return url;
	}


	/**
	 * This reads zoomUrl, url and then firstImage, the same order writeToParcel writes them.
	 */
	public ImageListItem(Parcel in) {
		zoomUrl = in.readString();
		url = in.readString();
		firstImage = in.readString();
	}

	/**
	 * Android finds this public static field by name when unmarshalling, so removing or renaming
	 * it makes the class unreadable from a Parcel.
	 */
	public static Creator<ImageListItem> CREATOR = new Creator<ImageListItem>() {
		@Override
		public ImageListItem createFromParcel(Parcel in) {
			return new ImageListItem(in);
		}

		@Override
		public ImageListItem[] newArray(int size) {
			// Returns an array of nulls of the given length, which the Parcel code then fills.
			return new ImageListItem[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors; only Strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new field must be written here and read in the constructor at the same position.
		// Otherwise every later string is read into the wrong field.
		dest.writeString(zoomUrl);
		dest.writeString(url);
		dest.writeString(firstImage);
	}

	public String getFirstImage() {
		return firstImage;
	}

	public void setFirstImage(String firstImage) {
		this.firstImage = firstImage;
	}
}
