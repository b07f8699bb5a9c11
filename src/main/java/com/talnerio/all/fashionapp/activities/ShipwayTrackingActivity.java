/*
 * Shows shipment tracking for one invoice: a tracking number, an expected arrival date and a list
 * of scan events. onCreate binds the views, sets up a vertical RecyclerView and calls
 * getShipwayTracking. When the network is up, that method requests tracking for the invoice_no
 * extra and fills the views from the response callback. When it is not, it shows a no-internet
 * dialog whose dismissal calls it again. The progress bar is shown before the request and hidden
 * in both callbacks, and a new ShipwayAdapter is built on each successful response that has scans.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.ShipwayAdapter;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelOrderResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ShipwayTrackingActivity extends BaseActivity {
    @BindView(R.id.tv_tracking)
    TextView tvTracking;
    @BindView(R.id.tv_arriving)
    TextView tvArriving;
    @BindView(R.id.rv_main)
    RecyclerView listMain;
    LinearLayoutManager mLinearLayoutManager;
    ProgressBar pbCommon;
    /**
     * Replaced by the response's scan list on success; this initial empty list is never handed to
     * an adapter.
     */
    ArrayList<CancelOrderResponse.ResponseData.Scan> scanArrayList=new ArrayList<>();
    ShipwayAdapter shipwayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipway_tracking);
        // Binding must follow setContentView so the annotated ids exist in the window; pbCommon is
        // looked up by hand because it has no @BindView.
        ButterKnife.bind(this);
        pbCommon=findViewById(R.id.pb_loading);

        // Vertical, not reversed and not stacked from the end, so scans are laid out top-down in
        // the order the adapter holds them.
        mLinearLayoutManager=new LinearLayoutManager(ShipwayTrackingActivity.this,LinearLayoutManager.VERTICAL,false);
        mLinearLayoutManager.setStackFromEnd(false);
        listMain.setLayoutManager(mLinearLayoutManager);
        // Turns off nested scrolling for the list and lets its size change as items arrive.
        listMain.setNestedScrollingEnabled(false);
        listMain.setHasFixedSize(false);
        // The fetch starts right away and nothing is restored from savedInstanceState, so a
        // recreated activity fetches again.
        getShipwayTracking();
    }

    @OnClick(R.id.iv_back)
    void backClick(){
        finish();
    }

    @OnClick(R.id.img_logo)
    void logoClick(){
        // Finishes this screen before starting HomeActivity, so going back from home does not
        // return to this tracking screen.
        finish();
        startActivity(new Intent(ShipwayTrackingActivity.this, HomeActivity.class));
    }

    private void getShipwayTracking() {
        if (Helpers.isNetworkAvailable(ShipwayTrackingActivity.this)) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiService =
                    ApiClient.getClient(ShipwayTrackingActivity.this).create(ApiInterface.class);
            // Requires the launching Intent to carry an invoice_no String extra; without extras or
            // that key this line throws. The value is trimmed, so " 123 " is sent as "123".
            Call<CancelOrderResponse> call = apiService.getShipwayTracking(getIntent().getExtras().getString("invoice_no").trim());
            // Enqueues a clone so the original Call stays unexecuted; Retrofit on Android delivers
            // callbacks on the main thread, which the view updates below rely on.
            call.clone().enqueue(new retrofit2.Callback<CancelOrderResponse>() {
                @Override
                public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body()!=null){
                            CancelOrderResponse cancelOrderResponse=response.body();
                            if (cancelOrderResponse.getResponseData()!=null){
                                // Status is compared case-insensitively, so "SUCCESS" passes; an
                                // empty or different status falls to the message toast in the
                                // matching else branch.
                                if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getStatus())&&cancelOrderResponse.getResponseData().getStatus().equalsIgnoreCase("success")){
                                    if (cancelOrderResponse.getResponseData().getData()!=null){
                                        // Only a non-empty awbno updates the text, so "AB12"
                                        // becomes "Tracking number : AB12"; otherwise tvTracking
                                        // keeps the text from the layout.
                                        if (cancelOrderResponse.getResponseData().getData().getAwbno()!=null&&!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getData().getAwbno())){
                                            tvTracking.setText(String.format("Tracking number : %s",cancelOrderResponse.getResponseData().getData().getAwbno()));
                                        }
                                        // Only the first extra_fields entry is read; the arriving
                                        // line is hidden when the list is null or empty, its first
                                        // entry is null, or that entry has no date.
                                        if (cancelOrderResponse.getResponseData().getData().getExtra_fields()!=null&&cancelOrderResponse.getResponseData().getData().getExtra_fields().size()!=0&&cancelOrderResponse.getResponseData().getData().getExtra_fields().get(0)!=null&&cancelOrderResponse.getResponseData().getData().getExtra_fields().get(0).getExpected_delivery_date()!=null){
                                            tvArriving.setVisibility(View.VISIBLE);
                                            tvArriving.setText(String.format("Arriving %s",cancelOrderResponse.getResponseData().getData().getExtra_fields().get(0).getExpected_delivery_date()));
                                        }else {
                                            tvArriving.setVisibility(View.GONE);
                                        }
                                        // A missing or empty scan list leaves any earlier adapter
                                        // and its items in place.
                                        if (cancelOrderResponse.getResponseData().getData().getScan()!=null&&!cancelOrderResponse.getResponseData().getData().getScan().isEmpty()){
                                            scanArrayList=response.body().getResponseData().getData().getScan();
                                            shipwayAdapter=new ShipwayAdapter(ShipwayTrackingActivity.this);
                                            listMain.setAdapter(shipwayAdapter);
                                            shipwayAdapter.addData(scanArrayList);
                                        }
                                    }else {
                                        // Success status with no data: the server's message is
                                        // shown if present, with the resource string as the
                                        // fallback.
                                        if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getMessage())){
                                            Toast.makeText(ShipwayTrackingActivity.this,cancelOrderResponse.getResponseData().getMessage(),Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(ShipwayTrackingActivity.this,getResources().getString(R.string.not_able_to_fetch_data),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }else {
                                    if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getMessage())){
                                        Toast.makeText(ShipwayTrackingActivity.this,cancelOrderResponse.getResponseData().getMessage(),Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(ShipwayTrackingActivity.this,getResources().getString(R.string.not_able_to_fetch_data),Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else {
                                Toast.makeText(ShipwayTrackingActivity.this,getResources().getString(R.string.not_able_to_fetch_data),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ShipwayTrackingActivity.this,getResources().getString(R.string.not_able_to_fetch_data),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // A non-2xx response, a null body and null responseData all end in the
                        // same generic toast.
                        Toast.makeText(ShipwayTrackingActivity.this,getResources().getString(R.string.not_able_to_fetch_data),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(ShipwayTrackingActivity.this, R.string.not_able_to_fetch_data,Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Skips the dialog while the activity is finishing, so no dialog is attached to a
            // closing window.
            if (!isFinishing()) {
                Dialog networkDialog=Helpers.showNoInternetDialog(this, true);
                // The helper may return null, in which case no retry is scheduled; while still
                // offline, each dismissal shows a new dialog through the recursive call.
                if (networkDialog!=null){
                    // retry once the no-internet dialog is dismissed
                    networkDialog.setOnDismissListener(dialogInterface -> getShipwayTracking());
                }
            }
        }
    }
}
