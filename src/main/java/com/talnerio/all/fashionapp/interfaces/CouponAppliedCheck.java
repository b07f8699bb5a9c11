/*
 * Lets a caller ask whether a coupon is applied and which one.
 */
package com.talnerio.all.fashionapp.interfaces;

public interface CouponAppliedCheck
{
    boolean isCouponApplied();

    String getCoupon();
}
