package com.talnerio.all.fashionapp.rest.response.cancelOrder;

import com.google.gson.annotations.SerializedName;

/**
 * This class is parsing the response code of a past order cancellation
 */
public class PastCancelOrderResponse {

	/**
	 * Gson fills this from the "responseCode" key; if the key is missing it stays 0.
	 */
	@SerializedName(value = "responseCode")
	private int responseCode;
}
