/*
 * Shows a size chart as a dialog with one tab per size, fetched from the content API and
 * switchable between inches and centimetres. onCreateView binds the views, builds the pager
 * adapter and installs the unit toggle, then starts the request if a non-empty "pageKey" argument
 * was passed. A successful response is appended to the shared sizeChartData list, which the
 * adapter reads for its count, tab titles and page contents. The toggle rebuilds that list with
 * converted values and notifies the adapter, which refreshes existing pages in place. currentPos
 * records the selected unit and is read by both the toggle and the response handler.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.SizeChartFragment;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.content.ContentData;
import com.talnerio.all.fashionapp.rest.response.content.SizeChartData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is to show the size chart dialog
 */
public class SizeChartDialog extends DialogFragment {

    @BindView(R.id.sc_in_cm)
    SwitchCompat mScInCm;
    @BindView(R.id.rb_sc_in)
    RadioRealButtonGroup rbScInCm;
    @BindView(R.id.rb_in)
    RadioRealButton rbIn;
    @BindView(R.id.rb_cm)
    RadioRealButton rbCm;
    @BindView(R.id.tab_sizes)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_size_details)
    TextView tvSizeDetails;

    /**
     * Kept so onDestroy can cancel a request that has not finished yet.
     */
    private Call<ContentData> callFetchSizeChart;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Index of the selected unit button: 0 means inches and any other value means centimetres. It
     * starts at 0, so fetched values are shown unconverted until the user switches.
     */
    private int currentPos = 0;

    /**
     * Backing list for the pager adapter. It is null until the first setData and is cleared and
     * refilled on every unit switch, so the adapter reads values in the currently selected unit.
     */
    private ArrayList<SizeChartData> sizeChartData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_size_chart, container, false);
        ButterKnife.bind(this, view);

        // Order matters: the adapter must exist before the fetch starts, because the response
        // handler skips setting data when viewPagerAdapter is null.
        setUpViewPager();
        setUpSwitchCompat();

        if(getArguments() != null && getArguments().getString("pageKey") != null && !TextUtils.isEmpty(getArguments().getString("pageKey"))) {
            fetchSizeChart(getArguments().getString("pageKey"));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still in flight is cancelled when the dialog is destroyed, and the isCanceled
        // check avoids cancelling it a second time.
        if(callFetchSizeChart != null && !callFetchSizeChart.isCanceled()) {
            callFetchSizeChart.cancel();
        }
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        getDialog().dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The RelativeLayout is a placeholder content view, so the no-title feature and the
        // full-width, wrap-height window layout can be applied. The feature is requested before
        // setContentView.
        RelativeLayout rlMain = new RelativeLayout(getActivity());
        rlMain.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rlMain);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }


    /**
     * Requests the content for pageKey and stores the call for cancellation. Each failure ends in
     * a toast: a network error, a non-2xx response, an empty body, missing response data, a status
     * other than "success" (the server message is preferred when non-empty), or a success with no
     * size chart entries. Only a non-empty size chart list reaches the adapter.
     */
    private void fetchSizeChart(String pageKey) {
        ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        callFetchSizeChart = apiService.content(pageKey);
        callFetchSizeChart.enqueue(new Callback<ContentData>() {
            @Override
            public void onFailure(Call<ContentData> call, Throwable t) {
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), "Error getting the data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<ContentData> call, Response<ContentData> response) {
                if(response.isSuccessful()) {
                    if(response.body() != null) {
                        ContentData responseData = response.body();
                        if(responseData.getResponseData() != null) {
                            if(TextUtils.isEmpty(responseData.getResponseData().getStatus()) || !responseData.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                if(!TextUtils.isEmpty(responseData.getResponseData().getMessage())) {
                                    Toast.makeText(getActivity(), responseData.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // 1. Parse the objects
                                // 2. Add them in the list
                                // 3. Set that data in the tabs and viewpager
                                if(responseData.getResponseData().getData() != null && responseData.getResponseData().getData().getContent() != null) {
                                    if(responseData.getResponseData().getData().getContent().getApiText() != null && responseData.getResponseData().getData().getContent().getApiText().getSizeChartData() != null && !responseData.getResponseData().getData().getContent().getApiText().getSizeChartData().isEmpty()) {
                                        if(viewPagerAdapter != null) {
                                            // Server values are treated as inches. If the user
                                            // already switched to centimetres before the response
                                            // arrived, they are converted first so the tabs match
                                            // the selected unit; for example, "10" becomes "25.4".
                                            if(currentPos != 0) {
                                                toCentimetres(responseData.getResponseData().getData().getContent().getApiText().getSizeChartData());
                                            }
                                            // setData appends rather than replaces, and
                                            // notifyDataSetChanged makes the pager and the
                                            // TabLayout re-read the count and the titles.
                                            viewPagerAdapter.setData(responseData.getResponseData().getData().getContent().getApiText().getSizeChartData());
                                            viewPagerAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if(!TextUtils.isEmpty(responseData.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), responseData.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.no_size_chart_available), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if(!TextUtils.isEmpty(responseData.getResponseData().getMessage())) {
                                        Toast.makeText(getActivity(), responseData.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.no_size_chart_available), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Installs the inch/centimetre toggle. Inches are selected at the start, so the inch button
     * begins with white text.
     */
    private void setUpSwitchCompat() {
        rbIn.setTextColor(getResources().getColor(R.color.white));
        rbScInCm.setOnClickedButtonListener((button, position) -> {
            // Selecting the unit that is already active only reassigns currentPos.
            if (currentPos != position) {
                // Conversion works on clones of each item. An item whose clone throws is logged
                // and left out of the rebuilt list.
                ArrayList<SizeChartData> cloned = new ArrayList<>();
                if (sizeChartData != null) {
                    for (SizeChartData item : sizeChartData) {
                        try {
                            cloned.add((SizeChartData) item.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (position == 0) {
                    rbIn.setTextColor(getResources().getColor(R.color.white));
                    rbCm.setTextColor(getResources().getColor(R.color.second_color));
                    tvSizeDetails.setText(getResources().getString(R.string.size_text).replace("cms", "inches"));
                    for (SizeChartData item : cloned) {
                        if (item.getSizeConfig() != null) {
                            for (String s : item.getSizeConfig().keySet()) {
                                double converted;
                                try {
                                    // Converting to inches divides each numeric value by 2.54 and
                                    // formats it to at most two decimals with US symbols, so the
                                    // result uses a dot and parses back on the next switch; "25.4"
                                    // becomes "10". Rounding happens on every switch, so 10.123
                                    // becomes 25.71 and then 10.12. Values that fail to parse are
                                    // left unchanged.
                                    converted = (Double.parseDouble(item.getSizeConfig().get(s))) / 2.54;
                                    item.getSizeConfig().put(s, new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(converted));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    rbIn.setTextColor(getResources().getColor(R.color.second_color));
                    rbCm.setTextColor(getResources().getColor(R.color.white));
                    // The label is switched by replacing the word "inches" with "cms" in the
                    // size_text string, so the switch depends on that resource containing those
                    // words.
                    tvSizeDetails.setText(getResources().getString(R.string.size_text).replace("inches", "cms"));
                    for (SizeChartData item : cloned) {
                        if (item.getSizeConfig() != null) {
                            for (String s : item.getSizeConfig().keySet()) {
                                double converted;
                                try {
                                    converted = (Double.parseDouble(item.getSizeConfig().get(s))) * 2.54;
                                    item.getSizeConfig().put(s, new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(converted));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // sizeChartData is emptied and then refilled from the converted clones because
                // setData appends; without the clear, each switch would add a second set of tabs.
                if (viewPagerAdapter != null) {
                    if (sizeChartData != null && !sizeChartData.isEmpty()) {
                        sizeChartData.clear();
                    }
                    viewPagerAdapter.setData(cloned);
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }
            currentPos = position;
        });
    }

    /**
     * Multiplies each numeric size value by 2.54 in place, using the same two-decimal US
     * formatting as the toggle. It is called only for a fresh response that arrives while
     * centimetres are selected.
     */
    private void toCentimetres(List<SizeChartData> items) {
        for (SizeChartData item : items) {
            if (item.getSizeConfig() != null) {
                for (String s : item.getSizeConfig().keySet()) {
                    try {
                        double converted = (Double.parseDouble(item.getSizeConfig().get(s))) * 2.54;
                        item.getSizeConfig().put(s, new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(converted));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void setUpViewPager() {
        if(getActivity() == null || !isAdded()) {
            return;
        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // An offscreen limit of 15 keeps up to 15 pages on each side of the current one alive, so
        // getItemPosition can refresh them after a unit switch.
        viewPager.setOffscreenPageLimit(15);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per size and takes each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The adapter reads the dialog's sizeChartData directly, and the count, titles and page
     * arguments all come from that list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return sizeChartData != null ? sizeChartData.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its size's sizeConfig map serialised to JSON, plus its index, which
            // getItemPosition later uses to find the matching entry.
            return SizeChartFragment.getInstance(new Gson().toJson(sizeChartData.get(position).getSizeConfig()), position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sizeChartData.get(position).getSize();
        }

        /**
         * Appends to the dialog's list and creates the list on first use. A caller that wants to
         * replace the data must clear the list first.
         */
        private void setData(List<SizeChartData> sizeChartData) {
            if(SizeChartDialog.this.sizeChartData == null) {
                SizeChartDialog.this.sizeChartData = new ArrayList<>();
            }
            SizeChartDialog.this.sizeChartData.addAll(sizeChartData);
        }

        /**
         * Runs for each live page during notifyDataSetChanged. It pushes the current JSON for that
         * page's index into the fragment and returns the default result, so existing fragments are
         * kept and updated rather than recreated.
         */
        @Override
        public int getItemPosition(Object object) {
            SizeChartFragment sizeChartFragment = (SizeChartFragment) object;
            int fragmentPos = sizeChartFragment.getPosition();
            sizeChartFragment.update(new Gson().toJson(sizeChartData.get(fragmentPos).getSizeConfig()));
            return super.getItemPosition(object);
        }
    }
}
