/*
 * Drives the address book and the notification preference tab of a signed-in customer through
 * HomeActivity, checking what the screens show against data saved and read back from the backend.
 * Each test first registers a new customer under a fresh mobile number and writes the preferences
 * a sign-in would, so tests never share addresses. Rows are read from AddNewAddressFragment's
 * list, whose order these tests rely on. Every screen change is awaited with waitUntil, since the
 * screens update only after backend answers arrive.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.fragments.AddNewAddressFragment;
import com.talnerio.all.fashionapp.fragments.AddressFragment;
import com.talnerio.all.fashionapp.fragments.PreferencesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account menu's saved addresses and the notification preferences tab. */
public class AddressBookTest extends AccountTestBase {

    /**
     * The email is built from the fresh mobile number, so each call makes a unique account; the
     * returned customer id is used for direct backend calls.
     */
    private static String customer() throws Exception {
        String mobile = freshMobile();
        String email = "ab" + mobile + "@example.com";
        String cid = register(email, mobile, "secret12");
        signedInAs(cid, email, mobile);
        return cid;
    }

    private static void addAddress(String cid, String line1, String postcode) throws Exception {
        // Saves an address straight through the backend API, with the phone taken from the
        // signed-in preferences, so the screen finds it on its next load.
        backendPost("/api/v1/customer/setAddress", "{\"customerId\":\"" + cid + "\",\"prefix\":\"Ms\",\"firstName\":\"Tara\","
                + "\"lastName\":\"Sen\",\"address1\":\"" + line1 + "\",\"city\":\"Bengaluru\",\"postcode\":\"" + postcode
                + "\",\"phone\":\"" + prefs().getString("PH_NUMBER") + "\"}");
    }

    private static RecyclerView openAddresses(int expectedRows) {
        // Account menu row 3 opens the address book.
        HomeActivity home = ProfileTest.openAccountRow(3);
        // Waits for a resumed fragment and the expected row count, since rows arrive only after
        // the backend answers.
        waitUntil("address list", () -> find(home, AddNewAddressFragment.class) != null
                && list(home).getAdapter().getItemCount() == expectedRows);
        return list(home);
    }

    /**
     * Looks the list up on each call, so callers always get the one in the currently found
     * fragment, e.g. after returning from the form.
     */
    private static RecyclerView list(HomeActivity home) {
        return find(home, AddNewAddressFragment.class).getView().findViewById(R.id.rv_add_new_address);
    }

    private static void waitForRows(RecyclerView rv, int rows) {
        waitUntil(rows + " rows", () -> rv.getAdapter().getItemCount() == rows);
    }

