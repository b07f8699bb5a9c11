/*
 * Robolectric tests of the profile screen reached from the account menu, checked against the
 * backend through AccountTestBase helpers. Each test registers a new customer, marks the app as
 * signed in as them, and opens the profile. It waits until the fetched mobile number is shown,
 * then edits details, changes the password or signs out. Results are confirmed by toasts, by
 * reading the profile or logging in on the backend, and by the stored preferences.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.moe.pushlibrary.MoEHelper;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.fragments.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The account menu's profile tab: profile, password and sign-out. */
public class ProfileTest extends AccountTestBase {

    /** HomeActivity, the drawer's name tapped for the account menu, its first row tapped. */
    static HomeActivity openAccountRow(int row) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the drawer's welcome name opens the account menu list.
        click(home, R.id.tv_welcome_guest);
        RecyclerView menu = home.findViewById(R.id.rv_navigation);
        // The RecyclerView is measured and laid out by hand at 1080×1920 so that view holders
        // exist. Without a layout pass, findViewHolderForAdapterPosition would find no holder to
        // click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Idling the main looper runs the work the click posted, such as showing the fragment,
        // before the activity is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    private static MyProfileFragment openProfile(String mobile) {
        // Row 0 of the account menu is the profile.
        HomeActivity home = openAccountRow(0);
        // The wait ends only when the fragment exists and shows this customer's mobile, which
        // shows the profile fetch has finished.
        waitUntil("profile fetched", () -> find(home, MyProfileFragment.class) != null
                && shownText(find(home, MyProfileFragment.class).getView(), R.id.tv_mobile).equals(mobile));
        return find(home, MyProfileFragment.class);
    }

    private static JsonObject profile(String cid) throws Exception {
        // The profile sits under responseData.data.details in the backend reply.
        return new JsonParser().parse(backendGet("/api/v1/customer/" + cid + "/profile")).getAsJsonObject()
                .getAsJsonObject("responseData").getAsJsonObject("data").getAsJsonObject("details");
    }

    @Test
    public void editProfileSavesItWithTheStandIn() throws Exception {
        String mobile = freshMobile();
        String cid = register("", mobile, "secret12");
        signedInAs(cid, "", mobile);
        View v = openProfile(mobile).getView();
        click(v, R.id.tv_edit);
        assertEquals(View.VISIBLE, v.findViewById(R.id.et_email).getVisibility());
        // A blank first name and the address "tara@example" each fail validation. The title error
        // also shows because the spinner has not been set yet.
        type(v, R.id.et_first_name, "");
        type(v, R.id.et_email, "tara@example");
        click(v, R.id.bt_update);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_er_first_name).getVisibility());
        assertEquals(string(R.string.valid_enter_email), shownText(v, R.id.tv_er_email));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_er_title).getVisibility());

        type(v, R.id.et_first_name, "Tara");
        type(v, R.id.et_email, "tara" + mobile + "@example.com");
        ((Spinner) v.findViewById(R.id.sp_name_title)).setSelection(2);
        click(v, R.id.et_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MAY is zero-based month 4. The field shows "12 May 1990" and the backend stores
        // "1990-05-12".
        picker.updateDate(1990, Calendar.MAY, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("12 May 1990", shownText(v, R.id.et_birthday));
        click(v, R.id.bt_update);
        waitUntil("saved", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject details = profile(cid);
        assertEquals("1990-05-12", details.get("dateOfBirth").getAsString());
        assertEquals("Ms", details.get("prefix").getAsString());
        assertEquals("tara" + mobile + "@example.com", details.get("email").getAsString());
        assertEquals("Ms Tara Sen", shownText(v, R.id.tv_full_name));
        assertEquals("tara" + mobile + "@example.com", shownText(v, R.id.tv_email));

        click(v, R.id.tv_edit);
        type(v, R.id.et_first_name, "Tanvi");
        // The toast is reset so the second wait cannot pass on the identical text left by the
        // first save.
        ShadowToast.reset();
        click(v, R.id.bt_update);
        waitUntil("saved again", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tanvi", profile(cid).get("firstName").getAsString());
    }

    @Test
    public void changePasswordChecksThenChangesIt() throws Exception {
        String mobile = freshMobile();
        String email = "pw" + mobile + "@example.com";
        String cid = register(email, mobile, "oldpass1");
        signedInAs(cid, email, mobile);
        View v = openProfile(mobile).getView();
        click(v, R.id.tv_change);
        // Submitting with every password field empty gives the enter-password error.
        click(v, R.id.bt_update);
        assertEquals(string(R.string.please_enter_password), shownText(v, R.id.tv_er_password));
        type(v, R.id.et_current_password, "oldpass1");
        // "abc" is 3 characters, under the minimum of 6, and "abcdefg" does not match it, so both
        // errors appear from one submit.
        type(v, R.id.et_new_password, "abc");
        type(v, R.id.et_confirm_password, "abcdefg");
        click(v, R.id.bt_update);
        assertEquals(string(R.string.password_must_be_6_characters), shownText(v, R.id.tv_er_password_one));
        assertEquals(string(R.string.validation_pass_match), shownText(v, R.id.tv_er_password_two));

        type(v, R.id.et_new_password, "newpass1");
        type(v, R.id.et_confirm_password, "newpass1");
        click(v, R.id.bt_update);
        waitUntil("changed", () -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in on the backend with the new password proves the change reached the server.
        assertTrue(loginWorks(email, "newpass1"));
    }

    @Test
    public void signOutAsksThenClearsAllButThePincode() throws Exception {
        String mobile = freshMobile();
        signedInAs(register("", mobile, "secret12"), "", mobile);
        // The pincode is stored before signing out so the test can check that it survives.
        prefs().putString("PIN_CODE", "560038");
        MyProfileFragment profile = openProfile(mobile);
        HomeActivity home = (HomeActivity) profile.getActivity();
        View v = profile.getView();
        click(v, R.id.tv_sign_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping No leaves the customer signed in.
        click(dialog.findViewById(R.id.tv_no).getRootView(), R.id.tv_no);
        assertTrue(prefs().getBoolean("USER_LOGIN"));

        click(v, R.id.tv_sign_out);
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_yes).getRootView(), R.id.tv_yes);
        assertFalse(prefs().getBoolean("USER_LOGIN"));
        // Yes empties customerID but keeps PIN_CODE, logs the customer out of MoEngage, finishes
        // the activity and starts a new HomeActivity.
        assertEquals("", prefs().getString("customerID"));
        assertEquals("560038", prefs().getString("PIN_CODE"));
        assertTrue(MoEHelper.getInstance(home).isLoggedOut());
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
