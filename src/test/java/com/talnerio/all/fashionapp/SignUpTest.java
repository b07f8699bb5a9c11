/*
 * Walks through sign-up by mobile number and OTP, and both ways of resetting a password from the
 * sign-in tab: by email link, and by mobile OTP with a new password. Each test builds HomeActivity
 * and reaches the tab or screen through the links a user taps. Each step checks one validation
 * message before the next input fixes it. A finished sign-up or reset ends in a new HomeActivity
 * start, which waitForHome consumes, and in login values saved in prefs.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.dialogs.OtpDialog;
import com.talnerio.all.fashionapp.fragments.ResetPasswordFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.fragments.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, and the password reset reached from the sign-in tab. */
public class SignUpTest extends AccountTestBase {

    private static void waitForHome(HomeActivity home) {
        // The wait uses peek so the intent stays queued; the next line takes it off the queue and
        // checks it is HomeActivity.
        waitUntil("home restarted", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpByMobileAndOtpSignsIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tv_sign_up);
        waitUntil("sign-up tab", () -> find(home, SignUpFragment.class) != null);
        // The sign-up link lands on page 1 of vp_categories.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_categories)).getCurrentItem());
        View v = find(home, SignUpFragment.class).getView();

        // With no number, and then with five digits, each tap shows a different mobile error.
        click(v, R.id.bt_sign_up);
        assertEquals(string(R.string.please_enter_a_mob_number), shownText(v, R.id.tv_mobile_error));
        type(v, R.id.et_mobile, "12345");
        click(v, R.id.bt_sign_up);
        assertEquals(string(R.string.valid_mobile_number), shownText(v, R.id.tv_mobile_error));
        String mobile = freshMobile();
        type(v, R.id.et_mobile, mobile);
        click(v, R.id.bt_sign_up);
        // A valid number is not enough: with the terms box unticked, a toast refuses and no OTP
        // dialog opens.
        assertEquals("Please agree to the terms and conditions", ShadowToast.getTextOfLatestToast());
        assertTrue(find(home, OtpDialog.class) == null);

        // Ticking cb_discounts_peeks is what lets the sign-up go on to the OTP step.
        click(v, R.id.cb_discounts_peeks);
        click(v, R.id.bt_sign_up);
        waitUntil("OTP dialog", () -> find(home, OtpDialog.class) != null);
        View dialog = find(home, OtpDialog.class).getView();
        type(dialog, R.id.et_otp, otp(mobile));
        click(dialog, R.id.bt_proceed);
        waitForHome(home);
        assertTrue(prefs().getBoolean("USER_LOGIN"));
        assertEquals(mobile, prefs().getString("PH_NUMBER"));
        // The new account's id is saved, though its value is not fixed in advance.
        assertFalse(prefs().getString("customerID").isEmpty());
    }

    private static View openReset(HomeActivity home) {
        click(home, R.id.tv_sign_in);
        waitUntil("sign-in tab", () -> find(home, SignInFragment.class) != null);
        // The reset screen opens from the sign-in tab's forgot-password link.
        click(find(home, SignInFragment.class).getView(), R.id.tv_forgot_password);
        waitUntil("reset screen", () -> find(home, ResetPasswordFragment.class) != null);
        return find(home, ResetPasswordFragment.class).getView();
    }

    @Test
    public void resetByEmailSendsTheLink() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View v = openReset(home);
        click(v, R.id.bt_proceed);
        // Proceeding before a reset way is chosen shows a toast.
        assertEquals(string(R.string.select_option), ShadowToast.getTextOfLatestToast());

        click(v, R.id.rb_email);
        // With nothing after the domain's dot, the email check refuses this address.
        type(v, R.id.et_email, "asha@example");
        click(v, R.id.bt_proceed);
        assertEquals(string(R.string.please_enter_valid_email_id), shownText(v, R.id.tv_email_credentials));

        type(v, R.id.et_email, "asha@example.com");
        click(v, R.id.bt_proceed);
        waitUntil("link-sent message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The confirmation names the address: the link_sent text, a space, then the email.
        assertEquals(string(R.string.link_sent) + " asha@example.com", message.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK, the reset screen is removed once a short idle lets the fragment change run.
        idleFor(10);
        assertNull(find(home, ResetPasswordFragment.class));
    }

    @Test
    public void resetByMobileOtpSetsThePasswordAndSignsIn() throws Exception {
        String mobile = freshMobile();
        String email = "reset" + mobile + "@example.com";
        // register creates the account up front with an old password and returns its customer id,
        // which the reset must keep.
        String cid = register(email, mobile, "oldpass1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View v = openReset(home);
        click(v, R.id.rb_mobile_number);
        type(v, R.id.et_mobile, mobile);
        click(v, R.id.bt_proceed);
        // Once the OTP is sent, the OTP and password panel replaces the sign-in fields.
        waitUntil("OTP and password panel", () -> v.findViewById(R.id.rl_change_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.rl_parent_sign_in).getVisibility());

        click(v, R.id.bt_proceed);
        // Proceeding with no OTP typed shows the OTP error.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_otp_validation).getVisibility());
        type(v, R.id.et_otp, otp(mobile));
        type(v, R.id.et_password, "abc");
        type(v, R.id.et_confirm_password, "abc");
        click(v, R.id.bt_proceed);
        // A three-letter password fails the length check and shows its message.
        assertEquals(string(R.string.password_must_be_6_characters), shownText(v, R.id.tv_password_length));
        type(v, R.id.et_confirm_password, "newpass2");
        type(v, R.id.et_password, "newpass1");
        click(v, R.id.bt_proceed);
        // Passwords of the right length that differ show the mismatch message.
        assertEquals(string(R.string.validation_pass_match), shownText(v, R.id.tv_password_does_not_match));

        type(v, R.id.et_confirm_password, "newpass1");
        click(v, R.id.bt_proceed);
        waitForHome(home);
        assertEquals(cid, prefs().getString("customerID"));
        // The customer id stays the same, and the new password works for a login.
        assertTrue(loginWorks(email, "newpass1"));
    }
}
