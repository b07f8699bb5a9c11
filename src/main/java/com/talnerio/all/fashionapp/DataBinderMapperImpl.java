/*
 * Resolves data-binding objects for eight layouts in this module by turning a layout resource id
 * into a small internal constant and checking the inflated root view's tag before building the
 * matching generated binding class. The two static tables keep these lookups consistent: one maps
 * resource id to constant, the other maps tag string back to resource id for getLayoutId().
 * Layouts not found here produce null or 0. collectDependencies() names the base-adapters mapper
 * as the one other mapper this one depends on.
 */
package com.talnerio.all.fashionapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnerio.all.fashionapp.databinding.FragmentCreditCardBindingImpl;
import com.talnerio.all.fashionapp.databinding.FragmentHelpBindingImpl;
import com.talnerio.all.fashionapp.databinding.FragmentResetPasswordBindingImpl;
import com.talnerio.all.fashionapp.databinding.FragmentSignUpBindingImpl;
import com.talnerio.all.fashionapp.databinding.LayoutAddressCheckoutBindingImpl;
import com.talnerio.all.fashionapp.databinding.LayoutOrderSummaryWithRvBindingImpl;
import com.talnerio.all.fashionapp.databinding.PbCommonBindingImpl;
import com.talnerio.all.fashionapp.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants start at 1 because SparseIntArray.get() returns 0 for a missing key, so 0 can
     * only mean "not one of these layouts".
     */
    private static final int LAYOUT_FRAGMENTCREDITCARD = 1;

    private static final int LAYOUT_FRAGMENTHELP = 2;

    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 3;

    private static final int LAYOUT_FRAGMENTSIGNUP = 4;

    private static final int LAYOUT_LAYOUTADDRESSCHECKOUT = 5;

    private static final int LAYOUT_LAYOUTORDERSUMMARYWITHRV = 6;

    private static final int LAYOUT_PBCOMMON = 7;

    private static final int LAYOUT_WEBVIEWACTIVITY = 8;

    /**
     * The capacity of 8 matches the eight put() calls below, so filling the table needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.fragment_credit_card, LAYOUT_FRAGMENTCREDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.layout_address_checkout, LAYOUT_LAYOUTADDRESSCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.layout_order_summary_with_rv, LAYOUT_LAYOUTORDERSUMMARYWITHRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.pb_common, LAYOUT_PBCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ecommerce.fashion.R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
    }

    /** Root tag to layout id, for DataBindingUtil.bind(View). */
    private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(8);

    static {
        // Each key is the tag written on a layout's root view, with the "_0" suffix for its single
        // variant; each value must match a resource id registered in INTERNAL_LAYOUT_ID_LOOKUP
        // above.
        LAYOUT_ID_BY_TAG.put("layout/fragment_credit_card_0", com.ecommerce.fashion.R.layout.fragment_credit_card);
        LAYOUT_ID_BY_TAG.put("layout/fragment_help_0", com.ecommerce.fashion.R.layout.fragment_help);
        LAYOUT_ID_BY_TAG.put("layout/fragment_reset_password_0", com.ecommerce.fashion.R.layout.fragment_reset_password);
        LAYOUT_ID_BY_TAG.put("layout/fragment_sign_up_0", com.ecommerce.fashion.R.layout.fragment_sign_up);
        LAYOUT_ID_BY_TAG.put("layout/layout_address_checkout_0", com.ecommerce.fashion.R.layout.layout_address_checkout);
        LAYOUT_ID_BY_TAG.put("layout/layout_order_summary_with_rv_0", com.ecommerce.fashion.R.layout.layout_order_summary_with_rv);
        LAYOUT_ID_BY_TAG.put("layout/pb_common_0", com.ecommerce.fashion.R.layout.pb_common);
        LAYOUT_ID_BY_TAG.put("layout/web_view_activity_0", com.ecommerce.fashion.R.layout.web_view_activity);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, fragment_help's resource id yields 2 and goes to the LAYOUT_FRAGMENTHELP
        // case, while an unknown id yields 0, skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root tag is what confirms which layout the view came from, so a view with no tag
            // cannot be matched and fails at once rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts only the exact "_0" tag. Any other string, such as
            // "layout/fragment_help_1", throws IllegalArgumentException with the received tag in
            // the message.
            switch(localizedLayoutId) {
                case LAYOUT_FRAGMENTCREDITCARD: {
                    if("layout/fragment_credit_card_0".equals(tag)) {
                        return new FragmentCreditCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHELP: {
                    if("layout/fragment_help_0".equals(tag)) {
                        return new FragmentHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESETPASSWORD: {
                    if("layout/fragment_reset_password_0".equals(tag)) {
                        return new FragmentResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNUP: {
                    if("layout/fragment_sign_up_0".equals(tag)) {
                        return new FragmentSignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTADDRESSCHECKOUT: {
                    if("layout/layout_address_checkout_0".equals(tag)) {
                        return new LayoutAddressCheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_address_checkout is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTORDERSUMMARYWITHRV: {
                    if("layout/layout_order_summary_with_rv_0".equals(tag)) {
                        return new LayoutOrderSummaryWithRvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_order_summary_with_rv is invalid. Received: " + tag);
                }
                case LAYOUT_PBCOMMON: {
                    if("layout/pb_common_0".equals(tag)) {
                        return new PbCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pb_common is invalid. Received: " + tag);
                }
                case LAYOUT_WEBVIEWACTIVITY: {
                    if("layout/web_view_activity_0".equals(tag)) {
                        return new WebViewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout id is not one of the eight mapped by this class.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload takes the root views of a layout with more than one root. A null or empty
        // array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. No case builds a binding from a view array, so
            // every input that does not throw returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A list of one: the base-adapters mapper from the data-binding library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0. For example, "layout/pb_common_0" gives the
        // pb_common resource id, and "layout/pb_common_1" gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR holds only _all (0): no layout declares a variable.
        return localId == 0 ? "_all" : null;
    }
}