    @Test
    public void addAddressChecksTheFormThenSaves() throws Exception {
        customer();
        // A new customer has no saved address, so the single row is the add row.
        RecyclerView rv = openAddresses(1);
        HomeActivity home = (HomeActivity) rv.getContext();
        click(row(rv, 0), R.id.tv_add_new_address);
        waitUntil("address form", () -> find(home, AddressFragment.class) != null);
        View form = find(home, AddressFragment.class).getView();

        // Saving the empty form shows the first-name, pincode and title errors.
        click(form, R.id.rl_save_address);
        assertEquals(string(R.string.please_enter_a_first_name), shownText(form, R.id.tv_first_name));
        assertEquals(string(R.string.pinocode_validation), shownText(form, R.id.tv_pincode));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_er_select_title).getVisibility());

        ((Spinner) form.findViewById(R.id.sp_name_title)).setSelection(2);
        type(form, R.id.et_first_name, "Tara");
        type(form, R.id.et_last_name, "Sen");
        type(form, R.id.et_address_line_one, "4, Church Street");
        // A valid pincode starts a lookup that fills the city; the test waits for it before
        // saving.
        type(form, R.id.et_pincode, "560034");
        waitUntil("pincode checked", () -> shownText(form, R.id.et_city).equals("Bengaluru"));
        click(form, R.id.rl_save_address);
        // The toast marks the save as done; the list is then looked up again.
        waitUntil("saved", () -> string(R.string.address_added).equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView after = list(home);
        waitForRows(after, 2);
        assertEquals("4, Church Street", shownText(row(after, 0), R.id.tv_address_line_1));
        // A customer's first address comes back marked as the default shipping address.
        assertEquals(View.VISIBLE, row(after, 0).findViewById(R.id.tv_default_shipping_address).getVisibility());
    }

    @Test
    public void savedAddressesSetDefaultEditAndDelete() throws Exception {
        String cid = customer();
        addAddress(cid, "1, First Road", "560038");
        addAddress(cid, "2, Second Road", "400050");
        RecyclerView rv = openAddresses(3);
        HomeActivity home = (HomeActivity) rv.getContext();
        // the default first, then the add row, then the others
        assertEquals("2, Second Road", shownText(row(rv, 2), R.id.tv_address_line_1));
        // Marking the third row as default reorders the list on reload: that address moves to row
        // 0 while the count stays 3.
        click(row(rv, 2), R.id.cb_set_as_default);
        waitUntil("default set", () -> string(R.string.default_address_updated).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("reloaded", () -> rv.getAdapter().getItemCount() == 3 && shownText(row(rv, 0), R.id.tv_address_line_1).equals("2, Second Road"));

        click(row(rv, 0), R.id.tv_edit);
        waitUntil("address form", () -> find(home, AddressFragment.class) != null);
        View form = find(home, AddressFragment.class).getView();
        // The edit form for the default address opens prefilled, and the city filled from its
        // postcode 400050 shows the lookup ran before the line is changed.
        waitUntil("pincode checked", () -> shownText(form, R.id.et_city).equals("Mumbai"));
        type(form, R.id.et_address_line_one, "22, Second Road");
        click(form, R.id.rl_save_address);
        waitUntil("updated", () -> string(R.string.address_update_success).equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView after = list(home);
        waitUntil("reloaded", () -> after.getAdapter().getItemCount() == 3 && shownText(row(after, 0), R.id.tv_address_line_1).equals("22, Second Road"));

        // Row 2 now holds the address that is no longer default; deleting it first shows a
        // confirmation dialog.
        click(row(after, 2), R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive click before waiting for the list to drop to the
        // default row and the add row.
        shadowOf(Looper.getMainLooper()).idle();
        waitForRows(after, 2);
    }

    @Test
    public void notificationPreferencesAreReadAndSaved() throws Exception {
        customer();
        View v = openPreferences();
        RadioGroup group = v.findViewById(R.id.rg_preference);
        // A new customer's profile gives the All option, with no fetch-failure toast.
        waitUntil("a new customer's preference", () -> group.getCheckedRadioButtonId() == R.id.rb_all);
        assertFalse(ShadowToast.showedToast(string(R.string.not_able_to_fetch_data)));
        // With nothing checked, saving only shows the reminder toast.
        group.clearCheck();
        click(v, R.id.bt_save);
        assertEquals(string(R.string.pls_check_pref), ShadowToast.getTextOfLatestToast());

        click(v, R.id.rb_sms);
        click(v, R.id.bt_save);
        waitUntil("saved", () -> "Notification preference updated".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save also stores the choice locally under the notification key.
        assertEquals("SMS", prefs().getString("notification"));

        // Blanking the local copy makes the reopened tab take its choice from the profile fetched
        // from the backend.
        prefs().putString("notification", "");
        RadioGroup again = openPreferences().findViewById(R.id.rg_preference);
        waitUntil("read from the profile", () -> again.getCheckedRadioButtonId() == R.id.rb_sms);
    }

    private static View openPreferences() {
        // Account menu row 0 opens the account screen, and page 4 of its pager is the preferences
        // tab.
        HomeActivity home = ProfileTest.openAccountRow(0);
        waitUntil("account screen", () -> home.findViewById(R.id.vp_categories) != null);
        ((ViewPager) home.findViewById(R.id.vp_categories)).setCurrentItem(4);
        waitUntil("preferences tab", () -> find(home, PreferencesFragment.class) != null);
        return find(home, PreferencesFragment.class).getView();
    }
}
