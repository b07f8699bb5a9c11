/*
 * Renders a product detail screen as a RecyclerView in which each position maps to a fixed kind of
 * row. getItemViewType passes positions 0 to 7 through as view types, onCreateViewHolder inflates
 * the matching layout and ViewHolder, and onBindViewHolder applies typefaces and click listeners.
 * Rows that hold nested lists or pagers set up their inner adapters once, in their ViewHolder
 * constructors. ProductDescription hands the whole categoryItems list to a ViewPagerAdapter that
 * shows description tabs. Share and add-to-bag taps go to productDetailCallbacks whenever it is
 * non-null.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailActivity;
import com.talnerio.all.fashionapp.models.ProductDetailItems;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AdapterProductDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Applied to row text in onBindViewHolder and to the description tab labels;
     * TextView.setTypeface with null falls back to the default typeface.
     */
    private Typeface lattoRegular;
    private Typeface lattoBold;

    /**
     * Receiver for share and add-to-bag taps; each listener checks it for null at tap time, so
     * taps are ignored while it is unset.
     */
    private ProductDetailCallbacks productDetailCallbacks;

    /**
     * Fired from the ivShare listener in the main row and from the tvAddToBag listener in the
     * save-for-later row.
     */
    public interface ProductDetailCallbacks {
        void shareOnClick();
        void addToBagOnClick();
    }

    /**
     * Backing list: its size gives the row count, and it is also handed to the description pager
     * and indexed through Helpers for the delivery guidelines.
     */
    private ArrayList<ProductDetailItems> categoryItems;

    /**
     * Used to inflate rows, read resources, build the inner adapters and start
     * ProductDetailActivity from the image pager.
     */
    private Context context;

    /**
     * Keeps the caller's list reference, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public AdapterProductDetails(Context context, ArrayList<ProductDetailItems> categoryItems) {
        this.context = context;
        this.categoryItems = categoryItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every case inflates with attachToRoot false so that RecyclerView adds the row itself.
        // Type 2 falls to the colour selector row, and so does any unknown type, such as the -1
        // given to positions past 7.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_product_item_main,parent,false);
                return new ProductMain(view);
            case 1:
                View viewSizeGuide = LayoutInflater.from(context).inflate(R.layout.layout_rv_size_guide,parent,false);
                return new SizeGuide(viewSizeGuide);
            case 3:
                View viewCheckDelivery = LayoutInflater.from(context).inflate(R.layout.layout_rv_product_details_check_delievery,parent,false);
                return new DeliveryGuideLines(viewCheckDelivery);
            case 4:
                View viewProductDescription = LayoutInflater.from(context).inflate(R.layout.layout_rv_product_description,parent,false);
                return new ProductDescription(viewProductDescription);
            case 5:
                View viewSaveForLater = LayoutInflater.from(context).inflate(R.layout.layout_rv_save_for_later,parent,false);
                return new SaveForLater(viewSaveForLater);
            case 6:
                View viewDiscover = LayoutInflater.from(context).inflate(R.layout.layout_rv_discover_product_details,parent,false);
                return new Discover(viewDiscover);
            case 7:
                View viewRecentlyViewed = LayoutInflater.from(context).inflate(R.layout.layout_rv_recently_viewed,parent,false);
                return new RecentlyViewed(viewRecentlyViewed);
            case 2:
            default:
                View viewColors = LayoutInflater.from(context).inflate(R.layout.layout_rv_color_selector,parent,false);
                return new ColorsList(viewColors);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the position's view type rather than on the holder class, so each cast
        // depends on onCreateViewHolder having built the matching holder for that type.
        switch (getItemViewType(position)) {
            case 0:
                ProductMain productMain = (ProductMain) holder;
                productMain.tvItemDescription.setTypeface(lattoRegular);
                productMain.tvItemPrice.setTypeface(lattoBold);
                // A new listener is set on every bind and replaces the one from a recycled holder;
                // productDetailCallbacks is read when the tap happens, not at bind time.
                productMain.ivShare.setOnClickListener(view -> {
                    if (productDetailCallbacks != null) {
                        productDetailCallbacks.shareOnClick();
                    }
                });
                break;
            case 1:
                SizeGuide sizeGuide = (SizeGuide) holder;
                // Only the title typeface is bound here; the size list's adapter and spacing were
                // attached once in the holder.
                sizeGuide.tvSizeGuide.setTypeface(lattoRegular);
                break;
            case 3:
                DeliveryGuideLines deliveryGuideLines = (DeliveryGuideLines) holder;
                LayoutInflater inflater = LayoutInflater.from(context);
                // Each guideline line spans the full width and wraps its height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Right and bottom margins come from a pixel dimension, and left and top from an
                // integer resource, in setMargins(left, top, right, bottom) order.
                int rightBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.size_10);
                int leftTopMargin = context.getResources().getInteger(R.integer.size_zero);
                layoutParams.setMargins(leftTopMargin,leftTopMargin,rightBottomMargin,rightBottomMargin);
                // The index that Helpers returns for 3 picks which item's delivery guideline
                // strings are read. Each string gets its own TextView from
                // layout_tv_delivery_guidelines, set in the regular typeface and added below the
                // pincode field. Guidelines from an earlier bind of this row are removed first.
                LinearLayout llGuidelines = (LinearLayout) deliveryGuideLines.itemView;
                // Guideline TextViews sit after the pin field, so every child past it is dropped.
                // For example, with the pin field at index 1 and five children, firstGuideline is
                // 2 and three views are removed. This needs itemView to be a LinearLayout with
                // etEnterYourPin as a direct child; otherwise indexOfChild gives -1 and every
                // child is removed.
                int firstGuideline = llGuidelines.indexOfChild(deliveryGuideLines.etEnterYourPin) + 1;
                llGuidelines.removeViews(firstGuideline, llGuidelines.getChildCount() - firstGuideline);
                for(String subDetails : categoryItems.get(Helpers.getChildProductItems(categoryItems,3)).getDeliveryGuideLines()) {
                    // Inflated without a parent, so the layout's root params are ignored and
                    // layoutParams is applied when the view is added.
                    TextView tvGuideline = (TextView) inflater.inflate(R.layout.layout_tv_delivery_guidelines,null);
                    tvGuideline.setTypeface(lattoRegular);
                    tvGuideline.setText(subDetails);
                    llGuidelines.addView(tvGuideline, layoutParams);
                }
                deliveryGuideLines.tvCheckDelivery.setTypeface(lattoRegular);
                deliveryGuideLines.etEnterYourPin.setTypeface(lattoRegular);
                break;
            case 4:
                // The description row's pager and tabs are fully set up in its holder constructor,
                // so nothing is bound here.
                ProductDescription productDescription = (ProductDescription) holder;
                break;
            case 5:
                SaveForLater saveForLater = (SaveForLater) holder;
                saveForLater.tvAddToBag.setTypeface(lattoRegular);
                saveForLater.tvSaveForLater.setTypeface(lattoRegular);
                // As with share, the listener is reset on each bind and checks the callback only
                // when tapped.
                saveForLater.tvAddToBag.setOnClickListener(view -> {
                    if (productDetailCallbacks != null) {
                        productDetailCallbacks.addToBagOnClick();
                    }
                });
                break;
            case 6:
                Discover discover = (Discover) holder;
                // Discover and RecentlyViewed titles use the bold typeface, while the other rows'
                // labels use the regular one.
                discover.tvDiscover.setTypeface(lattoBold);
                break;
            case 7:
                RecentlyViewed recentlyViewed = (RecentlyViewed) holder;
                recentlyViewed.tvRecentlyViewed.setTypeface(lattoBold);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return categoryItems != null ? categoryItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to 7 map one-to-one to row types. Any later position gets -1, which
        // onCreateViewHolder turns into a colour selector row and onBindViewHolder leaves unbound.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * Top row: an image pager with a linked tab strip, plus description, price and share views.
     */
    class ProductMain extends RecyclerView.ViewHolder {

        private AdapterViewPager adapterViewPager;

        @BindView(R.id.tbl_product_details)
        TabLayout tblProductDetails;

        @BindView(R.id.vp_product_details)
        ViewPager vpProductDetails;

        @BindView(R.id.tv_item_description)
        TextView tvItemDescription;

        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;

        @BindView(R.id.iv_share)
        ImageView ivShare;

        public ProductMain(View view) {

            super(view);
            // Binding must come before the pager setup, because the @BindView fields stay null
            // until bind assigns them.
            ButterKnife.bind(this,view);
            adapterViewPager = new AdapterViewPager(context);
            vpProductDetails.setAdapter(adapterViewPager);
            // setupWithViewPager builds one tab per pager page, so the number of tabs follows
            // AdapterViewPager's count.
            tblProductDetails.setupWithViewPager(vpProductDetails);
        }
    }

    /**
     * Size guide row: a titled horizontal list with equal size_10 spacing on every side of each
     * item.
     */
    class SizeGuide extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_size_guide)
        RecyclerView rvSizeGuide;

        @BindView(R.id.tv_size_guide)
        TextView tvSizeGuide;

        LinearLayoutManager linearLayoutManager;
        AdapterSizeGuide adapterSizeGuide;

        public SizeGuide(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The layout manager, adapter and decoration are attached once per holder, so binding
            // the row again does not stack extra decorations.
            linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            rvSizeGuide.setLayoutManager(linearLayoutManager);
            adapterSizeGuide = new AdapterSizeGuide(context);
            rvSizeGuide.setAdapter(adapterSizeGuide);
            int spacing = context.getResources().getDimensionPixelSize(R.dimen.size_10);
            rvSizeGuide.addItemDecoration(new ShopByCategoryDecorator(spacing,spacing,spacing,spacing));
        }
    }

    /**
     * Colour selector row, also used for unknown view types; a horizontal list spaced by
     * spacing_rv_size_gude on all sides.
     */
    class ColorsList extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_colors_list)
        RecyclerView rvColorsList;
        LinearLayoutManager linearLayoutManager;
        AdapterColorsList adapterColorsList;

        public ColorsList(View view) {
            super(view);
            ButterKnife.bind(this,view);
            linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            rvColorsList.setLayoutManager(linearLayoutManager);
            adapterColorsList = new AdapterColorsList(context);
            rvColorsList.setAdapter(adapterColorsList);
            int spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_rv_size_gude);
            rvColorsList.addItemDecoration(new ShopByCategoryDecorator(spacing,spacing,spacing,spacing));
        }
    }

    /**
     * Delivery check row; at bind time, guideline TextViews are appended to its LinearLayout item
     * view after the pin field.
     */
    class DeliveryGuideLines extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_check_delivery)
        TextView tvCheckDelivery;

        @BindView(R.id.et_enter_your_pin)
        EditText etEnterYourPin;

        public DeliveryGuideLines(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Pager for the description row's tabs; each page is a vertical RecyclerView of description
     * entries from the item that Helpers selects with 4.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        Context context;
        ArrayList<ProductDetailItems> productDetailsSubItems;

        public ViewPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The page count is the tab list size of that item, or 0 while no data has been added.
            return productDetailsSubItems != null ? productDetailsSubItems.get(Helpers.getChildProductItems(productDetailsSubItems,4)).getTabs().size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Replacing the list and notifying makes the pager ask getCount again; because
         * getItemPosition returns POSITION_NONE, existing pages are rebuilt as well.
         */
        public void addData(ArrayList<ProductDetailItems> productDetailsSubItems) {
            this.productDetailsSubItems = productDetailsSubItems;
            this.notifyDataSetChanged();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Only the first two positions have titles; any later page gets a null title.
            switch (position) {
                case 0:
                    return context.getResources().getString(R.string.tab_one_product_description);
                case 1:
                    return context.getResources().getString(R.string.tab_two_product_description);
                default:
                    return null;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            AdapterProductDescription productDescription = new AdapterProductDescription(context);
            LinearLayoutManager vpLinearLayoutManager = new LinearLayoutManager(context);
            View view = layoutInflater.inflate(R.layout.layout_view_pager_product_description,container,false);
            RecyclerView recyclerView = view.findViewById(R.id.rv_product_description);
            recyclerView.setLayoutManager(vpLinearLayoutManager);
            recyclerView.setAdapter(productDescription);

            // The first and second tabs both load the product description list of the selected
            // item.
            if (position == 0) {
                productDescription.addData(productDetailsSubItems.get(Helpers.getChildProductItems(productDetailsSubItems,4)).getProductDescriptionList());
            } else if (position == 1) {
                productDescription.addData(productDetailsSubItems.get(Helpers.getChildProductItems(productDetailsSubItems,4)).getProductDescriptionList());
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the inflated root, so this cast requires
            // layout_view_pager_product_description to have a LinearLayout root; any other root
            // type throws ClassCastException.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone on
            // notifyDataSetChanged, so all pages are destroyed and re-created with the current
            // data.
            return POSITION_NONE;
        }
    }

    /**
     * Description row: a tab strip bound to a pager of description lists.
     */
    class ProductDescription extends RecyclerView.ViewHolder {

        Typeface lattoBold;
        ViewPagerAdapter viewPagerAdapter;

        @BindView(R.id.tb_product_description)
        TabLayout tabLayoutProductDescription;

        @BindView(R.id.vp_product_description)
        ViewPager vpProductDescription;

        public ProductDescription(View view) {
            super(view);
            ButterKnife.bind(this,view);

            viewPagerAdapter = new ViewPagerAdapter(context);
            vpProductDescription.setAdapter(viewPagerAdapter);
            // Data is added right after the adapter is set, so getCount reflects categoryItems
            // from the first layout pass.
            viewPagerAdapter.addData(categoryItems);

            // setupWithViewPager below removes these tabs and rebuilds them from the pager's count
            // and page titles, so the final tab count comes from the pager.
            tabLayoutProductDescription.addTab(tabLayoutProductDescription.newTab());
            tabLayoutProductDescription.addTab(tabLayoutProductDescription.newTab());

            tabLayoutProductDescription.setupWithViewPager(vpProductDescription);

            // Custom views are set after setupWithViewPager because that call replaces the tabs;
            // each tab gets a custom_tab TextView.
            for (int i = 0; i < tabLayoutProductDescription.getTabCount(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                // Reads the outer adapter's lattoBold through AdapterProductDetails.this, not this
                // holder's own field of the same name.
                textView.setTypeface(AdapterProductDetails.this.lattoBold);
                tabLayoutProductDescription.getTabAt(i).setCustomView(textView);
            }
        }
    }

    /**
     * Save-for-later row with save and add-to-bag labels; only add-to-bag gets a click listener,
     * which onBindViewHolder sets.
     */
    class SaveForLater extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_save_for_later)
        TextView tvSaveForLater;

        @BindView(R.id.tv_add_to_bag)
        TextView tvAddToBag;

        public SaveForLater(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Discover row: a titled list with size_twenty spacing on every side of each item.
     */
    class Discover extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_discover)
        RecyclerView rvDiscover;

        @BindView(R.id.tv_discover)
        TextView tvDiscover;

        LinearLayoutManager linearLayoutManager;

        public Discover(View view) {
            super(view);
            ButterKnife.bind(this,view);
            linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            int spacing_rv_discover = context.getResources().getDimensionPixelSize(R.dimen.size_twenty);
            rvDiscover.addItemDecoration(new ShopByCategoryDecorator(spacing_rv_discover,spacing_rv_discover,spacing_rv_discover,spacing_rv_discover));
        }
    }

    /**
     * Recently viewed row, built the same way as Discover with size_twenty spacing.
     */
    class RecentlyViewed extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recently_viewed)
        TextView tvRecentlyViewed;

        @BindView(R.id.rv_recently_viewed)
        RecyclerView rvRecentlyViewed;

        LinearLayoutManager linearLayoutManager;

        public RecentlyViewed(View view) {
            super(view);
            ButterKnife.bind(this,view);
            linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            int spacing = context.getResources().getDimensionPixelSize(R.dimen.size_twenty);
            rvRecentlyViewed.addItemDecoration(new ShopByCategoryDecorator(spacing,spacing,spacing,spacing));
        }
    }

    /**
     * Image pager for the main row: each page decodes one drawable from viewPagerPhotos and opens
     * ProductDetailActivity when tapped.
     */
    public class AdapterViewPager extends PagerAdapter {

        Context context;
        /**
         * Drawable resource ids, one per page; the page count is the array's length, or 0 while it
         * is null.
         */
        int[] viewPagerPhotos;

        public AdapterViewPager(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return viewPagerPhotos != null ? viewPagerPhotos.length : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.layout_view_pager_product_details,container,false);
            // The page is added to the container before its image is filled, and the view itself
            // is returned as the page key.
            container.addView(view);
            ImageView imageView = view.findViewById(R.id.iv_vp_product_details);
            // decodeResource turns the resource id at this position into a new Bitmap each time
            // the page is instantiated.
            imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),viewPagerPhotos[position]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on any page opens ProductDetailActivity with no extras.
                    context.startActivity(new Intent(context,ProductDetailActivity.class));
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Requires layout_view_pager_product_details to have a RelativeLayout root; otherwise
            // this cast throws.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // As in ViewPagerAdapter, every page is rebuilt after notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

}
