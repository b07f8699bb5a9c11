/*
 * Shows the attributes of one filter category as checkboxes, radio buttons or a two-thumb price
 * range, picked from that category's facet type. addData copies the category list and the chosen
 * category's attributes into the adapter's own lists and keeps that category's index in itemType.
 * The callbacks must be set before rows are bound or clicked, because the view type, the radio and
 * range handlers and the counts all go through them. Each user action writes the choice back onto
 * the shared AttributesItem and FilterItem objects. It then reports a count through incrementCount
 * and the changed category through selectFilters with "multi", "single" or "range".
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.talnerio.all.fashionapp.rest.response.product_list.FilterItem;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterFiltersCategoryType extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The radio click handler compares these against a FilterItem's selected and previous
     * positions. A previous position equal to MINUS_TWO skips clearing the old choice.
     */
    private int MINUS_ONE = -1;
    private int MINUS_TWO = -2;

    /**
     * Holds the adapter's own list, but its elements are the caller's FilterItem objects, so flag
     * and count changes made here show in the caller's list.
     */
    private ArrayList<FilterItem> categoryFilterItems = new ArrayList<>();
    /**
     * Holds the attributes of the category at itemType, one row for each.
     */
    private List<AttributesItem> categoryItems = new ArrayList<>();
    private AdapterFiltersCategoryTypeCallbacks adapterFiltersCategoryTypeCallbacks;
    /**
     * Holds the index in categoryFilterItems of the category being shown, as set by addData.
     */
    private int itemType;
    private String item;

    public AdapterFiltersCategoryType(Context context) {
        this.context = context;
    }

    /**
     * position must be within the list passed in, or get throws. Nothing changes if that list, its
     * entry or the entry's attributes is null. Both lists are cleared before being refilled, so a
     * repeat call replaces the rows instead of adding to them.
     */
    public void addData(ArrayList<FilterItem> categoryFilterItems, int position) {
        if (categoryFilterItems != null && categoryFilterItems.get(position) != null && categoryFilterItems.get(position).getAttributes() != null) {
            if (categoryItems != null && !categoryItems.isEmpty())
                categoryItems.clear();

            if (this.categoryFilterItems != null && !this.categoryFilterItems.isEmpty())
                this.categoryFilterItems.clear();

            categoryItems.addAll(categoryFilterItems.get(position).getAttributes());
            this.categoryFilterItems.addAll(categoryFilterItems);

            itemType = position;

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return categoryItems != null ? categoryItems.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The type comes from the category at getPosition(), not from the row, so every row shares
        // one type. Ignoring case, "checkbox" gives 0, "range" gives 2 and any other facet type
        // gives 1. With no callbacks set, every row is 0.
        if (adapterFiltersCategoryTypeCallbacks != null) {
            if (categoryFilterItems.get(adapterFiltersCategoryTypeCallbacks.getPosition()).getFacet_type().equalsIgnoreCase("checkbox")) {
                return 0;
            } else if (categoryFilterItems.get(adapterFiltersCategoryTypeCallbacks.getPosition()).getFacet_type().equalsIgnoreCase("range")){
                return 2;
            } else {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The label falls back to the empty string when the attribute has no name.
        item = "";
        if (categoryItems.get(position).getName() != null) {
            item = categoryItems.get(position).getName();
                if(categoryItems.get(position).getName().contains("Exclude")){
                    item = categoryItems.get(position).getName();
                }
        }

        // onCreateViewHolder uses the same numbers, so each case can cast holder to its matching
        // class.
        switch (getItemViewType(position)) {
            case 1: { //this is for radio btn
                AdapterFiltersCategoryType.ViewHolderTwo viewHolderTwo = (AdapterFiltersCategoryType.ViewHolderTwo) holder;
                viewHolderTwo.rbCategoryType.setText(item);
                // A RuntimeException in the bind or in the listener is caught and dropped, which
                // can leave the row only partly set.
                try {
                    // A preselected attribute records its row as both the selected and the
                    // previous position on the category and reports a count of 1. This happens
                    // again each time that row is rebound.
                    if (categoryItems.get(position).isIsSelected()) {
                        viewHolderTwo.rbCategoryType.setChecked(true);
                        //set the filter position
                        FilterItem filterItem = categoryFilterItems.get(adapterFiltersCategoryTypeCallbacks.getPosition());
                        filterItem.setSelectedPosition(position);
                        filterItem.setPreviousPosition(position);

                        adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, adapterFiltersCategoryTypeCallbacks.getPosition(), 1);
                    } else {
                        viewHolderTwo.rbCategoryType.setChecked(false);
                    }

                    // For example, with previous position 1, tapping row 3 unflags and redraws row
                    // 1 and sends "single". It then flags and redraws row 3, makes 3 the previous
                    // position, reports a count of 1 and sends "single" again. Tapping the row
                    // already chosen changes nothing, because the selected and previous positions
                    // are equal.
                    viewHolderTwo.rbCategoryType.setOnClickListener(view -> {
                        try {
                            FilterItem filterItem = categoryFilterItems.get(adapterFiltersCategoryTypeCallbacks.getPosition());
                            filterItem.setSelectedPosition(position);
                            if (filterItem.getSelectedPosition() != filterItem.getPreviousPosition()) {
                                if (filterItem.getPreviousPosition() != MINUS_TWO) {
                                    // The redraw is only queued, so clearing the flag on the next
                                    // line still takes effect when the row is rebound.
                                    notifyItemChanged(filterItem.getPreviousPosition());
                                    categoryItems.get(filterItem.getPreviousPosition()).setIsSelected(false);
                                    adapterFiltersCategoryTypeCallbacks.selectFilters("single", categoryFilterItems.get(itemType), itemType);
                                }

                                if (filterItem.getSelectedPosition() != MINUS_ONE) {
                                    categoryItems.get(filterItem.getSelectedPosition()).setIsSelected(true);
                                    notifyItemChanged(filterItem.getSelectedPosition());
                                    filterItem.setPreviousPosition(position);
                                    adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, adapterFiltersCategoryTypeCallbacks.getPosition(), 1);
                                    adapterFiltersCategoryTypeCallbacks.selectFilters("single", categoryFilterItems.get(itemType), itemType);
                                }
                            }
                        } catch (RuntimeException e) {
                        }
                    });
                } catch (RuntimeException e) {
                }
                break;
            }
            case 2: {//this is for range Seekbar
                ViewHolderThree viewHolderThree = (ViewHolderThree) holder;

                // All range values sit on the category's first attribute. The initial values set
                // the slider bounds, while min and max range hold the user's choice.
                int initialMinRange = categoryFilterItems.get(itemType).getAttributes().get(0).getInitialMinRange();
                int initialMaxRange = categoryFilterItems.get(itemType).getAttributes().get(0).getInitialMaxRange();
                //user defined values
                int minFinal = categoryFilterItems.get(itemType).getAttributes().get(0).getMinRange();
                int maxFinal = categoryFilterItems.get(itemType).getAttributes().get(0).getMaxRange();

                // A stored value of 0 means no choice, so the thumb goes to the bound. For
                // example, bounds 100–5000 with stored 0 and 2000 give thumbs at 100 and 2000 and
                // the label "Rs. 100 - Rs. 2000".
                if(minFinal == 0)
                    minFinal = initialMinRange;
                if(maxFinal == 0)
                    maxFinal = initialMaxRange;

                // The listener is cleared before the bounds and thumbs are set, so restoring saved
                // values on a rebind cannot run the handler and report a change.
                viewHolderThree.msRangeSlider.setOnThumbValueChangeListener(null);
                viewHolderThree.msRangeSlider.setMin(initialMinRange,true,true);
                viewHolderThree.msRangeSlider.setMax(initialMaxRange,true,true);

                viewHolderThree.msRangeSlider.getThumb(0).setValue(minFinal);
                viewHolderThree.msRangeSlider.getThumb(1).setValue(maxFinal);

                viewHolderThree.tvRangeFilterPrice.setText(String.format(Locale.US, "Rs. %d - Rs. %d", minFinal , maxFinal));

                // Each move writes the moved thumb back to the first attribute: thumb 0 to the min
                // range, thumb 1 to the max range.
                viewHolderThree.msRangeSlider.setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) -> {
                    if (thumbIndex == 0) {
                        categoryFilterItems.get(itemType).getAttributes().get(0).setMinRange(value);
                    } else if (thumbIndex == 1) {
                        categoryFilterItems.get(itemType).getAttributes().get(0).setMaxRange(value);
                    }

                    viewHolderThree.tvRangeFilterPrice.setText(String.format(Locale.US, "Rs. %d - Rs. %d", viewHolderThree.msRangeSlider.getThumb(0).getValue() , viewHolderThree.msRangeSlider.getThumb(1).getValue()));

                    int minValue = viewHolderThree.msRangeSlider.getThumb(0).getValue();
                    int maxValue = viewHolderThree.msRangeSlider.getThumb(1).getValue();

                    //check if min == initial min && max == initial max
                    if (initialMinRange == minValue && initialMaxRange == maxValue) {
                        // Both thumbs at the bounds count as no filter, with count 0 and the flag
                        // cleared. Any other pair gives count 1 and the flag set. For example,
                        // bounds 100–5000 with thumbs at 100 and 4000 give count 1.
                        adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, adapterFiltersCategoryTypeCallbacks.getPosition(), 0);
                        categoryItems.get(position).setIsSelected(false);
                    } else {
                        adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, adapterFiltersCategoryTypeCallbacks.getPosition(), 1);
                        categoryItems.get(position).setIsSelected(true);
                    }

                    // This is reported after every move, including a move back to the full range.
                    adapterFiltersCategoryTypeCallbacks.selectFilters("range", categoryFilterItems.get(itemType), itemType);
                });

                break;
            }
            default: {//this is for checkbox
                ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                try {
                    viewHolderOne.cbCategoryType.setText(item);
                    // A checked attribute only asks the host to setToWrap when it is bound. Unlike
                    // the radio case, no count is reported here.
                    if (categoryItems.get(position).isIsSelected()) {
                        viewHolderOne.cbCategoryType.setChecked(true);
                        if (adapterFiltersCategoryTypeCallbacks != null) {
                            adapterFiltersCategoryTypeCallbacks.setToWrap();
                        }
                    } else {
                        viewHolderOne.cbCategoryType.setChecked(false);
                    }
                    // isChecked gives the state after the tap. The category's filterCount moves by
                    // one and the new total goes to incrementCount under itemType, while the other
                    // cases use getPosition(). For example, with a count of 2, ticking gives 3 and
                    // unticking gives 1.
                    viewHolderOne.cbCategoryType.setOnClickListener(view -> {
                        try {
                            if (viewHolderOne.cbCategoryType.isChecked()) {
                                if (adapterFiltersCategoryTypeCallbacks != null) {
                                    categoryItems.get(position).setIsSelected(true);

                                    int filterCount = categoryFilterItems.get(itemType).getFilterCount();
                                    categoryFilterItems.get(itemType).setFilterCount(filterCount + 1);

                                    adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, itemType, categoryFilterItems.get(itemType).getFilterCount());

                                    if (adapterFiltersCategoryTypeCallbacks != null) {
                                        adapterFiltersCategoryTypeCallbacks.setToWrap();
                                    }
                                    adapterFiltersCategoryTypeCallbacks.selectFilters("multi", categoryFilterItems.get(itemType), itemType);
                                }
                            } else {
                                if (adapterFiltersCategoryTypeCallbacks != null) {
                                    categoryItems.get(position).setIsSelected(false);

                                    int filterCount = categoryFilterItems.get(itemType).getFilterCount();
                                    categoryFilterItems.get(itemType).setFilterCount(filterCount - 1);
                                    adapterFiltersCategoryTypeCallbacks.incrementCount(categoryFilterItems, itemType, categoryFilterItems.get(itemType).getFilterCount());

                                    if (adapterFiltersCategoryTypeCallbacks != null) {
                                        adapterFiltersCategoryTypeCallbacks.setToWrap();
                                    }
                                    adapterFiltersCategoryTypeCallbacks.selectFilters("multi", categoryFilterItems.get(itemType), itemType);
                                }
                            }

                        } catch (Exception e) {
                            // The exception is dropped, so the box keeps its new state even if
                            // updating the model failed partway.
                            e.getMessage();
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The numbers match getItemViewType: 1 inflates the radio layout, 2 the range layout, and
        // anything else the checkbox layout.
        switch (viewType) { //change holder layout

            case 1: {//this is for radio btn
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_rb_filters, parent, false);
                return new ViewHolderTwo(itemView);
            }
            case 2: {//this is for range Seekbar
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_rv_category_type_range, parent, false);
                return new ViewHolderThree(itemView);
            }
            default: {//this is for checkbox
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_rv_category_type_normal, parent, false);
                return new ViewHolderOne(itemView);
            }
        }
    }

    public void setCallbacks(AdapterFiltersCategoryTypeCallbacks callbacks) {
        adapterFiltersCategoryTypeCallbacks = callbacks;
    }

    /**
     * selectFilters receives "multi", "single" or "range" with the category and its index.
     * incrementCount receives the whole list, a category index and a count. getPosition must
     * return an index into the list given to addData, because categoryFilterItems is read at that
     * index.
     */
    public interface AdapterFiltersCategoryTypeCallbacks {
        void selectFilters(String type, FilterItem filterItem, int categoryType);
        void incrementCount(ArrayList<FilterItem> filterItems, int type, int count);
        void setToWrap();
        int getPosition();
    }

    /**
     * Holder for checkbox rows, view type 0.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_category_type)
        CheckBox cbCategoryType;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for radio rows, view type 1.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_category_type)
        RadioButton rbCategoryType;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for range rows, view type 2, with the slider and its price label.
     */
    class ViewHolderThree extends RecyclerView.ViewHolder {

        @BindView(R.id.range_slider)
        MultiSlider msRangeSlider;
        @BindView(R.id.tv_ranger_filter_price)
        TextView tvRangeFilterPrice;

        ViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
