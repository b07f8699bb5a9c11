/*
 * Robolectric tests that open a product list from HomeActivity and check what it shows and does.
 * The PlpSteps helpers open a banner, reach the grid and fetch tiles, and AppTestBase's waitUntil
 * blocks until each named condition holds. The tests cover tile fields, the offers strip, paging,
 * retrying a failed page, a list built from SKUs, an offer's terms page, and a guest's heart tap
 * that leads through sign-in to saving. Saved state is read back from the toolbar menu title and
 * from the heart's drawable.
 */
package com.talnerio.all.fashionapp;

import static com.talnerio.all.fashionapp.PlpSteps.grid;
import static com.talnerio.all.fashionapp.PlpSteps.openBanner;
import static com.talnerio.all.fashionapp.PlpSteps.tap;
import static com.talnerio.all.fashionapp.PlpSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.response.home.Component;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import okhttp3.OkHttpClient;

public class ProductListTest extends AppTestBase {

    @Test
    public void categoryListShowsTilesOffersAndNextPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The label "21 styles" is the total count, while only 20 tiles arrive at first, so
        // exactly one product is left for the next page.
        openBanner(home, 1, "21 styles");
        assertEquals("men", text(home, R.id.tv_toolbar_title));
        assertEquals(20, grid(home).getAdapter().getItemCount());
        RecyclerView offers = home.findViewById(R.id.rv_offers);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ln_offers_adv).getVisibility());
        assertEquals(2, offers.getAdapter().getItemCount());
        // Both offer descriptions are joined with "|" so one assertion checks their text and their
        // order.
        assertEquals("Flat 30% off on festive wear|Extra 10% off with code WELCOME10",
                text(offers.getChildAt(0), R.id.tv_offers_desc) + "|" + text(offers.getChildAt(1), R.id.tv_offers_desc));

        View first = tile(home, 0);
        // The five tile fields are joined into one string; ₹2559 is ₹3199 less 20% (3199 × 0.8 =
        // 2559.2).
        assertEquals("Timber & Co|Carpenter Jeans|₹2559|₹3199|20% off", text(first, R.id.tv_item_brand) + "|"
                + text(first, R.id.tv_item_description) + "|" + text(first, R.id.tv_price) + "|"
                + text(first, R.id.tv_price_discount_less) + "|" + text(first, R.id.tv_discount));
        assertEquals(View.GONE, first.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.img_offer).getVisibility());
        // Tile 13 is the sold-out product, and it shows both the out-of-stock label and the offer
        // image that tile 0 hides.
        View soldOut = tile(home, 13);
        assertEquals("Checked Flannel Shirt", text(soldOut, R.id.tv_item_description));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.img_offer).getVisibility());

        // Reaching the last of the first 20 tiles is what the test expects to request page 2,
        // which brings the count to 21.
        tile(home, 19);
        waitUntil("page 2", () -> grid(home).getAdapter().getItemCount() == 21);
    }

    @Test
    public void nextPageThatFailsIsAskedForAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openBanner(home, 1, "21 styles");
        waitForCallsAnswered();
        // The large scroll reaches the end of the grid so the page 2 request starts. cancelAll on
        // the OkHttp dispatcher behind ApiClient then makes that request fail.
        grid(home).scrollBy(0, 100000);
        ((OkHttpClient) ApiClient.getClient(home).callFactory()).dispatcher().cancelAll();
        waitForCallsAnswered();
        // The failed page adds nothing, so the count stays at 20.
        assertEquals(20, grid(home).getAdapter().getItemCount());
        // Scrolling back up and then reaching tile 19 again must issue the page 2 request a second
        // time.
        grid(home).scrollBy(0, -100000);
        tile(home, 19);
        waitUntil("page 2", () -> grid(home).getAdapter().getItemCount() == 21);
    }

    @Test
    public void skuLinkListsThoseProductsWithoutSortOrFilter() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // A plp component carrying three comma-separated SKUs is handed straight to the fragment's
        // click handler, the same path a tapped home component takes.
        homeFragment.onClick(new Gson().fromJson("{\"redirection_type\":\"plp\",\"redirection_skus\":\"WKT601,WKT602,WDR401\"}",
                Component.class), 0);
        PlpSteps.waitForList(home, "3 styles");
        // A list built from SKUs hides the sort and filter bar.
        assertEquals(View.GONE, home.findViewById(R.id.rv_sort_filter_layout).getVisibility());
        assertEquals("Block Print Kurta", text(tile(home, 0), R.id.tv_item_description));
    }

    @Test
    public void offerRowOpensItsTermsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openBanner(home, 0, "7 styles");
        RecyclerView offers = home.findViewById(R.id.rv_offers);
        View row = offers.getChildAt(0);
        assertEquals("Flat 30% off on festive wear", text(row, R.id.tv_offers_desc));
        row.findViewById(R.id.tv_offers_desc).performClick();
        // The intent the offer row started is replayed into a real WebViewActivity, and the page's
        // WebView is found under the decor view to read the URL it loaded last.
        Intent next = shadowOf(home).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("https://www.shop.example/festive-offer-terms",
                shadowOf(PlpSteps.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void guestHeartSignsInAndSavesThenUnsaves() throws Exception {
        // An 8-character UUID prefix makes a new email on every run, so registration never
        // collides with an earlier account.
        String email = "heart" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        register(email, "", "secret12");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openBanner(home, 0, "7 styles");
        heart(home).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("sign-in form", () -> home.findViewById(R.id.et_email) != null && home.findViewById(R.id.et_email).isShown());
        ((EditText) home.findViewById(R.id.et_email)).setText(email);
        ((EditText) home.findViewById(R.id.et_password)).setText("secret12");
        tap(home.findViewById(R.id.bt_sign_in));
        // After sign-in the grid must be back with items, and the menu must report one saved
        // product.
        waitUntil("saved after sign-in", () -> home.findViewById(R.id.rv_clothes_fragment) != null
                && grid(home).getAdapter().getItemCount() > 0 && savedTitle(home).equals("saved (1)"));
        assertEquals(R.drawable.fav, heartIcon(home));

        heart(home).performClick();
        waitUntil("unsaved", () -> savedTitle(home).equals("saved") && heartIcon(home) == R.drawable.fav_border_plp);
        heart(home).performClick();
        waitUntil("saved again", () -> savedTitle(home).equals("saved (1)") && heartIcon(home) == R.drawable.fav);
    }

    private static ImageView heart(HomeActivity home) {
        return tile(home, 0).findViewById(R.id.iv_wish_list);
    }

    private static int heartIcon(HomeActivity home) {
        // Constant states are compared because each getDrawable call returns a new instance. Any
        // drawable other than fav counts as fav_border_plp.
        return heart(home).getDrawable().getConstantState().equals(ContextCompat.getDrawable(home, R.drawable.fav).getConstantState())
                ? R.drawable.fav : R.drawable.fav_border_plp;
    }

    private static String savedTitle(HomeActivity home) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The menu item with id Menu.FIRST + 1 carries the saved count in its title, as "saved" or
        // "saved (1)".
        return menu.findItem(Menu.FIRST + 1).getTitle().toString();
    }
}
