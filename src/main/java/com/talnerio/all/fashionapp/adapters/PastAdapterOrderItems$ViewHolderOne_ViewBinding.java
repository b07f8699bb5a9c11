/*
 * Binds the view fields of a PastAdapterOrderItems.ViewHolderOne to the views of one inflated row,
 * and releases them again through the Unbinder interface. The constructor looks up each id inside
 * the given source view and writes the result straight into the holder's package-visible fields,
 * so the holder can use them as soon as construction returns. unbind() nulls the same fields and
 * may run only once per binding object.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

public class PastAdapterOrderItems$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept until unbind() clears it, and null afterwards, which is
   * how a second unbind() is detected.
   */
  private PastAdapterOrderItems.ViewHolderOne target;

  /**
   * Every lookup runs against source, the row's root view, so each id must exist in that row's
   * layout; results are written into the holder rather than returned.
   */
  public PastAdapterOrderItems$ViewHolderOne_ViewBinding(PastAdapterOrderItems.ViewHolderOne target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing, naming the field given in the string
    // argument, and casts the found view to the given class, so changing a widget's type in the
    // layout fails here.
    target.buttonCancelItem = Utils.findRequiredViewAsType(source, R.id.button_cancel_item, "field 'buttonCancelItem'", Button.class);
    // Fields declared as plain View use findRequiredView, the same required lookup without a cast.
    target.ivFirstOfThree = Utils.findRequiredView(source, R.id.iv_first_of_three, "field 'ivFirstOfThree'");
    // The id iv_four_of_three feeds the field ivForthOfThree, so renaming either side means
    // changing this line and the matching @BindView together.
    target.ivForthOfThree = Utils.findRequiredView(source, R.id.iv_four_of_three, "field 'ivForthOfThree'");
    target.ivPacking = Utils.findRequiredViewAsType(source, R.id.iv_packing, "field 'ivPacking'", ImageView.class);
    target.ivPacking2 = Utils.findRequiredViewAsType(source, R.id.iv_packing2, "field 'ivPacking2'", ImageView.class);
    target.ivPacking3 = Utils.findRequiredViewAsType(source, R.id.iv_packing3, "field 'ivPacking3'", ImageView.class);
    target.ivPacking4 = Utils.findRequiredViewAsType(source, R.id.iv_packing4, "field 'ivPacking4'", ImageView.class);
    // The product image must be a RoundedImageView in the layout, not a plain ImageView, or this
    // cast fails at construction.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundedImageView.class);
    target.ivSecondOfThree = Utils.findRequiredView(source, R.id.iv_second_of_three, "field 'ivSecondOfThree'");
    target.ivThirdOfThree = Utils.findRequiredView(source, R.id.iv_third_of_three, "field 'ivThirdOfThree'");
    target.llShipwayTracking = Utils.findRequiredViewAsType(source, R.id.layout_shipway_tracking, "field 'llShipwayTracking'", LinearLayout.class);
    target.rlFirstOfThree = Utils.findRequiredViewAsType(source, R.id.rl_first_of_three, "field 'rlFirstOfThree'", RelativeLayout.class);
    target.rlSecondOfThree = Utils.findRequiredViewAsType(source, R.id.rl_second_of_three, "field 'rlSecondOfThree'", RelativeLayout.class);
    target.rlThirdOfThree = Utils.findRequiredViewAsType(source, R.id.rl_third_of_three, "field 'rlThirdOfThree'", RelativeLayout.class);
    target.tvFirstOfFour = Utils.findRequiredViewAsType(source, R.id.tv_first_of_four, "field 'tvFirstOfFour'", TextView.class);
    target.tvForthOfFour = Utils.findRequiredViewAsType(source, R.id.tv_forth_of_four, "field 'tvForthOfFour'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvQtyValue = Utils.findRequiredViewAsType(source, R.id.tv_qty_value, "field 'tvQtyValue'", TextView.class);
    target.tvSecondOfFour = Utils.findRequiredViewAsType(source, R.id.tv_second_of_four, "field 'tvSecondOfFour'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvThirdOfFour = Utils.findRequiredViewAsType(source, R.id.tv_third_of_four, "field 'tvThirdOfFour'", TextView.class);
    target.tvTrackPackage = Utils.findRequiredViewAsType(source, R.id.tv_track_package, "field 'tvTrackPackage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.vFirstOfThree = Utils.findRequiredView(source, R.id.v_first_of_three, "field 'vFirstOfThree'");
    target.vSecondOfThree = Utils.findRequiredView(source, R.id.v_second_of_three, "field 'vSecondOfThree'");
    target.vThirdOfThree = Utils.findRequiredView(source, R.id.v_third_of_three, "field 'vThirdOfThree'");
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    PastAdapterOrderItems.ViewHolderOne target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer keeps the
    // row's views reachable; adding a binding above needs a matching line in this list.
    target.buttonCancelItem = null;
    target.ivFirstOfThree = null;
    target.ivForthOfThree = null;
    target.ivPacking = null;
    target.ivPacking2 = null;
    target.ivPacking3 = null;
    target.ivPacking4 = null;
    target.ivProduct = null;
    target.ivSecondOfThree = null;
    target.ivThirdOfThree = null;
    target.llShipwayTracking = null;
    target.rlFirstOfThree = null;
    target.rlSecondOfThree = null;
    target.rlThirdOfThree = null;
    target.tvFirstOfFour = null;
    target.tvForthOfFour = null;
    target.tvPrice = null;
    target.tvProductTitle = null;
    target.tvQty = null;
    target.tvQtyValue = null;
    target.tvSecondOfFour = null;
    target.tvStatus = null;
    target.tvThirdOfFour = null;
    target.tvTrackPackage = null;
    target.tvType = null;
    target.vFirstOfThree = null;
    target.vSecondOfThree = null;
    target.vThirdOfThree = null;
  }
}
