/*
 * Robolectric tests of the saved-items tab in CartAndWishlistActivity, opened as the home screen's
 * saved icon opens it. Products are saved first through backendPost, so the tab loads them when
 * the activity starts. loadedSaved waits for a given item count, and addToBag drives the size
 * sheet that a saved item's bag button opens. The tests cover moving an item to the bag, a
 * sold-out size, removal by the heart, and the signed-out empty state.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.dialogs.SizeGuideDialog;
import com.talnerio.all.fashionapp.fragments.BagFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.WishListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SavedItemsTest extends CartTestBase {

    /** Saved items as the home screen's saved icon opens them for a signed-in customer. */
    private static CartAndWishlistActivity openSaved() {
        // The OP_SVD_ITMS extra is what selects the saved tab; the first test expects tab position
        // 1.
        Intent intent = new Intent().putExtra("OP_SVD_ITMS", true);
        return Robolectric.buildActivity(CartAndWishlistActivity.class, intent).setup().get();
    }

    private static View loadedSaved(CartAndWishlistActivity saved, int items) {
        // The wait needs both the expected item count and the loading spinner gone, so a list
        // still being refreshed is not accepted.
        waitUntil(items + " saved items", () -> {
            View v = tab(saved, WishListFragment.class);
            return ((RecyclerView) v.findViewById(R.id.rv_clothes_fragment)).getAdapter().getItemCount() == items
                    && v.findViewById(R.id.pb_loading).getVisibility() == View.GONE;
        });
        // The tab's view is fetched again after the wait and returned to the caller.
        return tab(saved, WishListFragment.class);
    }

    private static void save(String cid, String sku) throws Exception {
        // Writes the saved item on the backend before the activity opens, so it appears in the
        // first load.
        backendPost("/api/v1/customer/wishlist/add", "{\"cid\":\"" + cid + "\",\"sku\":\"" + sku + "\"}");
    }

    /** Taps add to bag on a saved item and picks a size in the sheet it opens. */
    private static void addToBag(CartAndWishlistActivity saved, View list, int item, String size) {
        row(list, R.id.rv_clothes_fragment, item).findViewById(R.id.bt_proceed).performClick();
        // The size sheet is a child fragment of the fragment in the cart-and-wishlist container.
        // The loop keeps the last SizeGuideDialog it finds, and if it finds none, sheet stays
        // null.
        Fragment host = saved.getSupportFragmentManager().findFragmentById(R.id.container_cart_and_wishlist);
        SizeGuideDialog sheet = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SizeGuideDialog) {
                sheet = (SizeGuideDialog) f;
            }
        }
        // The loop has no upper bound and returns on the first size row whose label equals size.
        for (int i = 0; ; i++) {
            View r = row(sheet.getView(), R.id.rv_size_guide, i);
            if (text(r, R.id.tv_size_guide).equals(size)) {
                r.performClick();
                return;
            }
        }
    }

    @Test
    public void savedItemGoesToTheBagThroughTheSizeSheet() throws Exception {
        String cid = signedInCustomer();
        save(cid, "MTS202");
        CartAndWishlistActivity saved = openSaved();
        View v = loadedSaved(saved, 1);
        assertEquals("Crew Neck Tee", text(row(v, R.id.rv_clothes_fragment, 0), R.id.tv_item_description));
        TabLayout tabs = saved.findViewById(R.id.tb_view_bag);
        assertEquals(1, tabs.getSelectedTabPosition());

        addToBag(saved, v, 0, "L");
        // Moving the only saved item to the bag empties the list. The item must then show as one
        // bag line and be gone from the backend wishlist.
        waitUntil("left the saved list", () -> shown(v.findViewById(R.id.tv_no_saved_items)));
        assertEquals("Product saved successfully in the cart", ShadowToast.getTextOfLatestToast());
        waitUntil("in the bag", () -> lines(tab(saved, BagFragment.class)) == 1);
        assertTrue(backendGet("/api/v1/customer/" + cid + "/wishlist").indexOf("MTS202") < 0);
    }

    @Test
    public void soldOutSizeAsksToNotify() throws Exception {
        String cid = signedInCustomer();
        save(cid, "MSH101");
        save(cid, "MTS202");
        CartAndWishlistActivity saved = openSaved();
        View v = loadedSaved(saved, 2);
        // Size M of MSH101 is sold out, so the sheet raises a dialog whose positive button asks to
        // be notified.
        addToBag(saved, v, 0, "M");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("notify reply", () -> "we will notify you when this size is back in stock".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing went to the bag, so a removal after it is reported as one.
        row(v, R.id.rv_clothes_fragment, 1).findViewById(R.id.iv_wish_list).performClick();
        // Removing the second row leaves one item.
        loadedSaved(saved, 1);
        assertEquals("Item removed from your saved list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartRemovesASavedItem() throws Exception {
        String cid = signedInCustomer();
        save(cid, "MTS202");
        save(cid, "WDR403");
        CartAndWishlistActivity saved = openSaved();
        View v = loadedSaved(saved, 2);
        // Two heart taps empty a list of two and bring up the empty state.
        row(v, R.id.rv_clothes_fragment, 0).findViewById(R.id.iv_wish_list).performClick();
        loadedSaved(saved, 1);
        assertEquals("Item removed from your saved list", ShadowToast.getTextOfLatestToast());
        row(v, R.id.rv_clothes_fragment, 0).findViewById(R.id.iv_wish_list).performClick();
        waitUntil("empty state", () -> shown(v.findViewById(R.id.tv_no_saved_items)));
    }

    @Test
    public void signedOutShowsTheEmptyStateWithSignIn() {
        CartAndWishlistActivity saved = openSaved();
        View v = tab(saved, WishListFragment.class);
        assertTrue(shown(v.findViewById(R.id.tv_no_saved_items)));
        // The sign-in link replaces the container's fragment with the onboarding dashboard.
        v.findViewById(R.id.tv_sign_in).performClick();
        waitUntil("sign-in", () -> saved.getSupportFragmentManager()
                .findFragmentById(R.id.container_cart_and_wishlist) instanceof OnBoardingDashBoardFragment);
    }
}
