/*
 * Shows a size chart, a list of name and value pairs parsed from a JSON object string in the
 * fragment arguments, in a vertical RecyclerView. getInstance stores the JSON and a position in
 * the arguments. onCreateView binds the views, then setData parses the JSON into the shared
 * mStringHashMap before setUpRecyclerView hands that map to the adapter. update later replaces the
 * map with new JSON and passes it to the adapter again. The adapter copies the map's keys in
 * insertion order, while each row reads its value from the fragment's mStringHashMap.
 */
package com.talnerio.all.fashionapp.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SizeChartFragment extends BaseFragment {


    /**
     * Read from the "position" argument by setData only when "size_config" is non-empty; otherwise
     * it stays 0, which getPosition then returns.
     */
    private int position;
    private AdapterSizeChart adapterSizeChart;
    /**
     * Parsed chart in JSON key order; null when the arguments hold no JSON or the first parse
     * failed.
     */
    private LinkedHashMap<String, String> mStringHashMap;
    @BindView(R.id.rv_size_chart)
    RecyclerView rvSizeChart;


    /**
     * Puts json under "size_config" and position under "position"; setData reads both back when
     * the view is created.
     */
    public static SizeChartFragment getInstance(String json, int position) {
        Log.d("BB","Data:" +json +"--"+position);
        SizeChartFragment fragment = new SizeChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("size_config", json);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_size_chart, container, false);
        ButterKnife.bind(this, view);
        // setData must run before setUpRecyclerView, because the adapter receives mStringHashMap
        // during setup; in the reverse order it would get null and show no rows.
        setData();
        setUpRecyclerView();
        return view;
    }

    /**
     * Ignored when sizeConfigJson is null or empty, or when no non-empty map was loaded earlier. A chart that
     * started empty is never filled through this method.
     */
    public void update(String sizeConfigJson) {
        Log.d("BB", "Update Called-Old Data:" + mStringHashMap+"--New Data:"+sizeConfigJson);
        if (sizeConfigJson == null || TextUtils.isEmpty(sizeConfigJson) || mStringHashMap == null || mStringHashMap.isEmpty())
            return;
        mStringHashMap.clear();
        // sizeConfigJson is parsed only when the arguments still hold a non-empty "size_config". Otherwise the
        // map stays cleared and the adapter gets an empty chart.
        if (getArguments() != null && getArguments().getString("size_config") != null && !TextUtils.isEmpty(getArguments().getString("size_config"))) {
            Type type = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
            // This parse has no try block, so a JsonParseException from malformed input reaches
            // the caller after the old entries have already been cleared.
            mStringHashMap = new Gson().fromJson(sizeConfigJson, type);
        }
        // Skips the refresh when setUpRecyclerView has not yet created the adapter.
        if (adapterSizeChart != null)
            adapterSizeChart.addData(mStringHashMap);
    }

    private void setUpRecyclerView() {
        adapterSizeChart = new AdapterSizeChart();
        rvSizeChart.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSizeChart.setAdapter(adapterSizeChart);
        // addData already calls notifyDataSetChanged, so the next line refreshes the list a second
        // time.
        adapterSizeChart.addData(mStringHashMap);
        adapterSizeChart.notifyDataSetChanged();
    }

    private void setData() {

        // Parses only non-empty JSON; otherwise a toast appears and both mStringHashMap and
        // position keep their current values.
        if (getArguments() != null && getArguments().getString("size_config") != null && !TextUtils.isEmpty(getArguments().getString("size_config"))) {
            try {
                if (mStringHashMap == null) mStringHashMap = new LinkedHashMap<>();
                Type type = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();
                // Example: {"S":"36","M":"38"} yields two entries, S first and M second, which
                // become two rows in that order.
                mStringHashMap = new Gson().fromJson(getArguments().getString("size_config"), type);
            } catch (JsonParseException e) {
                e.getStackTrace();
                Toast.makeText(getActivity(), getResources().getString(R.string.no_size_chart_available), Toast.LENGTH_SHORT).show();
            }
            position = getArguments().getInt("position");
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_size_chart_available), Toast.LENGTH_SHORT).show();
        }
    }

    public int getPosition() {
        return position;
    }


    /**
     * One row per key of the map last passed to addData, in that map's iteration order.
     */
    public class AdapterSizeChart extends RecyclerView.Adapter<AdapterSizeChart.ViewHolderSizeChart> {
        private ArrayList<String> keys = new ArrayList<>();
        private LinkedHashMap<String, String> sizeMap;

        AdapterSizeChart() {
        }

        /**
         * Rebuilds keys from the new map before notifying, so getItemCount and onBindViewHolder
         * read the same list.
         */
        public void addData(LinkedHashMap<String, String> sizeMap) {
            this.sizeMap = sizeMap;
            keys = getKeys();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }

        @Override
        public void onBindViewHolder(ViewHolderSizeChart holder, int position) {
            holder.tvSizeName.setText(keys.get(position));
            // Values come from the fragment's mStringHashMap rather than sizeMap; the two are the
            // same object because setUpRecyclerView and update both pass mStringHashMap to
            // addData.
            holder.tvSizeValue.setText(mStringHashMap.get(keys.get(position)));
        }

        @Override
        public ViewHolderSizeChart onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolderSizeChart(LayoutInflater.from(getActivity()).inflate(R.layout.item_size_chart, parent, false));
        }

        private ArrayList<String> getKeys() {
            // no size data available: show an empty list
            if (sizeMap == null)
                return new ArrayList<>();
            // Copies the keys into a new list, so clearing the map later, as update does, does not
            // shrink keys until addData runs again.
            return new ArrayList<>(sizeMap.keySet());
        }

        /**
         * Its two text fields are filled by ButterKnife.bind in the constructor.
         */
        class ViewHolderSizeChart extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_size_name)
            TextView tvSizeName;
            @BindView(R.id.tv_size_value)
            TextView tvSizeValue;

            ViewHolderSizeChart(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
