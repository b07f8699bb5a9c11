/*
 * Abstract base for the fragment_sign_up binding. It holds final, typed references to the layout's
 * id'd views and to its pb_common include. A generated subclass passes those views to the
 * protected constructor. The static inflate methods inflate the layout through DataBindingUtil and
 * cast the result to this type.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Base binding for fragment_sign_up. SignUpFragment binds this layout with ButterKnife, so only the
 * mapper builds it.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
    public final Button btSignUp;
    public final CheckBox cbDiscountsPeeks;
    public final EditText etMobile;
    public final TextView tvMobileError;
    public final TextView tvMobileNumberHelp;
    public final TextView tvMobileNumberHelpText;
    protected FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btSignUp
        , CheckBox cbDiscountsPeeks
        , EditText etMobile
        , PbCommonBinding pbCommon
        , TextView tvMobileError
        , TextView tvMobileNumberHelp
        , TextView tvMobileNumberHelpText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btSignUp = btSignUp;
        this.cbDiscountsPeeks = cbDiscountsPeeks;
        this.etMobile = etMobile;
        this.pbCommon = pbCommon;
        // Registers the include as a child of this binding, so a rebind the include requests is
        // carried out through this binding.
        setContainedBinding(this.pbCommon);
        this.tvMobileError = tvMobileError;
        this.tvMobileNumberHelp = tvMobileNumberHelp;
        this.tvMobileNumberHelpText = tvMobileNumberHelpText;
    }
    /**
     * It is declared below the constructor but is still final, and the constructor assigns it
     * exactly once.
     */
    public final PbCommonBinding pbCommon;
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // The cast holds only when the layout's generated binding class extends this one. With
        // attachToRoot true, the inflated view is added to root.
        return (FragmentSignUpBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }
}
