/*
 * Contract for saving a coupon code string and reading one back.
 */
package com.talnerio.all.fashionapp.interfaces;

public interface CouponCallbacks
{
    void saveCouponCode(String couponCode);

    String getCouponCode();
}
