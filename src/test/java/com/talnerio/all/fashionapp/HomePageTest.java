/*
 * Robolectric tests of the home page's content components, run on a very tall screen so every
 * component is laid out at once. openHome builds the home screen and waits for its "new season"
 * text. The tests cover which component titles appear, the recent-orders strip, an empty page, the
 * offline dialog and its retry, and where banners and tiles lead. The recent-orders test reuses
 * OrdersTest's helpers to place a real order and then signs in through preferences.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.fragments.PLPFragment;
import com.talnerio.all.fashionapp.fragments.ProfileDashBoardFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h4000dp")
public class HomePageTest extends AppTestBase {

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil("home page", () -> Ui.text(home, "new season") != null);
        return home;
    }

    @Test
    public void homePageShowsEachComponentType() {
        HomeActivity home = openHome();
        for (String title : new String[]{"your recent orders", "shop by category", "accessories and more", "trending now",
                "festive offers", "under 999", "look book", "the making of", "shop", "ends tonight"}) {
            // The title is the assertion message, so a missing component is named in the failure.
            assertNotNull(title, Ui.text(home, title));
        }
        assertNotNull(Ui.text(home, "Oxford Cotton Shirt"));
        ((TabLayout) Ui.row(home, "trending now").findViewById(R.id.tl_header)).getTabAt(1).select();
        waitUntil("women's products", () -> Ui.text(home, "Floral Wrap Dress") != null);
        // one banner is past its dates, another is not for android
        assertNull(Ui.text(home, "summer sale"));
        assertNull(Ui.text(home, "ios only"));
    }

    @Test
    public void recentOrdersStripOpensMyOrders() throws Exception {
        OrdersTest.Customer c = OrdersTest.newCustomer();
        String orderNumber = OrdersTest.placeOrder(c, "MTS201-M");
        // The order is placed and the sign-in preferences are written before home is built.
        prefs().putString("customerID", c.id);
        prefs().putBoolean("USER_LOGIN", true);

        HomeActivity home = openHome();
        waitUntil("recent order", () -> Ui.text(home, orderNumber) != null);
        click(Ui.row(home, "your recent orders").findViewById(R.id.tv_order_details));
        waitUntil("my orders", () -> Ui.shown(home) instanceof ProfileDashBoardFragment);
        // PAGE_NO 1 selects the orders tab, the same tab OrdersTest reads at index 1.
        assertEquals(1, Ui.shown(home).getArguments().getInt("PAGE_NO"));
    }

    @Test
    public void emptyPageShowsTheMessage() {
        HomeActivity home = openHome();
        // This page key has no content, so the page reports that with a toast instead.
        home.switchFragment(HomeFragment.newInstance("sale-page", "category_page"), true, null);
        waitUntil("message", () -> "Nothing on this page yet, please check back soon".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineShowsNoInternetAndRetriesWhenDismissed() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored for the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app shows the no-internet dialog during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.no_internet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The connection is restored before dismissing, so the retry that the dismissal starts can
        // load the page.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.dismiss();
        waitUntil("home page after retry", () -> Ui.text(home, "new season") != null);
    }

    @Test
    public void cmsLinksOpenTheirTargets() {
        HomeActivity home = openHome();
        // a category page: HomeFragment with that page key
        click(Ui.row(home, "shop by category").findViewById(R.id.iv_banner));
        waitUntil("men's page", () -> Ui.text(home, "men's edit") != null);
        // A category banner opens another HomeFragment whose pageKey argument names that page.
        assertEquals("men-page", Ui.shown(home).getArguments().getString("pageKey"));
        assertEquals(View.VISIBLE, Ui.row(home, "styles").findViewById(R.id.right_nav).getVisibility());
        // The men's page also shows its video player.
        assertTrue(home.findViewById(R.id.mPlayerView).isShown());

        // a product list by category with the banner's filters
        home.onBackPressed();
        waitUntil("home page again", () -> Ui.text(home, "festive offers") != null);
        click(Ui.row(home, "festive offers").findViewById(R.id.iv_banner));
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        assertEquals("20", Ui.shown(home).getArguments().getString("catId"));
        // This banner opens a product list for category 20, carrying its discount filter as JSON.
        assertEquals("{\"discount_percent\":[\"30\"]}", Ui.shown(home).getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA"));

        // a product tile opens the product, a url link the web page
        home.onBackPressed();
        waitUntil("home page again", () -> Ui.text(home, "Oxford Cotton Shirt") != null);
        // The product image sits beside the name text in the same parent.
        click(((View) Ui.text(home, "Oxford Cotton Shirt").getParent()).findViewById(R.id.iv_item_clothes));
        Intent pdp = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailsMainActivity.class.getName(), pdp.getComponent().getClassName());
        assertEquals("MSH101", pdp.getStringExtra("SKU"));
        RecyclerView lookBook = Ui.row(home, "look book").findViewById(R.id.rv_main);
        // Scrolling and then idling lays out position 2. findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out view.
        lookBook.scrollToPosition(2);
        idleFor(100);
        click(lookBook.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_banner));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/storelocator/", web.getStringExtra("url"));
    }
}
