/*
 * Declares the help screen binding: a WebView field and the included progress loader binding, both
 * set once by the constructor, plus inflate helpers that load fragment_help and cast the result to
 * this type.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    public final WebView webview;
    protected FragmentHelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PbCommonBinding pbContainer
        , WebView webview
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pbContainer = pbContainer;
        // pbContainer is assigned first so that the registered child is the real loader binding,
        // tying its lifecycle to this one.
        setContainedBinding(this.pbContainer);
        this.webview = webview;
    }
    public final PbCommonBinding pbContainer;
    /**
     * Supplies DataBindingUtil's default component to the four-argument form.
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (FragmentHelpBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_help, root, attachToRoot, component);
    }
}
