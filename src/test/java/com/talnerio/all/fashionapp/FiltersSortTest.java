/*
 * Robolectric tests that drive the product list on the home screen through its filter screen and
 * its sort dialog, then check the style count and what the tiles show. A test opens a list either
 * from a banner or from a deep-link intent built by linkedList. openFilters taps the count, pauses
 * and stops the home controller, and builds the filter screen from the intent the tap started.
 * apply taps done, restarts home, delivers result 109 and resumes it, so apply must come after
 * openFilters on the same controller. category, option and rows read the filter screen's two lists
 * by their laid-out children only.
 */
package com.talnerio.all.fashionapp;

import static com.talnerio.all.fashionapp.PlpSteps.grid;
import static com.talnerio.all.fashionapp.PlpSteps.openBanner;
import static com.talnerio.all.fashionapp.PlpSteps.tap;
import static com.talnerio.all.fashionapp.PlpSteps.tile;
import static com.talnerio.all.fashionapp.PlpSteps.waitForList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.FiltersActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.dialogs.SortDialog;

import io.apptik.widget.MultiSlider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tall screen, so every filter group shows at once. */
@Config(qualifiers = "w360dp-h1000dp")
public class FiltersSortTest extends AppTestBase {

    @Test
    public void brandFilterNarrowsTheListAndClearAllRestoresIt() {
        // setup() creates, starts and resumes the activity. The controller is kept so openFilters
        // can pause and stop it and apply can restart it.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Seven styles is the unfiltered baseline for this list, and clear-all must bring it back.
        openBanner(home, 0, "7 styles");
        FiltersActivity filters = openFilters(controller);
        // The left list holds the filter groups in this order. category() finds a group by its
        // position among these labels.
        assertEquals(Arrays.asList("brand", "colour", "size", "fabric", "discount", "price", "Availability"),
                rows(filters, R.id.rv_category, R.id.tv_sub_category));
        // The brand group is selected when the screen opens, so the option list shows brands and
        // index 1 is Meadow.
        assertEquals(Arrays.asList("Indigo Loom", "Meadow", "Sunday Studio"), rows(filters, R.id.rv_category_type, R.id.cb_category_type));
        option(filters, 1).performClick();
        // Narrowing to Meadow leaves 3 of the 7 styles, and the loop checks each remaining tile's
        // brand.
        applyFilters(controller, filters, "3 styles");
        for (int i = 0; i < 3; i++) {
            assertEquals("Meadow", text(tile(home, i), R.id.tv_item_brand));
        }

        filters = openFilters(controller);
        // The reopened screen keeps the earlier choice: the first group row (brand) counts one
        // selected option.
        assertEquals("1", text(((RecyclerView) filters.findViewById(R.id.rv_category)).getChildAt(0), R.id.tv_category_count));
        tap(filters.findViewById(R.id.rv_clear_all));
        applyFilters(controller, filters, "7 styles");

        // back without a change keeps the list
        filters = openFilters(controller);
        // Back delivers no result, so resuming home must leave both the count text and the adapter
        // at 7.
        tap(filters.findViewById(R.id.iv_back));
        // openFilters left home stopped, and restart() followed by resume() brings it back to the
        // foreground.
        controller.restart().resume();
        assertEquals("7 styles", text(home, R.id.tv_filter_count));
        assertEquals(7, grid(home).getAdapter().getItemCount());
    }

