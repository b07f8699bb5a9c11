/*
 * Launches SplashScreenActivity the way the launcher intent does and checks where its version
 * check leads. With a current version or no network it goes straight to HomeActivity showing
 * HomeFragment. A version below the high-severity entry gets an update dialog that cannot be
 * skipped, and one between the two entries gets a dialog that can be skipped. The installed
 * version is set through the package manager shadow before launch, and idleFor lets the splash
 * delay pass so the check runs.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.SplashScreenActivity;
import com.talnerio.all.fashionapp.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends AppTestBase {

    /** Starts the launcher activity as the manifest does and lets its delayed version check run. */
    private SplashScreenActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // 2000 ms of idle time lets the splash delay pass before the caller inspects the result.
        idleFor(2000);
        return splash;
    }

    /** The stand-in lists 0.9 ("High") and 1.0 ("Low"); this sets the installed version. */
    private static void installedVersion(String versionName) {
        Context app = RuntimeEnvironment.getApplication();
        // The version check compares versionName with the listed versions: 0.5 falls below 0.9,
        // and 0.95 falls between 0.9 and 1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private static Dialog updateDialog() {
        // The dialog shows only after the version call is answered, so the test waits until it is
        // showing.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void currentVersionOpensHomeWithHomePage() {
        SplashScreenActivity splash = launch();
        waitUntil("home opened", () -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = follow(splash, HomeActivity.class);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(shown);
        assertEquals(HomeFragment.class, shown.getClass());
        // The splash finishes itself after starting home, so it does not stay in the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leftSplashOpensNothing() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // A splash destroyed before its delay passes must start nothing, even after the version
        // call is answered.
        splash.pause().stop().destroy();
        idleFor(2000);
        waitForCallsAnswered();
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void highSeverityUpdateCannotBeSkipped() {
        installedVersion("0.5");
        SplashScreenActivity splash = launch();
        Dialog dialog = updateDialog();
        // High severity: no later button and a dialog that cannot be cancelled, so home never
        // opens.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_no).getVisibility());
        assertEquals(splash.getString(R.string.force_update_sub_header), ((TextView) dialog.findViewById(R.id.tv_sub_header)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeDoneLater() {
        installedVersion("0.95");
        SplashScreenActivity splash = launch();
        Dialog dialog = updateDialog();
        TextView later = dialog.findViewById(R.id.tv_no);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals(splash.getString(R.string.optional_update_sub_header), ((TextView) dialog.findViewById(R.id.tv_sub_header)).getText().toString());
        // Choosing later carries on to home, as a current version would.
        later.performClick();
        follow(splash, HomeActivity.class);
    }

    @Test
    public void withoutNetworkGoesStraightOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; home still opens without an
        // update dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = launch();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        follow(splash, HomeActivity.class);
    }
}
