/*
 * Opens HomeActivity's navigation drawer and follows its links: the category tree to product
 * lists, grids and an intermediate page, the account menu, the header links and the delivery
 * pincode check. openDrawer opens the drawer without animation and waits for the category tree.
 * Each test then clicks a view found by its text through Ui.text and waits until Ui.shown reports
 * the expected fragment. Product lists are told apart by the catId argument of the shown fragment,
 * account pages by PAGE_NO, and screens in other activities by the next started intent.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.fragments.LookBookFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.ProfileDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.PLPFragment;
import com.talnerio.all.fashionapp.fragments.ShopByCategoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A screen 2000dp high gives the drawer and its lists room to lay out more rows at once.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class DrawerTest extends AppTestBase {

    private HomeActivity openDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, but the tree arrives later, so the test waits for
        // its jeans entry.
        waitUntil("category tree", () -> Ui.text(home, "jeans") != null);
        return home;
    }

    private static String catId(HomeActivity home) {
        // Reads the catId argument of the fragment that Ui.shown returns; product-list tests
        // compare it with the id the clicked entry should pass.
        return Ui.shown(home).getArguments().getString("catId");
    }

    @Test
    public void categoryTreeOpensProductList() {
        HomeActivity home = openDrawer();
        RecyclerView parents = home.findViewById(R.id.rv_navigation_parent);
        // The drawer lists three parent categories.
        assertEquals(3, parents.getAdapter().getItemCount());
        click(Ui.text(home, "jeans"));
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        assertEquals("13", catId(home));
    }

    @Test
    public void parentCategoryOpensShopByCategoryGrid() {
        HomeActivity home = openDrawer();
        RecyclerView parents = home.findViewById(R.id.rv_navigation_parent);
        // Clicks the image of the second parent rather than its text.
        click(parents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_category));
        View grid = home.findViewById(R.id.container);
        waitUntil("grid", () -> Ui.shown(home) instanceof ShopByCategoryFragment && Ui.text(grid, "kurtas") != null);
        // the drawer's tree follows the chosen parent
        assertNotNull(Ui.text(home.findViewById(R.id.rv_navigation), "dresses"));
        // The tile's image sits beside its label, so it is found through the label's parent.
        click(((View) Ui.text(grid, "kurtas").getParent()).findViewById(R.id.iv_shop_by_categories));
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        assertEquals("23", catId(home));
    }

    @Test
    public void micrositeCategoryOpensIntermediatePage() {
        HomeActivity home = openDrawer();
        click(Ui.text(home, "shirts"));
        waitUntil("intermediate page", () -> Ui.shown(home) instanceof IntermediateSubCategoryFragment
                && ((RecyclerView) home.findViewById(R.id.rv_main_intermediate)).getAdapter() != null);
        waitUntil("banner", () -> home.findViewById(R.id.iv_banner) != null);
        ViewPager banners = home.findViewById(R.id.vp_banner);
        assertEquals(2, banners.getAdapter().getCount());
        click(banners.findViewById(R.id.iv_banner));
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        assertEquals("11", catId(home));
    }

    @Test
    public void accountMenuOpensEachAccountPage() throws Exception {
        prefs().putBoolean("USER_LOGIN", true);
        prefs().putString("customerID", register("c" + System.nanoTime() + "@example.com", "", "secret12"));
        prefs().putString("FOR_NAME", "Asha");
        HomeActivity home = openDrawer();
        assertEquals(View.GONE, home.findViewById(R.id.ll_sign).getVisibility());
        // Each item's index is the PAGE_NO its profile page should receive, from my profile at 0
        // to my saved addresses at 3.
        String[] items = {"my profile", "my orders", "past orders", "my saved addresses"};
        // Tapping the greeting shows the account items, which are then looked up inside
        // rv_navigation.
        click(Ui.text(home, "hi Asha"));
        for (int page = 0; page < items.length; page++) {
            click((View) Ui.text(home.findViewById(R.id.rv_navigation), items[page]).getParent());
            int expected = page;
            waitUntil(items[page], () -> Ui.shown(home) instanceof ProfileDashBoardFragment
                    && Ui.shown(home).getArguments().getInt("PAGE_NO") == expected);
            // Back closes the page, and the drawer is opened again and awaited before the next
            // item.
            home.onBackPressed();
            ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            waitUntil("drawer again", () -> Ui.text(home, "hi Asha") != null);
        }
        // Wishlist opens no fragment here; it starts CartAndWishlistActivity with OP_SVD_ITMS set.
        click((View) Ui.text(home.findViewById(R.id.rv_navigation), "wishlist").getParent());
        Intent saved = shadowOf(home).getNextStartedActivity();
        assertEquals(CartAndWishlistActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(saved.getBooleanExtra("OP_SVD_ITMS", false));
    }

    @Test
    public void headerLinksOpenTheirScreens() {
        HomeActivity home = openDrawer();
        // The version line is the app_version string followed by " 1.0".
        assertEquals(home.getString(R.string.app_version) + " 1.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
        // Sign up and the welcome link open the same onboarding fragment, on pager page 1 and page
        // 0.
        click(home.findViewById(R.id.tv_sign_up));
        waitUntil("sign up", () -> Ui.shown(home) instanceof OnBoardingDashBoardFragment
                && ((ViewPager) home.findViewById(R.id.vp_categories)).getCurrentItem() == 1);
        home.onBackPressed();
        click(home.findViewById(R.id.tv_welcome_guest));
        waitUntil("sign in", () -> Ui.shown(home) instanceof OnBoardingDashBoardFragment
                && ((ViewPager) home.findViewById(R.id.vp_categories)).getCurrentItem() == 0);
        home.onBackPressed();
        click(home.findViewById(R.id.lookbook));
        waitUntil("look book", () -> Ui.shown(home) instanceof LookBookFragment);
        click(home.findViewById(R.id.tv_find_a_store));
        // Find a store starts WebViewActivity instead of showing a fragment.
        assertEquals(WebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deliveryPincodeSaysWhetherWeDeliver() {
        HomeActivity home = openDrawer();
        EditText pincode = home.findViewById(R.id.et_delivery_to);
        TextView serviceability = home.findViewById(R.id.tv_serviceability);
        // the activity's own spinner, beside the container (the home page's has the same id)
        ViewGroup main = (ViewGroup) home.findViewById(R.id.container).getParent();
        View spinner = null;
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i).getId() == R.id.pb_loading) {
                spinner = main.getChildAt(i);
            }
        }
        // With five digits no check runs, so both the message and the spinner stay hidden.
        pincode.setText("56003");
        // Idling the main looper runs its pending tasks, so any reaction to the text has already
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, serviceability.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());
        pincode.setText("560038");
        waitUntil("serviceable", () -> home.getString(R.string.we_deliver_to_this_pincode).contentEquals(serviceability.getText()));
        // 744101 turns the message to the not-serviceable text.
        pincode.setText("744101");
        waitUntil("not serviceable", () -> !home.getString(R.string.we_deliver_to_this_pincode).contentEquals(serviceability.getText()));
        assertEquals("pincode not serviceable", serviceability.getText().toString());
    }
}
