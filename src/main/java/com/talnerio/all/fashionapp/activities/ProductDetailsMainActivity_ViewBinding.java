/*
 * Binds a ProductDetailsMainActivity to its inflated layout using Butter Knife's runtime helpers.
 * The constructor looks up each required view by id, casts it to the declared widget type and
 * stores it in the activity's fields. For the nine clickable ids it also attaches a debouncing
 * listener that calls an activity handler method. It ends by resolving colours and a drawable into
 * the activity. unbind reverses the view and listener work, so it must follow the constructor and
 * may succeed only once per binding instance.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.utils.FbbScrollView;
import com.talnerio.all.fashionapp.widget.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class ProductDetailsMainActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is what marks this binding as already
   * cleared.
   */
  private ProductDetailsMainActivity target;

  /**
   * Each of these view fields remembers one view that received a click listener, solely so unbind
   * can detach that listener later.
   */
  private View clickSavedItemsView;

  private View clickWishListView;

  private View clickShareView;

  private View clickSignInView;

  /**
   * Holds the footer view whose clicks call onClickTvAddToBagFooter, the same handler as the view
   * held in clickAddToBagView.
   */
  private View clickAddToBagFooterView;

  private View clickAddToBagView;

  private View clickSaveForLaterView;

  private View clickSizeGuideView;

  /**
   * The pencil view is stored only here, not in any activity field, so this is the one reference
   * used to clear its listener.
   */
  private View clickPencilView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; the content view must already be set, or the required lookups fail.
   */
  public ProductDetailsMainActivity_ViewBinding(ProductDetailsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id or a view of the wrong type raises an exception
   * naming the description string, so layout and field types must stay in step.
   */
  public ProductDetailsMainActivity_ViewBinding(final ProductDetailsMainActivity target, View source) {
    this.target = target;

    // Taken from the root view and used only by the colour and drawable lookups at the end.
    Context context = source.getContext();
    // Scratch variable reused for each clickable id; a clickable view is found first as a plain
    // View, then cast for the field and kept for unbind.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container_product_details_main, "field 'container'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.etDeliveryBg = Utils.findRequiredView(source, R.id.v_one, "field 'etDeliveryBg'");
    target.etEnterYourPin = Utils.findRequiredViewAsType(source, R.id.et_enter_your_pin, "field 'etEnterYourPin'", AppCompatEditText.class);
    target.flFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'flFooter'", FrameLayout.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.flProductDescription = Utils.findRequiredViewAsType(source, R.id.ll_product_description, "field 'flProductDescription'", NestedScrollView.class);
    // The description names both the field and the handler, so an error message points at both
    // bindings for this id.
    view = Utils.findRequiredView(source, R.id.fl_saved_items, "field 'flSavedItems' and method 'OnClickSavedItems'");
    target.flSavedItems = Utils.castView(view, R.id.fl_saved_items, "field 'flSavedItems'", RelativeLayout.class);
    clickSavedItemsView = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; the handler takes no arguments and reads whatever
        // state it needs from the activity.
        target.OnClickSavedItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wish_list, "field 'flWishList' and method 'flWishListClick'");
    target.flWishList = Utils.castView(view, R.id.fl_wish_list, "field 'flWishList'", RelativeLayout.class);
    clickWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flWishListClick();
      }
    });
    target.flashNotification = Utils.findRequiredViewAsType(source, R.id.flash_notification, "field 'flashNotification'", FrameLayout.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    // Bound as a FrameLayout, so the element with this id in the layout must be a FrameLayout or a
    // subclass.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    target.ivFbbLogo = Utils.findRequiredViewAsType(source, R.id.iv_all_logo, "field 'ivFbbLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClickShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    clickShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShare();
      }
    });
    // Clicks on this id call ivBackSigInClick; the view is stored in the field ivSignIn and typed
    // as a FrameLayout.
    view = Utils.findRequiredView(source, R.id.iv_back_sigin, "field 'ivSignIn' and method 'ivBackSigInClick'");
    target.ivSignIn = Utils.castView(view, R.id.iv_back_sigin, "field 'ivSignIn'", FrameLayout.class);
    clickSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackSigInClick();
      }
    });
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.llSaveForLater = Utils.findRequiredViewAsType(source, R.id.ll_save_for_later, "field 'llSaveForLater'", LinearLayout.class);
    target.llSubtract = Utils.findRequiredViewAsType(source, R.id.ll_subtract, "field 'llSubtract'", LinearLayout.class);
    target.lladd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'lladd'", LinearLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", RelativeLayout.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.productImageViewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_details, "field 'productImageViewPager'", ViewPager.class);
    target.rlPdp = Utils.findRequiredViewAsType(source, R.id.tb_pdp, "field 'rlPdp'", RelativeLayout.class);
    // This footer container calls onClickTvAddToBagFooter, the same handler that the tv_add_to_bag
    // text view calls below.
    view = Utils.findRequiredView(source, R.id.rl_save_for_later_footer, "field 'rlSaveForLaterFooter' and method 'onClickTvAddToBagFooter'");
    target.rlSaveForLaterFooter = Utils.castView(view, R.id.rl_save_for_later_footer, "field 'rlSaveForLaterFooter'", RelativeLayout.class);
    clickAddToBagFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvAddToBagFooter();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlpdp = Utils.findRequiredViewAsType(source, R.id.rl_item_pdp, "field 'rlpdp'", RelativeLayout.class);
    target.lnStoreListLayout = Utils.findRequiredViewAsType(source, R.id.ln_store_list, "field 'lnStoreListLayout'", LinearLayout.class);
    target.rvColorsList = Utils.findRequiredViewAsType(source, R.id.rv_colors_list, "field 'rvColorsList'", RecyclerView.class);
    target.rvPromotionsMessages = Utils.findRequiredViewAsType(source, R.id.rv_promotions_messages, "field 'rvPromotionsMessages'", RecyclerView.class);
    target.rvSizeGuide = Utils.findRequiredViewAsType(source, R.id.rv_size_guide, "field 'rvSizeGuide'", RecyclerView.class);
    target.styleCode = Utils.findRequiredViewAsType(source, R.id.style_code, "field 'styleCode'", TextView.class);
    // The custom scroll view class is required here; a plain ScrollView under this id would fail
    // the cast.
    target.svPdp = Utils.findRequiredViewAsType(source, R.id.sv_pdp, "field 'svPdp'", FbbScrollView.class);
    target.tabLayoutProductDescription = Utils.findRequiredViewAsType(source, R.id.tb_product_description, "field 'tabLayoutProductDescription'", TabLayout.class);
    target.tbProductDetails = Utils.findRequiredViewAsType(source, R.id.tb_product_details, "field 'tbProductDetails'", Toolbar.class);
    target.tbSignIn = Utils.findRequiredViewAsType(source, R.id.tb_sign_in, "field 'tbSignIn'", Toolbar.class);
    target.tblProductImage = Utils.findRequiredViewAsType(source, R.id.tbl_product_details, "field 'tblProductImage'", TabLayout.class);
    // This is a second view wired to onClickTvAddToBagFooter; it gets its own listener and its own
    // stored reference, so unbind clears both.
    view = Utils.findRequiredView(source, R.id.tv_add_to_bag, "field 'tvAddToBag' and method 'onClickTvAddToBagFooter'");
    target.tvAddToBag = Utils.castView(view, R.id.tv_add_to_bag, "field 'tvAddToBag'", TextView.class);
    clickAddToBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvAddToBagFooter();
      }
    });
    target.tvAddToBagPdpFooter = Utils.findRequiredViewAsType(source, R.id.tv_add_to_bag_pdp_footer, "field 'tvAddToBagPdpFooter'", TextView.class);
    target.tvCheckDelivery = Utils.findRequiredViewAsType(source, R.id.tv_check_delivery, "field 'tvCheckDelivery'", TextView.class);
    target.tvDeliveryPromise = Utils.findRequiredViewAsType(source, R.id.tv_delivery_promise, "field 'tvDeliveryPromise'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvErColor = Utils.findRequiredViewAsType(source, R.id.tv_er_color, "field 'tvErColor'", TextView.class);
    target.tvGstMessage = Utils.findRequiredViewAsType(source, R.id.tv_item_gst, "field 'tvGstMessage'", TextView.class);
    target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
    target.tvItemBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_brand, "field 'tvItemBrand'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvLeftQty = Utils.findRequiredViewAsType(source, R.id.tv_left_qty, "field 'tvLeftQty'", TextView.class);
    target.tvModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_model_details, "field 'tvModelDetails'", TextView.class);
    target.tvMoreSizeAvailable = Utils.findRequiredViewAsType(source, R.id.tv_more_size_available_footer, "field 'tvMoreSizeAvailable'", TextView.class);
    target.tvPickUpCheck = Utils.findRequiredViewAsType(source, R.id.tv_pickup_check, "field 'tvPickUpCheck'", TextView.class);
    target.tvPriceDiscountLess = Utils.findRequiredViewAsType(source, R.id.tv_price_discount_less, "field 'tvPriceDiscountLess'", TextView.class);
    target.tvProductAddedToBag = Utils.findRequiredViewAsType(source, R.id.tv_product_added_to_bag, "field 'tvProductAddedToBag'", TextView.class);
    target.tvProductBag = Utils.findRequiredViewAsType(source, R.id.tv_product_add_bag, "field 'tvProductBag'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvProductCount'", TextView.class);
    // The id tv_add_to_widh_list fills the field tvSaveForLater, and its clicks call
    // onClickSaveForLater.
    view = Utils.findRequiredView(source, R.id.tv_add_to_widh_list, "field 'tvSaveForLater' and method 'onClickSaveForLater'");
    target.tvSaveForLater = Utils.castView(view, R.id.tv_add_to_widh_list, "field 'tvSaveForLater'", TextView.class);
    clickSaveForLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveForLater();
      }
    });
    target.tvServiceability = Utils.findRequiredViewAsType(source, R.id.tv_serviceability, "field 'tvServiceability'", TextView.class);
    // Clicks on the size guide text call sizeChartClick.
    view = Utils.findRequiredView(source, R.id.tv_size_guide, "field 'tvSizeGuide' and method 'sizeChartClick'");
    target.tvSizeGuide = Utils.castView(view, R.id.tv_size_guide, "field 'tvSizeGuide'", TextView.class);
    clickSizeGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sizeChartClick();
      }
    });
    target.tvWishList = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_count, "field 'tvWishList'", TextView.class);
    target.tvWishListCount = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_count_bag, "field 'tvWishListCount'", TextView.class);
    // Typed as WrapContentHeightViewPager, while productImageViewPager above accepts any
    // ViewPager.
    target.vpProductDescription = Utils.findRequiredViewAsType(source, R.id.vp_product_description, "field 'vpProductDescription'", WrapContentHeightViewPager.class);
    // This is the only binding with a handler but no field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_pencil, "method 'pencilClick'");
    clickPencilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pencilClick();
      }
    });
    // This colour comes from the PayU UI library's R class rather than the app's, so that
    // library's resources must be part of the build.
    target.colorErrorRed = ContextCompat.getColor(context, com.payu.payuui.R.color.cb_errorRed);
    // These colours are resolved once at bind time through ContextCompat, which picks the correct
    // colour lookup for the running API level; later theme changes are not picked up.
    target.defaultColor = ContextCompat.getColor(context, R.color.tab_text_color);
    target.filledColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode_filled);
    target.normalColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode);
    target.writingColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode_writing);
    // Loads the shopping bag drawable once; the activity receives the object returned here.
    target.bagDrawable = ContextCompat.getDrawable(context, R.drawable.shopping_bag);
  }

  /**
   * Clears the view references so the activity no longer points into the view hierarchy; any use
   * of these fields afterwards gets null.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below can
    // still reach the activity.
    ProductDetailsMainActivity target = this.target;
    // A second call lands here after the first has set target to null, so repeated unbinds fail
    // loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the resolved colours and the drawable stay assigned on the
    // activity.
    target.container = null;
    target.etDeliveryBg = null;
    target.etEnterYourPin = null;
    target.flFooter = null;
    target.rvStoreList = null;
    target.flProductDescription = null;
    target.flSavedItems = null;
    target.flWishList = null;
    target.flashNotification = null;
    target.imgOffer = null;
    target.ivBack = null;
    target.ivFbbLogo = null;
    target.ivShare = null;
    target.ivSignIn = null;
    target.llQuantity = null;
    target.llSaveForLater = null;
    target.llSubtract = null;
    target.lladd = null;
    target.parentContainer = null;
    target.pbCommon = null;
    target.productImageViewPager = null;
    target.rlPdp = null;
    target.rlSaveForLaterFooter = null;
    target.rlTitle = null;
    target.rlpdp = null;
    target.lnStoreListLayout = null;
    target.rvColorsList = null;
    target.rvPromotionsMessages = null;
    target.rvSizeGuide = null;
    target.styleCode = null;
    target.svPdp = null;
    target.tabLayoutProductDescription = null;
    target.tbProductDetails = null;
    target.tbSignIn = null;
    target.tblProductImage = null;
    target.tvAddToBag = null;
    target.tvAddToBagPdpFooter = null;
    target.tvCheckDelivery = null;
    target.tvDeliveryPromise = null;
    target.tvDiscount = null;
    target.tvErColor = null;
    target.tvGstMessage = null;
    target.tvItemDescription = null;
    target.tvItemBrand = null;
    target.tvItemPrice = null;
    target.tvLeftQty = null;
    target.tvModelDetails = null;
    target.tvMoreSizeAvailable = null;
    target.tvPickUpCheck = null;
    target.tvPriceDiscountLess = null;
    target.tvProductAddedToBag = null;
    target.tvProductBag = null;
    target.tvProductCount = null;
    target.tvSaveForLater = null;
    target.tvServiceability = null;
    target.tvSizeGuide = null;
    target.tvWishList = null;
    target.tvWishListCount = null;
    target.vpProductDescription = null;

    // Each listener is an anonymous class that captures the activity, so it is removed from its
    // view before the reference is dropped; otherwise the views would keep the activity reachable.
    clickSavedItemsView.setOnClickListener(null);
    clickSavedItemsView = null;
    clickWishListView.setOnClickListener(null);
    clickWishListView = null;
    clickShareView.setOnClickListener(null);
    clickShareView = null;
    clickSignInView.setOnClickListener(null);
    clickSignInView = null;
    // The two views that call onClickTvAddToBagFooter are cleared separately, since each holds its
    // own listener.
    clickAddToBagFooterView.setOnClickListener(null);
    clickAddToBagFooterView = null;
    clickAddToBagView.setOnClickListener(null);
    clickAddToBagView = null;
    clickSaveForLaterView.setOnClickListener(null);
    clickSaveForLaterView = null;
    clickSizeGuideView.setOnClickListener(null);
    clickSizeGuideView = null;
    // The pencil listener is cleared last, like the others, after which this binding holds no
    // views and no activity.
    clickPencilView.setOnClickListener(null);
    clickPencilView = null;
  }
}
