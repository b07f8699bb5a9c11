/*
 * Holds the web view screen's toolbar, its title TextView, the WebView and the pb_common include
 * as public final fields. The concrete subclass passes them to the protected constructor, which
 * stores each one and links the include to this binding. The static inflate methods build it from
 * web_view_activity.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Base binding for web_view_activity: a toolbar with a title over a WebView, and the pb_common include.
 */
public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvToolbarTitle;
    public final WebView webview;
    protected WebViewActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PbCommonBinding pbContainer
        , Toolbar toolbar
        , TextView tvToolbarTitle
        , WebView webview
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pbContainer = pbContainer;
        // Links the include to this binding so the include's rebind requests go through this one.
        // It comes after the assignment so the field is already set.
        setContainedBinding(this.pbContainer);
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.webview = webview;
    }
    /**
     * Declared after the constructor but assigned inside it, like the other view fields.
     */
    public final PbCommonBinding pbContainer;
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil chooses the concrete class from the layout id, and the cast narrows it
        // to this base type.
        return (WebViewActivityBinding)DataBindingUtil.inflate(inflater, R.layout.web_view_activity, root, attachToRoot, component);
    }
}
