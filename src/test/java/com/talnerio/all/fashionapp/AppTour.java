/*
 * Walks the app the way a user would: from the launcher activity through splash, home, the side
 * drawer, a product list and a product's details, then opens the bag. Each step waits until the
 * screen's data from the backend has arrived. show then prints the screen's distinct visible texts
 * and saves a PNG of it. The order matters because each screen is reached from the one before.
 */
package com.talnerio.all.fashionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.SplashScreenActivity;
import com.talnerio.all.fashionapp.fragments.PLPFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Not a test: the README's start command. Starts the app from its launcher activity against the
 * backend stand-in, prints each screen it reaches with its text and saves a screenshot of each in
 * target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour extends AppTestBase {

    @Test
    public void tour() throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher sends, so the splash starts
        // as it would from the device's home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        show("splash", splash);
        // The paused main looper runs only work that is already due when idled, so the clock is
        // moved 2 s ahead to let posts delayed by up to that long run.
        idleFor(2000);
        waitUntil("home opened", () -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = follow(splash, HomeActivity.class);
        idleFor(3000);
        // More than three distinct visible texts is taken as the sign that the home page has
        // filled in from the backend.
        waitUntil("home page", () -> text(home.getWindow().getDecorView(), new LinkedHashSet<>()).size() > 3);
        show("home", home);
        DrawerLayout drawer = home.findViewById(com.payu.payuui.R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        idleFor(1000);
        show("drawer", home);

        click(Ui.text(home, "jeans"));
        // the drawer's closing animation needs frames that the paused looper does not draw
        drawer.closeDrawer(Gravity.START, false);
        // Both conditions are needed: the list fragment must be the one shown, and the grid must
        // already hold a child, because the next tap goes to the first tile.
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment && PlpSteps.grid(home).getChildCount() > 0);
        idleFor(1000);
        show("product-list", home);

        click(PlpSteps.tile(home, 0));
        ProductDetailsMainActivity product = follow(home, ProductDetailsMainActivity.class);
        waitUntil("product", () -> product.findViewById(R.id.parent_container).getVisibility() == View.VISIBLE);
        idleFor(1000);
        show("product-details", product);

        show("bag", Robolectric.buildActivity(CartAndWishlistActivity.class).setup().get());
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String line : text(root, new LinkedHashSet<>())) {
            System.out.println("   " + line);
        }
        // createBitmap refuses a zero width or height, so a view that was never laid out still
        // gets a 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first and keeps non-empty texts that isShown reports, which requires
     * every ancestor to be visible too. The caller's LinkedHashSet keeps first-seen order and
     * drops repeats, and newlines become spaces so each text prints on one line.
     */
    private static Set<String> text(View view, Set<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
