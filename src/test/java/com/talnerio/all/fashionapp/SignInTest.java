/*
 * Signs in from the sign-in tab that HomeActivity opens from its drawer: by email, by mobile and
 * password, by OTP, and through Facebook. Each test checks the next activity started and the login
 * values saved in prefs. Each test builds a new HomeActivity. openSignIn waits for SignInFragment
 * before its view is used, and waitForStart waits for the next started intent and then takes it.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ecommerce.fashion.R;
import com.facebook.FacebookActivity;
import com.moe.pushlibrary.MoEHelper;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.dialogs.OtpDialog;
import com.talnerio.all.fashionapp.fragments.SignInFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AccountTestBase {

    /** HomeActivity as the splash screen starts it, with the drawer's sign-in link tapped. */
    private static View openSignIn(HomeActivity home) {
        click(home, R.id.tv_sign_in);
        waitUntil("sign-in tab", () -> find(home, SignInFragment.class) != null);
        return find(home, SignInFragment.class).getView();
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent waitForStart(HomeActivity home) {
        // peek waits without using up the intent. getNextStartedActivity then removes it, so a
        // later call sees the next one.
        waitUntil("next screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void signInByEmailGoesHome() {
        HomeActivity home = home();
        View v = openSignIn(home);
        type(v, R.id.et_email, "asha@example.com");
        type(v, R.id.et_password, "secret12");
        click(v, R.id.bt_sign_in);
        // A successful sign-in starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), waitForStart(home).getComponent().getClassName());
        assertTrue(prefs().getBoolean("USER_LOGIN"));
        assertEquals("1001", prefs().getString("customerID"));
        assertEquals("Asha", prefs().getString("FOR_NAME"));
        // The push library's user gets the customer id as unique_id.
        assertEquals("1001", MoEHelper.getInstance(home).getUserAttributes().get("unique_id"));
    }

    @Test
    public void signInChecksItsFieldsThenSignsInByMobile() {
        HomeActivity home = home();
        View v = openSignIn(home);
        type(v, R.id.et_password, "secret12");
        click(v, R.id.bt_sign_in);
        // With only a password typed, the email field's error is shown.
        assertEquals(string(R.string.please_enter_email_id), shownText(v, R.id.tv_email_error));

        // This link switches the form to the mobile field.
        click(v, R.id.tv_change_sign_in_view);
        type(v, R.id.et_mobile, "98765");
        click(v, R.id.bt_sign_in);
        assertEquals(string(R.string.valid_mobile_number), shownText(v, R.id.tv_mobile_error));

        type(v, R.id.et_mobile, "9876543210");
        type(v, R.id.et_password, "wrongpass");
        click(v, R.id.bt_sign_in);
        // The refusal toast comes later than the click, so the test waits for it; the login flag
        // stays false.
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertTrue(!prefs().getBoolean("USER_LOGIN"));

        type(v, R.id.et_password, "secret12");
        click(v, R.id.bt_sign_in);
        assertEquals(HomeActivity.class.getName(), waitForStart(home).getComponent().getClassName());
        // This is the same customer id as the email sign-in, so both logins reach one account.
        assertEquals("1001", prefs().getString("customerID"));
    }

    @Test
    public void signInByOtpRefusesAWrongOtp() throws Exception {
        HomeActivity home = home();
        View v = openSignIn(home);
        click(v, R.id.tv_change_sign_in_view);
        type(v, R.id.et_mobile, "9876543210");
        click(v, R.id.tv_sign_in_otp);
        waitUntil("OTP dialog", () -> find(home, OtpDialog.class) != null);
        View dialog = find(home, OtpDialog.class).getView();

        type(dialog, R.id.et_otp, "00000");
        click(dialog, R.id.bt_proceed);
        // The wait matches the exact text rather than any toast, so an earlier toast cannot end
        // it.
        waitUntil("refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        // otp gives the code issued for this mobile, and the dialog accepts it after the wrong one
        // was refused.
        type(dialog, R.id.et_otp, otp("9876543210"));
        click(dialog, R.id.bt_proceed);
        assertEquals(HomeActivity.class.getName(), waitForStart(home).getComponent().getClassName());
        assertTrue(prefs().getBoolean("USER_LOGIN"));
        // The saved sign-in method records that the OTP path was used.
        assertEquals("Signinotp", prefs().getString("sign_in_method"));
    }

    @Test
    public void facebookButtonOpensFacebookLogin() {
        HomeActivity home = home();
        click(openSignIn(home), R.id.bt_facebook);
        assertEquals(FacebookActivity.class.getName(), waitForStart(home).getComponent().getClassName());
    }

    @Test
    public void guestSavedItemsPromptOpensSavedItemsAfterSignIn() {
        HomeActivity home = home();
        // As a guest, asking for saved items opens the sign-in tab instead.
        home.wishList();
        waitUntil("sign-in tab", () -> find(home, SignInFragment.class) != null);
        View v = find(home, SignInFragment.class).getView();
        type(v, R.id.et_email, "asha@example.com");
        type(v, R.id.et_password, "secret12");
        click(v, R.id.bt_sign_in);
        Intent next = waitForStart(home);
        assertEquals(CartAndWishlistActivity.class.getName(), next.getComponent().getClassName());
        // After sign-in, the started screen is CartAndWishlistActivity with the OP_SVD_ITMS flag
        // set, not HomeActivity.
        assertTrue(next.getBooleanExtra("OP_SVD_ITMS", false));
    }
}
