/*
 * Declares no fields, so Gson reading a reply into it keeps nothing from the JSON.
 */
package com.talnerio.all.fashionapp.rest.response.ListCoupons;

public class ListCouponResponse {
}
