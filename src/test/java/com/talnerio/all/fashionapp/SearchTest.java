/*
 * Drives the search screen under Robolectric. Each test builds HomeActivity, taps the toolbar's
 * search item, and builds SearchActivity from the intent that home started. Text is put straight
 * into the search field, and a search is sent with the keyboard's search action. Recent searches
 * and suggestions are read from the same RecyclerView. A chosen suggestion returns result code
 * 107, which the test hands back to home by hand so it can check the product list that opens.
 */
package com.talnerio.all.fashionapp;

import static com.talnerio.all.fashionapp.PlpSteps.tap;
import static com.talnerio.all.fashionapp.PlpSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.SearchActivity;
import com.talnerio.all.fashionapp.adapters.AdapterSuggestions;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTestBase {

    @Test
    public void suggestionOpensTheSearchResultList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchActivity search = openSearch(home);
        type(search, "jean");
        waitUntil("suggestions", () -> rv(search).getAdapter() instanceof AdapterSuggestions
                && rv(search).getAdapter().getItemCount() > 0);
        idleFor(100);
        // rows reads only the attached child views, so this is the list as laid out on screen, in
        // order.
        assertEquals(Arrays.asList("Slim Fit Jeans", "Straight Fit Jeans", "Tapered Fit Jeans", "Relaxed Fit Jeans",
                "Skinny Fit Jeans", "Carpenter Jeans"), rows(search));
        // Tapping the first suggestion closes the search screen with result 107 rather than
        // opening a list from there.
        rv(search).getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(107, shadowOf(search).getResultCode());
        // Robolectric does not deliver a finished activity's result on its own. receiveResult
        // matches search's start intent to home's pending request and passes code 107 and the
        // result intent to home.
        shadowOf(home).receiveResult(search.getIntent(), 107, shadowOf(search).getResultIntent());
        PlpSteps.waitForList(home, "1 styles");
        assertEquals("Slim Fit Jeans", text(home, R.id.tv_toolbar_title));
        assertEquals("Slim Fit Jeans", text(tile(home, 0), R.id.tv_item_description));
    }

    @Test
    public void recentSearchesNewestFirstAndCleared() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each search is sent with the keyboard action, and the screen closes. Its result is never
        // handed to home, so only the recent-search record is exercised.
        for (String term : new String[]{"shirt", "watch"}) {
            SearchActivity search = openSearch(home);
            type(search, term);
            search.<AutoCompleteTextView>findViewById(R.id.actv_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil("search for " + term, search::isFinishing);
        }
        SearchActivity search = openSearch(home);
        idleFor(100);
        assertEquals(Arrays.asList("watch", "shirt"), rows(search));
        tap(search.findViewById(R.id.bt_clear_all));
        assertEquals(View.GONE, rv(search).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_recent_items).getVisibility());
        // A new SearchActivity also shows the empty state, so the clearing outlasts the screen
        // that did it.
        assertEquals(View.VISIBLE, openSearch(home).findViewById(R.id.tv_no_recent_items).getVisibility());
    }

    @Test
    public void shortTermSendsNothingAndUnknownTermShowsNoMatches() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchActivity search = openSearch(home);
        // With three letters, the loading bar stays gone, so no suggestion lookup has started,
        // while the clear icon already shows.
        type(search, "shi");
        assertEquals(View.GONE, search.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_clear).getVisibility());

        type(search, "qwertz");
        search.<AutoCompleteTextView>findViewById(R.id.actv_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no matches", () -> search.findViewById(R.id.rl_unsuccessfull_search).getVisibility() == View.VISIBLE);
        assertEquals("we couldn't find any matches for 'qwertz'", text(search, R.id.tv_search_query));
        // An unmatched search keeps the screen open on the no-matches panel instead of returning
        // to home.
        assertTrue(!search.isFinishing());
        tap(search.findViewById(R.id.bt_try_another));
        assertEquals(View.GONE, search.findViewById(R.id.rl_unsuccessfull_search).getVisibility());
        assertEquals("", text(search, R.id.actv_search));
    }

    /** The home toolbar's search icon. */
    private static SearchActivity openSearch(HomeActivity home) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(Menu.FIRST, 0);
        // getNextStartedActivity removes the intent from home's queue, so each call opens the
        // screen that the latest tap started.
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void type(SearchActivity search, String text) {
        // setText fires the field's TextWatchers just as typing would.
        search.<AutoCompleteTextView>findViewById(R.id.actv_search).setText(text);
    }

    private static RecyclerView rv(SearchActivity search) {
        return search.findViewById(R.id.rv_recent_search);
    }

    private static List<String> rows(SearchActivity search) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv(search).getChildCount(); i++) {
            out.add(text(rv(search).getChildAt(i), R.id.tv_recent_search));
        }
        return out;
    }
}
