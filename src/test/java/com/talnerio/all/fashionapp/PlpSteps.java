package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.fragments.PLPFragment;

/** A user's steps on the home page and product lists, shared by the list, filter, sort and search tests. */
final class PlpSteps {

    private PlpSteps() {
    }

    /** Taps the home carousel's banner on this page (0: women by what's new, 1: men) and waits for its list. */
    static void openBanner(HomeActivity home, int page, String count) {
        AppTestBase.waitUntil("home banners", () -> {
            ViewPager pager = find(home.findViewById(R.id.container), ViewPager.class);
            return pager != null && pager.getChildCount() > page;
        });
        // the pager adds the current page first, then the next one
        find(home.findViewById(R.id.container), ViewPager.class).getChildAt(page).findViewById(R.id.iv_banner).performClick();
        waitForList(home, count);
    }

    static void waitForList(HomeActivity home, String count) {
        AppTestBase.waitUntil("list of " + count, () -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PLPFragment
                && count.equals(AppTestBase.text(home, R.id.tv_filter_count)) && grid(home).getAdapter().getItemCount() > 0
                && home.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
    }

    /** Taps a view and lets the main looper run (Butter Knife accepts the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        AppTestBase.idleFor(100);
    }

    static RecyclerView grid(HomeActivity home) {
        return home.findViewById(R.id.rv_clothes_fragment);
    }

    /** The tile at this position, scrolled into view and laid out. */
    static View tile(HomeActivity home, int position) {
        grid(home).scrollToPosition(position);
        AppTestBase.idleFor(100);
        RecyclerView.ViewHolder holder = grid(home).findViewHolderForAdapterPosition(position);
        assertNotNull("tile " + position, holder);
        return holder.itemView;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
