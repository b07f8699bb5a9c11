/*
 * Shows a two-pane filter picker and returns the user's choices to the hosting activity.
 * onCreateView parses the available and the already-selected filter categories from JSON
 * arguments. It drops categories that have only one option, appends an availability category and
 * moves selected categories to the top. It then snapshots the merged list. The two adapters call
 * back into this fragment to track the active category, replace categories and update counts. Done
 * serializes the list and compares it with the snapshot to tell the caller whether to refresh.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterFiltersCategory;
import com.talnerio.all.fashionapp.adapters.AdapterFiltersCategoryType;
import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.talnerio.all.fashionapp.rest.response.product_list.FilterItem;
import com.talnerio.all.fashionapp.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FiltersFragment extends BaseFragment implements AdapterFiltersCategory.AdapterFiltersCallbacks, AdapterFiltersCategoryType.AdapterFiltersCategoryTypeCallbacks {

	/**
	 * The left adapter lists categories and the right adapter lists the options of the active
	 * category. Both share filterItemArrayList, which the callbacks below change in place.
	 */
	private AdapterFiltersCategory adapterFiltersCategory;
	private AdapterFiltersCategoryType adapterFiltersCategoryType;
	@BindView(R.id.rv_category)
	RecyclerView rvCategory;
	@BindView(R.id.rv_category_type)
	RecyclerView rvCategoryType;
	@BindView(R.id.tv_categories_title)
	TextView tvCategoryTitle;
	@BindView(R.id.tv_clear_all)
	TextView tvClearAll;
	@BindView(R.id.tv_done)
	TextView tvDone;
	/**
	 * The working list of categories, replaced from the FILTERS_DATA argument and then changed by
	 * the callbacks and by clear-all.
	 */
	private ArrayList<FilterItem> filterItemArrayList = new ArrayList<>();
    /**
     * Deep copy of the list as first shown, compared in filtersChanged to decide whether the caller
     * should refresh.
     */
    private ArrayList<FilterItem> preFilterItemArrayList = new ArrayList<>();
	/**
	 * Categories the caller had already selected, from the FILTERS argument. Only entries whose
	 * count is above zero are merged.
	 */
	private ArrayList<FilterItem> filterSelectedItemArrayList = new ArrayList<>();
	/**
	 * Stored by setSelectedPosition and returned by getPosition, so the adapters can ask which
	 * category is active.
	 */
	private int selectedCategoryPosition;
	/**
	 * Set by clear-all and reset by any later selection, so the caller learns whether the last
	 * action was clearing.
	 */
	private boolean clearAll;
	@BindString(R.string.filter_by)			String FILTER_BY;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_filters, container, false);
		ButterKnife.bind(this, v);

		adapterFiltersCategory = new AdapterFiltersCategory(getActivity());
		adapterFiltersCategoryType = new AdapterFiltersCategoryType(getActivity());

		if (getArguments() != null && getArguments().getString("FILTERS_DATA") != null) {
			Gson gson = new Gson();
			filterItemArrayList = gson.fromJson(getArguments().getString("FILTERS_DATA"), new TypeToken<ArrayList<FilterItem>>() {
			}.getType());
		}

		if (getArguments() != null && getArguments().getString("FILTERS") != null) {
			Gson gson = new Gson();
			filterSelectedItemArrayList = gson.fromJson(getArguments().getString("FILTERS"), new TypeToken<ArrayList<FilterItem>>() {
			}.getType());
		}

		// removeSingle must run before addHardCodedFilters, because the availability category has
		// a single option and would otherwise be dropped.
		removeSingle(filterItemArrayList);
		addHardCodedFilters(filterItemArrayList);

		// Move already selected filters to the top, replacing their unselected counterparts
		if (!filterSelectedItemArrayList.isEmpty()) {
			ArrayList<FilterItem> filterDataList = new ArrayList<>();
			for (FilterItem item : filterSelectedItemArrayList) {
				// Example: with categories [Color, Size, Price, Availability] and a selected Size
				// whose count is 2, the loaded Size entry is removed and the selected one is
				// inserted first, giving [Size, Color, Price, Availability].
				if (item.getFilterCount() > 0)
					filterDataList.add(item);
			}

			if (!filterDataList.isEmpty()) {
				ArrayList<FilterItem> tempFilterProcessedList = new ArrayList<>();
				for (FilterItem item : filterItemArrayList) {
					for (FilterItem selected : filterDataList) {
						if (item.getParam().equalsIgnoreCase(selected.getParam()))
							tempFilterProcessedList.add(item);
					}
				}

				// removeAll removes every equal element, so an entry matched more than once is
				// still removed completely.
				filterItemArrayList.removeAll(tempFilterProcessedList);
				filterItemArrayList.addAll(0, filterDataList);
			}
		}

        // Cloned after the merge so the snapshot matches what the user first sees. A category
        // whose clone fails is absent from the snapshot, so filtersChanged then reports a change.
        for(FilterItem item : filterItemArrayList) {
            try {
                preFilterItemArrayList.add(item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

		rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvCategoryType.setLayoutManager(new LinearLayoutManager(getActivity()));

		rvCategoryType.setAdapter(adapterFiltersCategoryType);
		rvCategory.setAdapter(adapterFiltersCategory);

		adapterFiltersCategoryType.setCallbacks(this);
		adapterFiltersCategory.setCallbacks(this);

		adapterFiltersCategory.addData(filterItemArrayList, 0);
		if (filterItemArrayList != null && !filterItemArrayList.isEmpty()) {
			// Runs on the UI thread once the view is attached, after onCreateView returns. It
			// fills the options pane with the first category and refreshes its count badge.
			rvCategoryType.post(() -> {
				adapterFiltersCategoryType.addData(filterItemArrayList, 0);
				adapterFiltersCategory.setCount(filterItemArrayList, 0);
			});
		}
		return v;
	}

	@Override
	public int getPosition() {
		return selectedCategoryPosition;
	}

	@Override
	public void incrementCount(ArrayList<FilterItem> list, int categoryPosition, int count) {
		// Stores the count on the category itself, so it is carried in the JSON that doneOnClick
		// returns.
		list.get(categoryPosition).setFilterCount(count);
		adapterFiltersCategory.setCount(list, categoryPosition);
	}

	@Override
	public void selectFilters(String attribute, FilterItem filterAttribute, int categoryPosition) {
		if (filterItemArrayList != null && !filterItemArrayList.isEmpty()) {
			// Replaces the category object at that position with the adapter's edited copy rather
			// than mutating the existing one.
			filterItemArrayList.remove(categoryPosition);
			filterItemArrayList.add(categoryPosition, filterAttribute);
		}
		clearAll = false;
	}

	@Override
	public void setFilters(int pos) {
		adapterFiltersCategoryType.addData(filterItemArrayList, pos);
	}

	@Override
	public void setSelectedPosition(int pos) {
		selectedCategoryPosition = pos;
	}

	@Override
	public void setToWrap() {
		// Replaces the current layout params, so any RelativeLayout rules set on the options list
		// are lost and only full width and wrap-content height remain.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		rvCategoryType.setLayoutParams(params);
	}

	@OnClick(R.id.rv_clear_all)
	void clearAllOnClick() {
		if (filterItemArrayList != null && !filterItemArrayList.isEmpty())
			for (FilterItem item : filterItemArrayList) {
				item.setFilterCount(0);
				for (AttributesItem attr : item.getAttributes()) {
					// Price ranges are zeroed in addition to being deselected. clearAll becomes
					// true only when some category has at least one attribute.
					if(item.getParam().equalsIgnoreCase("price")) {
						attr.setMinRange(0);
						attr.setMaxRange(0);
					}
					attr.setIsSelected(false);
					clearAll = true;
				}
			}
		// Both panes are rebound at category 0 and scrolled to the top, but
		// selectedCategoryPosition is not changed here.
		adapterFiltersCategory.addData(filterItemArrayList, 0);
		adapterFiltersCategory.clearAll();
		adapterFiltersCategoryType.addData(filterItemArrayList, 0);

		rvCategory.smoothScrollToPosition(0);
		rvCategoryType.smoothScrollToPosition(0);
	}

	@OnClick(R.id.rl_done)
	void doneOnClick() {
		if(getActivity() != null) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("PGNTION_FILTERS", true);
			returnIntent.putExtra("FROM_FILTERS", true);
			returnIntent.putExtra("localFilters", new Gson().toJson(filterItemArrayList));
			returnIntent.putExtra(Constants.CLEAR_ALL, clearAll);
			returnIntent.putExtra("should_refresh", filtersChanged());
			// Result code 109 and the extra keys are what the calling activity reads. The activity
			// then finishes, so this fragment ends with it.
			getActivity().setResult(109, returnIntent);
			getActivity().finish();
		}
	}

	public static FiltersFragment newInstance() {
		return new FiltersFragment();
    }

    /**
     * Removes every category that has exactly one option, except price, whose single entry holds a
     * range. Candidates are collected first because removing while iterating by index would skip
     * elements.
     */
    private void removeSingle(ArrayList<FilterItem> filterList) {
        ArrayList<FilterItem> tempList = new ArrayList<>();
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).getAttributes().size() == 1 && !filterList.get(i).getParam().equalsIgnoreCase("price")) {
                tempList.add(filterList.get(i));
            }
        }
        filterList.removeAll(tempList);
    }

	private void addHardCodedFilters(ArrayList<FilterItem> items) {
		// Builds a checkbox category named Availability with one option whose value, URL key and
		// id are all instock, then appends it last.
		FilterItem item = new FilterItem();
		item.setName("Availability");
		item.setParam("Availability");

		ArrayList<AttributesItem> attributesItems = new ArrayList<>();
		AttributesItem attributesItem = new AttributesItem();
		attributesItem.setName("Exclude Out of Stock");
		item.setFacet_type("checkbox");

		attributesItem.setValue("instock");
		attributesItem.setUrlKey("instock");
		attributesItem.setId("instock");

		attributesItems.add(attributesItem);
		item.setAttributes(attributesItems);

		items.add(item);
	}

	private boolean filtersChanged() {
		// Relies on FilterItem equality. Returns true when the lists differ and false when they
		// match.
		if (preFilterItemArrayList.equals(filterItemArrayList)) {
			Log.d("DATA", "Both are same-no refresh");
			return false;
		}
		Log.d("DATA", "Both are not same-refresh");
		return true;
	}
}
