/*
 * Carries the URLs of one product image. Gson fills it from an images entry, and it passes between
 * Android components as a Parcelable through writeToParcel and CREATOR.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageListItem implements Parcelable{

	@SerializedName("zoom_url")
	private String zoomUrl;

	@SerializedName("img_url")
	private String url;

	@SerializedName("main")
	private String firstImage;

	/**
	 * Gson does not need this constructor, because with no no-arg constructor it builds instances
	 * without one and sets the fields directly.
	 */
	public ImageListItem(String zoomUrl, String url , String firstImage) {
		this.zoomUrl = zoomUrl;
		this.url = url;
		this.firstImage=firstImage;
	}

	public String getFirstImage() {
		return firstImage;
	}

	public void setFirstImage(String firstImage) {
		this.firstImage = firstImage;
	}

	public String getUrl(){
		return url;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getZoomUrl(){
		return zoomUrl;
	}

	public void setZoomUrl(String zoomUrl){
		this.zoomUrl = zoomUrl;
	}

	@Override
	public int describeContents() {
		// Zero says the parcel holds no file descriptors, only three strings.
		return 0;
	}

	/**
	 * Reads must follow the exact order writeToParcel writes them, zoomUrl, url, then firstImage;
	 * changing the order on one side only swaps the values.
	 */
	public ImageListItem(Parcel in) {
		zoomUrl = in.readString();
		url = in.readString();
		firstImage = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, so an image without one of its URLs comes back as null
		// after the round trip.
		dest.writeString(zoomUrl);
		dest.writeString(url);
		dest.writeString(firstImage);
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild single items, and it calls
	 * newArray for typed arrays.
	 */
	public static Parcelable.Creator<ImageListItem> CREATOR = new Parcelable.Creator<ImageListItem>() {
		public ImageListItem createFromParcel(Parcel in) {
			ImageListItem card = new ImageListItem(in);
			return card;
		}

		public ImageListItem[] newArray(int size) {
			return new ImageListItem[size];
		}
	};
}
