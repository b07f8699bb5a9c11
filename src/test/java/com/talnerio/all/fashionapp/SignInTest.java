package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

    /** HomeActivity as the splash screen starts it, with the drawer's sign-in link tapped. */
    private HomeActivity openSignIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_sign_in).performClick();
        waitUntil("sign-in tab", () -> signIn(home) != null && signIn(home).getView() != null);
        return home;
    }

    private static SignInFragment signIn(HomeActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(f instanceof OnBoardingDashBoardFragment)) {
            return null;
        }
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (child instanceof SignInFragment) {
                return (SignInFragment) child;
            }
        }
        return null;
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static boolean prefLogin() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE)
                .getBoolean("USER_LOGIN", false);
    }

    @Test
    public void signInByEmailGoesHome() {
        HomeActivity home = openSignIn();
        View v = signIn(home).getView();
        type(v, R.id.et_email, "asha@example.com");
        type(v, R.id.et_password, "secret12");
        v.findViewById(R.id.bt_sign_in).performClick();
        waitUntil("home restarted", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefLogin());
        assertEquals("1001", RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE)
                .getString("customerID", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        HomeActivity home = openSignIn();
        View v = signIn(home).getView();
        type(v, R.id.et_email, "asha@example.com");
        type(v, R.id.et_password, "wrongpass");
        v.findViewById(R.id.bt_sign_in).performClick();
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
    }
}
