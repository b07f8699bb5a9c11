/*
 * Gives app fragments a shared host reference and a hook for asking a registered callback to swap
 * fragments. onAttach records the host activity. switchFragment forwards to the callback set
 * through setToolBarListener and does nothing until one is set.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;

/**
 * This Class is used to maintain the fragment
 */

public class BaseFragment extends Fragment {

    public FragmentActivity mActivity;
    private FragmentCallbacks toolbarListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    public void setToolBarListener(FragmentCallbacks toolbarListener) {
        this.toolbarListener = toolbarListener;
    }

    public void switchFragment(BaseFragment fragment, boolean addtobackstack, String tag) {
        if (toolbarListener != null) {
            toolbarListener.switchFragment(fragment, addtobackstack, tag);
        }
    }

    public FragmentCallbacks getToolbarListener() {
        return toolbarListener;
    }
}
