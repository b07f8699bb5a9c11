/*
 * Attaches the tab layout and view pager to the fragment's fields by id. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class ProfileDashBoardFragment_ViewBinding implements Unbinder {
    private ProfileDashBoardFragment target;

    public ProfileDashBoardFragment_ViewBinding(ProfileDashBoardFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_categories, "field 'mTabLayout'", TabLayout.class);
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProfileDashBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
