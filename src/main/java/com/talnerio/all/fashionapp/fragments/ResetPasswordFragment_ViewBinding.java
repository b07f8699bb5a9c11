/*
 * Fills three colour fields of ResetPasswordFragment from colour resources using the given
 * context. No views are held, so unbind does nothing.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.ecommerce.fashion.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {

    @Deprecated
    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        // Uses the view's context and otherwise does the same as the Context constructor.
        this(target, source.getContext());
    }

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, Context context) {
        target.colorLightGray = ContextCompat.getColor(context, R.color.light_gray);
        target.colorNormal = ContextCompat.getColor(context, R.color.tab_text_color);
        target.normalColor = ContextCompat.getColor(context, com.payu.payuui.R.color.black);
    }

    @Override
    public void unbind() {

    }
}
