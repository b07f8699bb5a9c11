/*
 * Response model for adding a coupon, with no fields beyond BaseResponse.
 */
package com.talnerio.all.fashionapp.rest.response.add_coupon;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;

public class AddCouponResponse extends BaseResponse{
}
