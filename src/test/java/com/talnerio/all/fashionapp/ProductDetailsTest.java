/*
 * Exercises the product page under Robolectric against the test backend: opening by SKU or deep
 * link, colours and sizes, the size chart, pincode and store pick-up checks, adding to the bag,
 * and saving and notify-me for guests who sign in from the prompt. It also covers promotions,
 * sharing and the image gallery. Static helpers do the plumbing. open waits for every backend
 * reply before a test taps anything, layout gives views a fixed 1080x1920 size so lists create
 * rows, and laidOutRow and pickSize reach those rows. The last test binds AdapterProductDetails
 * directly, without an activity.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.adapters.AdapterProductDetails;
import com.talnerio.all.fashionapp.dialogs.SizeChartDialog;
import com.talnerio.all.fashionapp.dialogs.SizeGuideDialog;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.models.ProductDetailItems;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

public class ProductDetailsTest extends AppTestBase {

    static ProductDetailsMainActivity open(Intent intent) {
        ProductDetailsMainActivity pdp = Robolectric.buildActivity(ProductDetailsMainActivity.class, intent).setup().get();
        // the page loads the product, then the bag twice, and each bag reply loads the product
        // again, re-applying the chosen size: a reply landing after a test's tap would undo it
        waitForCallsAnswered();
        // parent_container turns visible only once a product has loaded. The unknown-product test
        // therefore builds its activity directly instead of calling this.
        waitUntil("product shown", () -> pdp.findViewById(R.id.parent_container).getVisibility() == View.VISIBLE);
        return pdp;
    }

    static ProductDetailsMainActivity open(String sku) {
        // The SKU extra alone is enough for the page to load a product; deep links add a flag on
        // top.
        return open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsMainActivity.class).putExtra("SKU", sku));
    }

    static void layout(View root) {
        // Views are not measured until something lays them out. An exact 1080x1920 measure
        // followed by layout makes RecyclerViews bind the rows that fit on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the view tree out so that list rows exist, then returns the row at the position. */
    static View laidOutRow(View root, int listId, int position) {
        // Without this layout the list has no view holders, and the assertion below fails with the
        // position.
        layout(root);
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a size in the product page's size grid. */
    static void pickSize(ProductDetailsMainActivity pdp, int position) {
        // The size grid is in the page's decor view, so laying that out exposes its rows; position
        // 0 is the first size.
        laidOutRow(pdp.getWindow().getDecorView(), R.id.rv_size_guide, position).findViewById(R.id.tv_size_guide).performClick();
    }

    static String started(Activity a) {
        // Pops the next started intent, so a second call sees the one after it. Returns null when
        // nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers the page's sign-in prompt with "login" and signs a new customer in on the form it opens. */
    static void signInFromPrompt(ProductDetailsMainActivity pdp) throws Exception {
        // A random eight-character UUID prefix makes the address different on every call.
        String email = "pdp" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        register(email, "", "secret12");
        // The prompt is the latest dialog, opened by the tap the caller made just before.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand back the form it finds.
        Fragment[] form = new Fragment[1];
        waitUntil("sign-in form", () -> {
            // Each poll lays the page out again, then searches the child fragments of whatever
            // occupies container_product_details_main; a null board counts as no form yet.
            layout(pdp.getWindow().getDecorView());
            Fragment board = pdp.getSupportFragmentManager().findFragmentById(R.id.container_product_details_main);
            for (Fragment f : board == null ? new java.util.ArrayList<Fragment>() : board.getChildFragmentManager().getFragments()) {
                if (f instanceof SignInFragment && f.getView() != null) {
                    form[0] = f;
                }
            }
            return form[0] != null;
        });
        View v = form[0].getView();
        ((EditText) v.findViewById(R.id.et_email)).setText(email);
        ((EditText) v.findViewById(R.id.et_password)).setText("secret12");
        // After signing in, the page goes on with the action the prompt interrupted, which the
        // callers' waits check.
        click(v, R.id.bt_sign_in);
    }

    @Test
    public void deepLinkShowsTheProduct() {
        // as IntentForwardingActivity starts it for https://www.shop.example/MTS203.html
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsMainActivity.class)
                .putExtra("SKU", "MTS203.html").putExtra("deep_link", true);
        // The SKU keeps its .html suffix, and the page still shows the MTS203 product, as the
        // brand and price checks confirm.
        ProductDetailsMainActivity pdp = open(link);
        assertEquals("Urban Nomad", text(pdp, R.id.tv_item_brand));
        assertEquals("Graphic Print Tee", text(pdp, R.id.tv_item_description));
        assertEquals("₹699", text(pdp, R.id.tv_item_price));
        assertEquals("₹999", text(pdp, R.id.tv_price_discount_less));
        // The discount follows from the two prices: (999 - 699) / 999 is about 30%.
        assertEquals("30% off", text(pdp, R.id.tv_discount));
        assertEquals("return period: 15 days", text(pdp, R.id.tv_delivery_promise));
        assertTrue(shown(pdp, R.id.rv_promotions_messages));
        // The image pager and the description tabs each hold three entries.
        assertEquals(3, ((ViewPager) pdp.findViewById(R.id.vp_product_details)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) pdp.findViewById(R.id.tb_product_description)).getTabCount());
        // Back from a deep-linked page starts HomeActivity.
        pdp.onBackPressed();
        assertEquals(HomeActivity.class.getName(), started(pdp));
    }

    @Test
    public void unknownProductShowsTheMessageAndNoPage() {
        // Built without open, whose wait for a visible product would never end here.
        ProductDetailsMainActivity pdp = Robolectric.buildActivity(ProductDetailsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsMainActivity.class).putExtra("SKU", "NOPE1")).setup().get();
        waitUntil("message", () -> "Product not found".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast appears; the product container stays hidden.
        assertFalse(shown(pdp, R.id.parent_container));
    }

    @Test
    public void pickingAColourReloadsThatColour() {
        ProductDetailsMainActivity pdp = open("MSH101");
        assertEquals("₹1299", text(pdp, R.id.tv_item_price));
        // A size is chosen first; after the colour switch the stock line is hidden again.
        pickSize(pdp, 0);
        laidOutRow(pdp.getWindow().getDecorView(), R.id.rv_colors_list, 1).performClick();
        // The colour at index 1 loads with another price, ₹1499 instead of ₹1299.
        waitUntil("white shirt", () -> "₹1499".equals(text(pdp, R.id.tv_item_price)));
        assertFalse(shown(pdp, R.id.tv_left_qty));
    }

    @Test
    public void pickingASizeShowsItsStock() {
        ProductDetailsMainActivity pdp = open("MSH101");
        // Add to bag with no size chosen opens the SizeGuideDialog sheet instead.
        click(pdp, R.id.tv_add_to_bag);
        waitUntil("size sheet", () -> pdp.getSupportFragmentManager().findFragmentByTag("SizeGuideDialog") != null);
        pickSize(pdp, 0);
        // Size 0 shows its remaining stock, and the button reads Add to bag.
        assertEquals("Only 4 left", text(pdp, R.id.tv_left_qty));
        assertEquals("Add to bag", text(pdp, R.id.tv_add_to_bag));
        pickSize(pdp, 1);
        // Size 1 turns the button into Notify me; size 2 shows no stock line and a normal button.
        assertEquals("Notify me", text(pdp, R.id.tv_add_to_bag));
        pickSize(pdp, 2);
        assertFalse(shown(pdp, R.id.tv_left_qty));
        assertEquals("Add to bag", text(pdp, R.id.tv_add_to_bag));
    }

    @Test
    public void sizeChartShowsInchesAndCentimetres() {
        ProductDetailsMainActivity pdp = open("MSH101");
        click(pdp, R.id.tv_size_guide);
        SizeChartDialog[] chart = new SizeChartDialog[1];
        waitUntil("size chart", () -> {
            // The chart is a dialog fragment tagged fragment_dialog; the wait also needs its view
            // and four size tabs, which come from a reply.
            chart[0] = (SizeChartDialog) pdp.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
            return chart[0] != null && chart[0].getView() != null
                    && ((TabLayout) chart[0].getView().findViewById(R.id.tab_sizes)).getTabCount() == 4;
        });
        View dialog = chart[0].getView();
        assertEquals("S", ((TabLayout) dialog.findViewById(R.id.tab_sizes)).getTabAt(0).getText());
        assertTrue(rowTexts(dialog).contains("Chest 38"));
        click(dialog, R.id.rb_cm);
        // Switching to centimetres converts each value: chest 38 inches × 2.54 = 96.52 cm.
        waitUntil("centimetres", () -> rowTexts(dialog).contains("Chest 96.52"));
    }

    static String rowTexts(View dialog) {
        // Lays the dialog's whole window out so the list has children. Each visible row is then
        // joined as a "name value" line; an absent list gives an empty string.
        layout(dialog.getRootView());
        StringBuilder s = new StringBuilder();
        RecyclerView rows = dialog.findViewById(R.id.rv_size_chart);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            s.append(((TextView) r.findViewById(R.id.tv_size_name)).getText()).append(' ')
                    .append(((TextView) r.findViewById(R.id.tv_size_value)).getText()).append('\n');
        }
        return s.toString();
    }

    @Test
    public void sizeChartIsGreyedWithoutOne() {
        ProductDetailsMainActivity pdp = open("ABG701");
        // This product has no size chart, so the label gets no click listener at all.
        assertFalse(pdp.findViewById(R.id.tv_size_guide).hasOnClickListeners());
    }

    @Test
    public void pincodeShowsTheDeliveryTime() {
        ProductDetailsMainActivity pdp = open("MSH102");
        // A size must be picked before the pincode, since the check runs only with both.
        pickSize(pdp, 0);
        ((EditText) pdp.findViewById(R.id.et_enter_your_pin)).setText("560038");
        // A six-digit pincode then triggers the check, and the delivery time replaces the check
        // link.
        waitUntil("delivery time", () -> shown(pdp, R.id.tv_serviceability));
        assertTrue(text(pdp, R.id.tv_serviceability).startsWith("Delivery Time: Delivery by "));
        assertFalse(shown(pdp, R.id.tv_check_delivery));
    }

    @Test
    public void pincodeIsCheckedOnlyWithSixDigitsAndASize() {
        ProductDetailsMainActivity pdp = open("MSH102");
        EditText pin = pdp.findViewById(R.id.et_enter_your_pin);
        // the spinner goes up when a request is sent, before any answer can land
        waitUntil("no request", () -> !shown(pdp, R.id.pb_loading));
        // Six digits but no size: no request goes out, so the spinner stays down.
        pin.setText("560038");
        assertFalse(shown(pdp, R.id.pb_loading));
        pickSize(pdp, 0);
        waitUntil("delivery time", () -> shown(pdp, R.id.tv_serviceability) && !shown(pdp, R.id.pb_loading));
        // Clearing the pincode and typing five digits sends nothing and hides the earlier delivery
        // time.
        pin.setText("");
        pin.setText("74410");
        assertFalse(shown(pdp, R.id.pb_loading));
        assertFalse(shown(pdp, R.id.tv_serviceability));
        // A pincode the backend cannot serve ends in the refusal toast.
        pin.setText("744101");
        waitUntil("refusal", () -> "Sorry, we are unable to deliver to pincode 744101".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storePickUpListsTheStores() {
        ProductDetailsMainActivity pdp = open("MSH101");
        pickSize(pdp, 0);
        ((EditText) pdp.findViewById(R.id.et_enter_your_pin)).setText("560038");
        // With a pincode and a size set, the pick-up link fetches stores; this one lists a single
        // store and the link hides.
        tapPickUp(pdp);
        waitUntil("stores", () -> shown(pdp, R.id.ln_store_list));
        assertEquals(1, ((RecyclerView) pdp.findViewById(R.id.rv_store_list)).getAdapter().getItemCount());
        assertFalse(shown(pdp, R.id.tv_pickup_check));
    }

    static void tapPickUp(ProductDetailsMainActivity pdp) {
        // The link text holds a ClickableSpan in its first five characters; calling its onClick
        // acts as a tap on it.
        TextView link = pdp.findViewById(R.id.tv_pickup_check);
        ((Spanned) link.getText()).getSpans(0, 5, ClickableSpan.class)[0].onClick(link);
    }

    @Test
    public void storePickUpNeedsAPinAndASize() {
        ProductDetailsMainActivity pdp = open("MSH101");
        assertTrue(shown(pdp, R.id.tv_pickup_check));
        tapPickUp(pdp);
        // The checks run in order: the pincode first, then the size, each refused with its own
        // toast.
        assertEquals("Enter pincode", ShadowToast.getTextOfLatestToast());
        ((EditText) pdp.findViewById(R.id.et_enter_your_pin)).setText("110001");
        tapPickUp(pdp);
        assertEquals("Select a size", ShadowToast.getTextOfLatestToast());
        pickSize(pdp, 0);
        tapPickUp(pdp);
        // With both set and no store stocking the size, the link text names the pincode.
        waitUntil("no stores", () -> text(pdp, R.id.tv_pickup_check).equals("No store near 110001 has this product"));
        assertFalse(shown(pdp, R.id.ln_store_list));
    }

    @Test
    public void guestAddsToBagAndViewsIt() {
        ProductDetailsMainActivity pdp = open("MSH102");
        click(pdp, R.id.tv_add_to_bag);
        waitUntil("size sheet", () -> pdp.getSupportFragmentManager().findFragmentByTag("SizeGuideDialog") != null);
        SizeGuideDialog sheet = (SizeGuideDialog) pdp.getSupportFragmentManager().findFragmentByTag("SizeGuideDialog");
        // Picking a size in the sheet adds the item straight to the bag.
        laidOutRow(sheet.getView().getRootView(), R.id.rv_size_guide, 0).performClick();
        waitUntil("view bag", () -> "View bag".equals(text(pdp, R.id.tv_add_to_bag)));
        assertEquals("1", text(pdp, R.id.tv_wish_list_count_bag));
        // The guest bag is tied to a guest id kept in prefs.
        assertFalse(prefs().getString("guestID").isEmpty());
        click(pdp, R.id.tv_add_to_bag);
        Intent bag = shadowOf(pdp).getNextStartedActivity();
        assertEquals(CartAndWishlistActivity.class.getName(), bag.getComponent().getClassName());
        // The default of true makes a missing extra fail; View bag must open the bag, not saved
        // items.
        assertFalse(bag.getBooleanExtra("OP_SVD_ITMS", true));

        ProductDetailsMainActivity another = open("MTS201");
        // A page for another product reads the same guest bag, so it shows one item.
        waitUntil("guest bag count", () -> "1".equals(text(another, R.id.tv_wish_list_count_bag)));
    }

    @Test
    public void addingMoreThanTheStockShowsTheError() {
        ProductDetailsMainActivity pdp = open("MSH102");
        pickSize(pdp, 3);
        click(pdp, R.id.tv_add_to_bag);
        // The first add of size 3 succeeds.
        waitUntil("view bag", () -> "View bag".equals(text(pdp, R.id.tv_add_to_bag)));
        ProductDetailsMainActivity again = open("MSH102");
        waitUntil("bag count", () -> "1".equals(text(again, R.id.tv_wish_list_count_bag)));
        pickSize(again, 3);
        click(again, R.id.tv_add_to_bag);
        // A second add of the same size from a fresh page is refused with a toast, and the button
        // stays Add to bag.
        waitUntil("refusal", () -> "Not able to set item in the bag. Please try later.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Add to bag", text(again, R.id.tv_add_to_bag));
    }

    @Test
    public void guestSignsInToSaveForLater() throws Exception {
        ProductDetailsMainActivity pdp = open("MSH103");
        assertEquals("Save for later", text(pdp, R.id.tv_add_to_widh_list));
        // Saving as a guest opens the sign-in prompt; once signed in, the item is saved without
        // another tap.
        click(pdp, R.id.tv_add_to_widh_list);
        signInFromPrompt(pdp);
        waitUntil("saved", () -> "Saved".equals(text(pdp, R.id.tv_add_to_widh_list)));
        // The backend wishlist for the new customer holds the SKU; tapping again removes it.
        assertTrue(backendGet("/api/v1/customer/" + prefs().getString("customerID") + "/wishlist").contains("MSH103"));
        click(pdp, R.id.tv_add_to_widh_list);
        waitUntil("unsaved", () -> "Save for later".equals(text(pdp, R.id.tv_add_to_widh_list)));
        assertFalse(backendGet("/api/v1/customer/" + prefs().getString("customerID") + "/wishlist").contains("MSH103"));
    }

    @Test
    public void guestSignsInToBeNotified() throws Exception {
        ProductDetailsMainActivity pdp = open("MSH101");
        // Size 1 is out of stock, so the button asks to notify, which also needs sign-in.
        pickSize(pdp, 1);
        assertEquals("Notify me", text(pdp, R.id.tv_add_to_bag));
        click(pdp, R.id.tv_add_to_bag);
        signInFromPrompt(pdp);
        waitUntil("notify message", () -> "We will notify you when this size is back in stock".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void promotionDetailsOpenInAPopup() {
        ProductDetailsMainActivity pdp = open("MTS203");
        // Tapping a promotion's description opens a dialog with its full text.
        laidOutRow(pdp.getWindow().getDecorView(), R.id.rv_promotions_messages, 0).findViewById(R.id.tv_promotion_message_desc).performClick();
        waitUntil("popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.promotion_desc);
        assertTrue(desc.getText().toString().startsWith("Festive sale: up to 30% off"));
    }

    @Test
    public void shareSendsTheProductLink() {
        ProductDetailsMainActivity pdp = open("MSH101");
        click(pdp, R.id.iv_share);
        Intent chooser = shadowOf(pdp).getNextStartedActivity();
        // Share starts a chooser wrapping an ACTION_SEND whose text ends with the product's link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.shop.example/MSH101.html"));
    }

    @Test
    public void tappingAnImageOpensTheGallery() {
        ProductDetailsMainActivity pdp = open("MSH101");
        // The pager's image view is clickable only after layout has created it.
        layout(pdp.getWindow().getDecorView());
        click(pdp, R.id.iv_vp_product_details);
        ProductDetailActivity gallery = follow(pdp, ProductDetailActivity.class);
        // The gallery opens with the same three images as the page.
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.vp_product_zoom)).getAdapter().getCount());
    }

    @Test
    public void toolbarOpensTheBagAndAfterSignInTheSavedItems() throws Exception {
        ProductDetailsMainActivity pdp = open("MSH101");
        click(pdp, R.id.fl_wish_list);
        Intent bag = shadowOf(pdp).getNextStartedActivity();
        // The bag icon opens the bag without signing in; the saved-items icon needs sign-in first.
        assertFalse(bag.getBooleanExtra("OP_SVD_ITMS", true));
        click(pdp, R.id.fl_saved_items);
        signInFromPrompt(pdp);
        waitUntil("saved items", () -> shadowOf(pdp).peekNextStartedActivity() != null);
        Intent saved = shadowOf(pdp).getNextStartedActivity();
        assertEquals(CartAndWishlistActivity.class.getName(), saved.getComponent().getClassName());
        // A default of false makes a missing extra fail; saved items open with the flag set.
        assertTrue(saved.getBooleanExtra("OP_SVD_ITMS", false));
    }

    @Test
    public void deliverySectionListsItsGuidelinesOnceUnderThePincode() {
        ProductDetailItems delivery = new ProductDetailItems();
        delivery.setItemType(ProductDetailItems.DELIVERY_GUIDELINES);
        delivery.setDeliveryGuideLines(new ArrayList<>(Arrays.asList("Free delivery", "Cash on delivery")));
        // The adapter is driven directly with a single delivery-guidelines item holding two lines.
        AdapterProductDetails adapter = new AdapterProductDetails(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList(delivery)));
        RecyclerView.ViewHolder section = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                ProductDetailItems.DELIVERY_GUIDELINES);
        adapter.onBindViewHolder(section, ProductDetailItems.DELIVERY_GUIDELINES);
        // Binding a second time checks that the guidelines are not added twice.
        adapter.onBindViewHolder(section, ProductDetailItems.DELIVERY_GUIDELINES);
        ViewGroup row = (ViewGroup) section.itemView;
        // Two binds still leave four children, with the last guideline at index 3.
        assertEquals(4, row.getChildCount());
        assertEquals("Cash on delivery", ((TextView) row.getChildAt(3)).getText().toString());
    }
}
