/*
 * Attaches the PreferencesFragment views. The constructor looks up the save button, progress bar
 * and radio group by id, assigns them to the fragment's fields, and routes save-button clicks to
 * savePreference; unbind reverses all of this.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class PreferencesFragment_ViewBinding implements Unbinder {
    private PreferencesFragment target;

    /**
     * Keeps the save button so unbind can remove its click listener after the fragment's field has
     * been cleared.
     */
    private View view7f0a0062;

    public PreferencesFragment_ViewBinding(final PreferencesFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'savePreference'");
        target.btSave = (Button) Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view7f0a0062 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so one tap leads to one
        // savePreference call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePreference();
            }
        });
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rgPreference = Utils.findRequiredViewAsType(source, R.id.rg_preference, "field 'rgPreference'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PreferencesFragment target = this.target;
        // A second unbind throws, so each binding must be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSave = null;
        target.pbCommon = null;
        target.rgPreference = null;

        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
    }
}
