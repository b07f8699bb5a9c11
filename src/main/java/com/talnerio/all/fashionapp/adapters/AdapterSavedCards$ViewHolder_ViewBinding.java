/*
 * Looks up the four views a saved-card row holder needs in the row view and stores them on that
 * holder, failing at once through Utils.findRequiredViewAsType if an id is missing or has the
 * wrong type. unbind reverses this by clearing the holder's fields and its own target, so a second
 * call throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.CustomEditText;

public class AdapterSavedCards$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the bindings as already
     * cleared.
     */
    private AdapterSavedCards.ViewHolder target;

    public AdapterSavedCards$ViewHolder_ViewBinding(AdapterSavedCards.ViewHolder target, View source) {
        this.target = target;

        target.rbSavedCards = Utils.findRequiredViewAsType(source, R.id.rb_saved_cards, "field 'rbSavedCards'", RadioButton.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.llSavedCard = Utils.findRequiredViewAsType(source, R.id.ll_saved_card, "field 'llSavedCard'", RelativeLayout.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", CustomEditText.class);
    }

    @Override
    public void unbind() {
        AdapterSavedCards.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbSavedCards = null;
        target.tvCardNumber = null;
        target.llSavedCard = null;
        target.etCvv = null;
    }
}
