/*
 * Searches a screen's view tree for shown text and walks up from it to the CMS row that holds it.
 * row builds on text, which searches from the window's decor view.
 */
package com.talnerio.all.fashionapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ecommerce.fashion.R;

/** Finding and tapping the views of a screen, as a user would. */
final class Ui {
    private Ui() {
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        // The search is depth-first from root. A TextView matches only if it and every ancestor
        // are visible (isShown), and contentEquals compares the characters whatever spans the text
        // carries.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The CMS row (rl_main) whose title reads title. */
    static View row(Activity activity, String title) {
        View view = text(activity, title);
        if (view == null) {
            throw new AssertionError("no row titled " + title);
        }
        // The walk starts from the parent, so the TextView itself is never taken as the row.
        ViewParent parent = view.getParent();
        while (((View) parent).getId() != R.id.rl_main) {
            parent = parent.getParent();
        }
        return (View) parent;
    }

    static Fragment shown(FragmentActivity activity) {
        // Returns the fragment now in R.id.container, or null when none is there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
