/*
 * Callbacks for an OTP dialog: proceed with the entered code, or resend.
 */
package com.talnerio.all.fashionapp.interfaces;

public interface OTPDialogueCallbacks
{
    void proceedClick(String otp);

    void resendOTP();
}