    @Test
    public void priceRangeDiscountAndStockFiltersApplyTogether() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The second banner's list has 21 styles before any filter.
        openBanner(home, 1, "21 styles");
        FiltersActivity filters = openFilters(controller);
        category(filters, "discount");
        option(filters, 2).performClick();
        category(filters, "price");
        MultiSlider slider = filters.findViewById(R.id.range_slider);
        // Before the slider moves, the label spans this list's full price range.
        assertEquals("Rs. 559 - Rs. 2899", text(filters, R.id.tv_ranger_filter_price));
        // Thumb 1 is the upper bound. The label follows it at once, before anything is applied.
        slider.getThumb(1).setValue(999);
        assertEquals("Rs. 559 - Rs. 999", text(filters, R.id.tv_ranger_filter_price));
        category(filters, "Availability");
        // Availability offers a single option, so index 0 is the only choice.
        assertEquals(Arrays.asList("Exclude Out of Stock"), rows(filters, R.id.rv_category_type, R.id.cb_category_type));
        option(filters, 0).performClick();
        // 30% off or more, Rs. 559 to 999 and in stock
        applyFilters(controller, filters, "3 styles");
    }

    @Test
    public void eachSortReloadsTheFirstPageInItsOrder() {
        // This test never leaves home, so it needs no controller.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openBanner(home, 0, "7 styles");
        // "What's new" is the sort label before any choice is made.
        assertEquals("What's new", text(home, R.id.tv_sort_by));
        // Each row holds a sort label and the prices expected on the first two tiles. The row
        // index is also the option's position in the dialog, so rows must follow the dialog's
        // order. For example, at i = 2, "Price: low to high" expects ₹909 then ₹1099.
        String[][] expected = {{"Popularity", "₹1099", "₹2639"}, {"What's new", "₹1749", "₹2639"},
                {"Price: low to high", "₹909", "₹1099"}, {"Price: high to low", "₹2639", "₹2499"}, {"Discount", "₹1749", "₹909"}};
        for (int i = 0; i < expected.length; i++) {
            home.findViewById(R.id.tv_sort_by).performClick();
            // Idling lets the dialog fragment's transaction run, so the fragment manager can find
            // it.
            idleFor(100);
            SortDialog dialog = null;
            // The loop keeps the last SortDialog among the fragments. If there is none, dialog
            // stays null and the next lookup throws.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                dialog = f instanceof SortDialog ? (SortDialog) f : dialog;
            }
            RecyclerView options = dialog.getDialog().findViewById(R.id.rv_sort_dialog);
            options.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The count is already 7 before the tap, so only a hidden loading bar marks the reload
            // as done.
            waitUntil("sorted by " + expected[i][0], () -> grid(home).getAdapter().getItemCount() == 7
                    && home.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
            assertEquals(expected[i][0], text(home, R.id.tv_sort_by));
            // Both prices are joined into one string, so a failure shows the pair.
            assertEquals(expected[i][1] + " " + expected[i][2], text(tile(home, 0), R.id.tv_price) + " " + text(tile(home, 1), R.id.tv_price));
        }
    }

    @Test
    public void filtersMatchingNothingShowNoStyles() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        openBanner(home, 0, "7 styles");
        FiltersActivity filters = openFilters(controller);
        // Option 0 in the brand group is the first brand listed.
        option(filters, 0).performClick();
        category(filters, "colour");
        // Pink is found by its label because its position in the colour group is not fixed by the
        // test.
        option(filters, rows(filters, R.id.rv_category_type, R.id.cb_category_type).indexOf("Pink")).performClick();
        // apply is used instead of applyFilters because the expected count text is the singular "0
        // style".
        apply(controller, filters);
        waitUntil("no styles", () -> text(home, R.id.tv_filter_count).equals("0 style"));
        assertEquals(0, grid(home).getAdapter().getItemCount());
        assertEquals("No products found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortInALinksDataLabelsTheOrderItAsksFor() {
        // The link's data asks for descending order, and the label must show it without the dialog
        // being opened.
        HomeActivity home = linkedList("{\"sort\":\"desc\"}").get();
        waitForList(home, "7 styles");
        assertEquals("Price: high to low", text(home, R.id.tv_sort_by));
    }

    @Test
    public void filtersChosenOnALinkedListJoinTheLinksOwn() {
        // The link's brand filter alone gives 3 styles.
        ActivityController<HomeActivity> controller = linkedList("{\"brand\":[\"Meadow\"]}");
        waitForList(controller.get(), "3 styles");
        FiltersActivity filters = openFilters(controller);
        // The expected 5 is Meadow's 3 plus Indigo Loom's 2. So the link's brand choice stays
        // selected alongside the one picked here.
        option(filters, rows(filters, R.id.rv_category_type, R.id.cb_category_type).indexOf("Indigo Loom")).performClick();
        category(filters, "size");
        option(filters, rows(filters, R.id.rv_category_type, R.id.cb_category_type).indexOf("S")).performClick();
        // Meadow's three and Indigo Loom's two all come in S
        applyFilters(controller, filters, "5 styles");
    }

    /** Home opened from a category link to women (7 styles) with the link's filter data. */
    private static ActivityController<HomeActivity> linkedList(String filterData) {
        // Extras for a category deep link: the flag, category "20", and the filter JSON passed in.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("deep_link", true)
                .putExtra("category_id", "20").putExtra("SHOP_BY_CATEGORY_JSON_DATA", filterData);
        return Robolectric.buildActivity(HomeActivity.class, link).setup();
    }

    /** Taps the styles count, as the list's filter entry, and opens the filter screen it starts. */
    private static FiltersActivity openFilters(ActivityController<HomeActivity> controller) {
        // The count view acts as the filter button.
        controller.get().findViewById(R.id.tv_filter_count).performClick();
        // Robolectric records the started intent rather than launching it, so the test builds the
        // filter screen from it.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Home moves to the background, as it would when the filter screen covers it.
        controller.pause().stop();
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup().get();
        // Idling lets the filter lists fill before the caller reads them.
        idleFor(100);
        return filters;
    }

    /** Done on the filter screen, its result back to the list, and the reload it causes. */
    private static void applyFilters(ActivityController<HomeActivity> controller, FiltersActivity filters, String count) {
        apply(controller, filters);
        waitForList(controller.get(), count);
    }

    private static void apply(ActivityController<HomeActivity> controller, FiltersActivity filters) {
        tap(filters.findViewById(R.id.rl_done));
        // 109 is the result code home must receive for the filters to take effect.
        assertEquals(109, shadowOf(filters).getResultCode());
        // Home is restarted before the result arrives and resumed after it, matching Android's
        // delivery of onActivityResult before onResume.
        controller.restart();
        // The request intent passed in is the one home started, so the shadow can match the result
        // to that request.
        shadowOf(controller.get()).receiveResult(filters.getIntent(), 109, shadowOf(filters).getResultIntent());
        controller.resume();
    }

    private static void category(FiltersActivity filters, String name) {
        RecyclerView list = filters.findViewById(R.id.rv_category);
        // The group's index among the labels is used as a child index. That only works while every
        // group row is laid out, which the tall-screen config ensures.
        list.getChildAt(rows(filters, R.id.rv_category, R.id.tv_sub_category).indexOf(name)).performClick();
        idleFor(100);
    }

    private static View option(FiltersActivity filters, int position) {
        View row = ((RecyclerView) filters.findViewById(R.id.rv_category_type)).getChildAt(position);
        View box = row.findViewById(R.id.cb_category_type);
        // An option row has either a checkbox or a radio button. The checkbox is used when
        // present, otherwise the radio button.
        return box != null ? box : row.findViewById(R.id.rb_category_type);
    }

    private static List<String> rows(FiltersActivity filters, int list, int label) {
        RecyclerView rv = filters.findViewById(list);
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are left out of the result.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), label));
        }
        return out;
    }
}
