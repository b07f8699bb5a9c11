/*
 * Wraps a product payload. Gson fills productResponse from the responseData key, and it reads any
 * fields BaseResponse declares from the same JSON object through inheritance.
 */
package com.talnerio.all.fashionapp.rest.response.product_detail;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.talnerio.all.fashionapp.rest.response.pdp.ProductResponse;
import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse extends BaseResponse {

	@SerializedName("responseData")
	private ProductResponse productResponse;


	public ProductResponse getProductResponse() {
		return productResponse;
	}

	public void setProductResponse(ProductResponse productResponse) {
		this.productResponse = productResponse;
	}
}
