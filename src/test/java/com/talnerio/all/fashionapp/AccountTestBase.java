package com.talnerio.all.fashionapp;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the account tests: customers made on the stand-in, LOGIN_PREF, views. */
abstract class AccountTestBase extends AppTestBase {

    /** The last OTP the stand-in sent to the mobile number. */
    static String otp(String mobile) throws Exception {
        return json(backendGet("/stub/otp/" + mobile)).get("otp").getAsString();
    }

    /** The state a sign-in leaves behind, for tests that start signed in. */
    static void signedInAs(String cid, String email, String mobile) {
        prefs().putBoolean("USER_LOGIN", true);
        prefs().putString("customerID", cid);
        prefs().putString("EMAIL_KEY", email);
        prefs().putString("PH_NUMBER", mobile);
        prefs().putString("FOR_NAME", "Tara");
        prefs().putString("LAST_NAME", "Sen");
    }

    static boolean loginWorks(String login, String password) throws Exception {
        return "success".equals(responseData(backendPost("/api/v1/customer/loginByEmail",
                "{\"email\":\"" + login + "\",\"password\":\"" + password + "\"}")).get("status").getAsString());
    }

    /** The view's text, or "" while it is not shown. */
    static String shownText(View root, int id) {
        TextView v = root.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The first resumed fragment of the type, searched through the activity's fragment tree. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
