/*
 * Robolectric tests that check where help entries, sign-up links, web-page buttons, look book
 * items and VIEW links lead. followLink builds the forwarding activity with a VIEW intent, waits
 * until it finishes, and returns the intent it started. helpPage and loadedUrl build the target
 * screen from such an intent and read the address its WebView last loaded, through the WebView
 * shadow. ShadowAppLinkData is installed for every test in the class.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HelpActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.fragments.PLPFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(shadows = ShadowAppLinkData.class, qualifiers = "w360dp-h2000dp")
public class HelpAndLinksTest extends AppTestBase {

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home counts as ready once the "new season" text appears.
        waitUntil("home page", () -> Ui.text(home, "new season") != null);
        return home;
    }

    /** The activity a VIEW intent for url leads to, as the manifest's filter starts the forwarding screen. */
    private Intent followLink(String url) {
        IntentForwardingActivity forwarding = Robolectric.buildActivity(IntentForwardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        // The forwarding screen finishes after starting its target, so finishing marks the intent
        // as ready to read.
        waitUntil("link followed", forwarding::isFinishing);
        return shadowOf(forwarding).getNextStartedActivity();
    }

    /** The address the help screen shows on its selected tab. */
    private static String helpPage(Intent intent) {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // The help screen puts its tabs inside a fragment in container_help, so the page lives in
        // that fragment's child manager.
        Fragment tabs = help.getSupportFragmentManager().findFragmentById(R.id.container_help);
        int tab = ((ViewPager) help.findViewById(R.id.vp_help)).getCurrentItem();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", and that
        // tag finds the selected tab's fragment.
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_help + ":" + tab);
        return shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static String loadedUrl(Intent intent) {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void helpOpensTheTabAskedFor() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.tv_help));
        // The help button opens the FAQ tab, whose address carries the app's env and layout query.
        assertEquals("https://www.shop.example/faq/?env=app&layout=content", helpPage(shadowOf(home).getNextStartedActivity()));

        // the sign-up screen's terms and privacy links
        click(home.findViewById(R.id.tv_sign_up));
        // The agreement checkbox exists only once the sign-up screen is shown.
        waitUntil("sign up", () -> home.findViewById(R.id.cb_discounts_peeks) != null);
        TextView agreement = home.findViewById(R.id.cb_discounts_peeks);
        // Calling the spans' onClick directly avoids locating them by touch. The first span is
        // terms and the second is privacy.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertTrue(helpPage(shadowOf(home).getNextStartedActivity()).contains("/terms-conditions/"));
        links[1].onClick(agreement);
        assertTrue(helpPage(shadowOf(home).getNextStartedActivity()).contains("/privacy-policy/"));
    }

    @Test
    public void helpLinksOpenThePageTheyName() {
        for (String page : new String[]{"faq", "terms-conditions", "about-us", "privacy-policy", "return-exchange", "shipping-information"}) {
            Intent help = followLink("https://www.shop.example/" + page + "/");
            assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
            // The page name is the assertion message, so a failure names the page. Every help link
            // gets the same query appended.
            assertEquals(page, "https://www.shop.example/" + page + "/?env=app&layout=content", helpPage(help));
        }
    }

    @Test
    public void webPagesLoadTheirAddress() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.tv_find_a_store));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://www.shop.example/storelocator/?env=app&layout=content", loadedUrl(store));

        Intent restore = followLink("https://www.shop.example/customer/account/restorepass/?token=abc123");
        // A password-restore link opens the web screen as changePassword, with the address
        // unchanged and its token kept.
        assertEquals("changePassword", restore.getStringExtra("page"));
        assertEquals("https://www.shop.example/customer/account/restorepass/?token=abc123", loadedUrl(restore));

        Intent page = new Intent(home, WebViewActivity.class).putExtra("page", "static").putExtra("url", "offers");
        // A "static" page with a relative url is loaded under the site's base address.
        assertEquals("https://www.shop.example/offers", loadedUrl(page));
    }

    @Test
    public void lookBookItemsOpenTheirTargets() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.lookbook));
        // The look book tab is ready once both looks are shown.
        waitUntil("men's looks", () -> Ui.text(home, "Weekend Denim") != null && Ui.text(home, "Festive Edit") != null);
        click(shopTheLook(home, "Weekend Denim"));
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        // Weekend Denim opens a product list for category 13 inside home.
        assertEquals("13", Ui.shown(home).getArguments().getString("catId"));
        home.onBackPressed();
        waitUntil("look book again", () -> Ui.text(home, "Office Ready") != null);

        click(shopTheLook(home, "Office Ready"));
        // Office Ready starts product details for one SKU instead of opening a list.
        assertEquals("MSH101", shadowOf(home).getNextStartedActivity().getStringExtra("SKU"));
        click(shopTheLook(home, "Monsoon Layers"));
        waitUntil("what's new list", () -> Ui.shown(home) instanceof PLPFragment);
        // Monsoon Layers opens a list sorted by the second entry of the sort array.
        assertEquals(home.getResources().getStringArray(R.array.sort)[1], text(home, R.id.tv_sort_by));
        home.onBackPressed();
        waitUntil("look book again", () -> Ui.text(home, "Festive Edit") != null);
        click(shopTheLook(home, "Festive Edit"));
        waitUntil("products by sku", () -> Ui.shown(home) instanceof PLPFragment);
        assertTrue(Ui.shown(home).getArguments().getBoolean("PRODUCT_BY_SKU"));
        // Festive Edit opens a list by SKU, with the SKUs joined by a comma in catId.
        assertEquals("WKT601,WKT602", Ui.shown(home).getArguments().getString("catId"));
        home.onBackPressed();
        waitUntil("look book again", () -> Ui.text(home, "The Monsoon Story") != null);
        click(shopTheLook(home, "The Monsoon Story"));
        assertEquals("https://www.shop.example/lookbook-story?look=3", loadedUrl(shadowOf(home).getNextStartedActivity()));
    }

    private static View shopTheLook(HomeActivity home, String look) {
        // The shop button sits in the same parent as the look's title, which is found by its text.
        return ((View) Ui.text(home, look).getParent()).findViewById(R.id.tv_shop_click);
    }

    @Test
    public void linksOpenTheirScreens() {
        assertEquals(CartAndWishlistActivity.class.getName(), followLink("https://www.shop.example/checkout/cart/").getComponent().getClassName());
        Intent product = followLink("https://www.shop.example/MSH101.html");
        assertEquals(ProductDetailsMainActivity.class.getName(), product.getComponent().getClassName());
        // The product link passes its last path segment, ".html" included, as the SKU.
        assertEquals("MSH101.html", product.getStringExtra("SKU"));
        Intent unknown = followLink("https://www.shop.example/no/such/page/");
        assertEquals(HomeActivity.class.getName(), unknown.getComponent().getClassName());
        // An unmatched path falls back to home without the deep-link flag.
        assertFalse(unknown.getBooleanExtra("deep_link", false));
    }

    @Test
    public void categoryLinkOpensItsListWithFilters() {
        // the app's start stores the link mapping
        openHome();
        // The app's start stores the link mapping in preferences, and the category link is
        // resolved against it, so the test waits until it is non-empty.
        waitUntil("link mapping", () -> prefs().getString("deep_link_data") != null && !prefs().getString("deep_link_data").isEmpty());
        Intent category = followLink("https://www.shop.example/women/dresses/color-red-blue/");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, category).setup().get();
        waitUntil("product list", () -> Ui.shown(home) instanceof PLPFragment);
        assertEquals("21", Ui.shown(home).getArguments().getString("catId"));
        // The link's color segment becomes this filter JSON, and its path maps to category 21.
        assertEquals("{\"color\":[\"red\",\"blue\"]}", Ui.shown(home).getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA"));
    }
}
