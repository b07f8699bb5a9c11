/*
 * Finds a saved-item row's views by id and assigns them to the holder's fields, throwing if an id
 * is missing or its view has another type. unbind nulls those fields and the stored target, so the
 * holder no longer refers to the row's views. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.AspectRatioImageView;

public class AdapterSavedItem$ViewHolder_ViewBinding implements Unbinder {
    private AdapterSavedItem.ViewHolder target;

    public AdapterSavedItem$ViewHolder_ViewBinding(AdapterSavedItem.ViewHolder target, View source) {
        this.target = target;

        // The image is requested as AspectRatioImageView, so the row layout must use that widget
        // under this id.
        target.ivItemPicture = Utils.findRequiredViewAsType(source, R.id.iv_item_clothes, "field 'ivItemPicture'", AspectRatioImageView.class);
        target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
        target.tvItemBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_brand, "field 'tvItemBrand'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Field and id names differ here: tvDiscountLessPrice binds tv_price_discount_less, and
        // tvPercentageDiscount binds tv_discount.
        target.tvDiscountLessPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount_less, "field 'tvDiscountLessPrice'", TextView.class);
        target.tvPercentageDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvPercentageDiscount'", TextView.class);
        target.wishList = Utils.findRequiredViewAsType(source, R.id.iv_wish_list, "field 'wishList'", ImageView.class);
        target.btProceed = Utils.findRequiredViewAsType(source, R.id.bt_proceed, "field 'btProceed'", TextView.class);
        target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterSavedItem.ViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemPicture = null;
        target.tvItemDescription = null;
        target.tvItemBrand = null;
        target.tvPrice = null;
        target.tvDiscountLessPrice = null;
        target.tvPercentageDiscount = null;
        target.wishList = null;
        target.btProceed = null;
        target.tvOutOfStock = null;
    }
}
