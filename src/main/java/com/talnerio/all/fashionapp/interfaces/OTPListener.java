/*
 * Receives a formatted mobile number, the OTP verification outcome and button text.
 */
package com.talnerio.all.fashionapp.interfaces;

public interface OTPListener
{
    void formattedNumber(String mobile);

    void otpSuccessfullyVerified(boolean isVerified);

    void setButtonText(String text);
}
