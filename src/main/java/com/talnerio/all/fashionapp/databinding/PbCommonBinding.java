/*
 * Exposes the pb_common layout's ProgressBar as the public final field pbLoading for code holding
 * this binding. The static inflate methods build it on its own. When a screen includes pb_common,
 * the parent binding's mapBindings creates it instead, as FragmentSignUpBindingImpl does.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Base binding for pb_common: the shared loading spinner that screens include.
 */
public abstract class PbCommonBinding extends ViewDataBinding {
    public final ProgressBar pbLoading;
    protected PbCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProgressBar pbLoading
        ) {
        // ViewDataBinding is set up before pbLoading is stored.
        super(bindingComponent, root, localFieldCount);
        this.pbLoading = pbLoading;
    }
    public static PbCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PbCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil chooses the concrete class from the layout id, and the cast narrows it
        // to this base type.
        return (PbCommonBinding)DataBindingUtil.inflate(inflater, R.layout.pb_common, root, attachToRoot, component);
    }
}
