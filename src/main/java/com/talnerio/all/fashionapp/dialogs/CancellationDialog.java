/*
 * Shows a dialog where the user confirms cancelling order items, after loading the cancellation
 * reasons and the refund split from the server. onCreateView binds the views and starts two
 * asynchronous calls: one fills the reason spinner and sets spinnerData, the other shows the
 * wallet, PayU and total refund amounts. It also lists the items passed in the arguments.
 * Confirming posts the cancellation using the reason the user chose. On success it opens a
 * confirmation dialog and closes this one. Dismissal is reported to the optional close listener.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterMyOrderItem;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.request.RefundPreferenceRequest;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelOrderResponse;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelReason;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*Cancellation dialog to show the users current refund preferences,
* Items selected for cancellation and all other details related to cancellation*/

@SuppressLint("ValidFragment")
public class CancellationDialog extends DialogFragment {
    /**
     * Labels shown by the spinner: a "Select reason" placeholder at position 0, then one
     * description per entry of spinnerData in the same order.
     */
    ArrayList<String> spinnerItems = new ArrayList<>();
    AdapterMyOrderItem adapterMyOrderItem;
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_confirm)
    Button buttonRefund;
    @BindView(R.id.tv_cancellation_policy)
    TextView calcellationPolicy;
    @BindView(R.id.iv_close)
    ImageView buttonClose;
    /**
     * Holds the no-internet dialog from Helpers so a dismiss listener can be attached to it.
     */
    private Dialog noInternetDialog;
    @BindView(R.id.ed_additional_comments)
    EditText additionalComments;
    @BindView(R.id.rv_cancel_items)
    RecyclerView rvCancelItems;
    @BindView(R.id.tv_wallet_refund)
    TextView tvWalletRefund;
    @BindView(R.id.tv_payu_refund)
    TextView tvPayURefund;
    @BindView(R.id.tv_total_refund)
    TextView totalRefund;
    @BindView(R.id.spinner_cancellation_reson)
    Spinner spinnerCancellation;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.ll_payu_refund)
    LinearLayout lnPayURefund;
    @BindView(R.id.ll_wallet_refund)
    LinearLayout lnWalletRefund;
    @BindView(R.id.ll_total_refund)
    LinearLayout llTotalRefund;
  
    /**
     * Replaced in onCreateView by the "items" parcelable list from the fragment arguments.
     */
    private ArrayList<Items> items = new ArrayList<>();
    /**
     * Keeps at most two decimal places and drops trailing zeros: 100.0 prints as "100" and 49.5 as
     * "49.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public CancellationDialog() {
        //Default constructor
    }

    /**
     * Stays null when the fragment is created through the no-argument constructor, which is how
     * Android rebuilds a fragment. For that reason onDismiss checks it before calling it.
     */
    MyDialogCloseListener closeListener;

    /**
     * A constructor with arguments is not used when the system recreates the fragment, so the
     * listener is lost after recreation; the lint annotation silences that warning.
     */
    @SuppressLint("ValidFragment")
    public CancellationDialog(MyDialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Stays null until the reasons request succeeds with a non-empty list. Index i here matches
     * spinner position i + 1.
     */
    ArrayList<CancelReason.ResponseData.Data> spinnerData;

    /**
     * Expects arguments holding "orderNumber" and "itemIds" as non-null strings and "items" as a
     * parcelable list of Items. The two requests read the first two keys before this method
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        //Views and butter knife injection
        View view = inflater.inflate(R.layout.dialog_cancellation, container, false);
        // Binding has to happen first, because setSpinner and getRefundPreferences touch bound
        // views such as pbCommon right away.
        ButterKnife.bind(this, view);
        // Both requests run at the same time and share pbCommon, so whichever answers first hides
        // the progress bar.
        setSpinner(); //Initialize spinner to show cancellation reasons
        getRefundPreferences(); //Method to get current refund preferences
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvCancelItems.setLayoutManager(layoutManager);
        adapterMyOrderItem = new AdapterMyOrderItem(getActivity());
        rvCancelItems.setAdapter(adapterMyOrderItem);
        items = getArguments().getParcelableArrayList("items");
        adapterMyOrderItem.addData(items, "1");
        return view;
    }

    /**
     * Both the cancel button and the close icon dismiss the dialog, which in turn triggers
     * onDismiss and the close listener.
     */
    @OnClick({R.id.button_cancel, R.id.iv_close})
    public void closeDialog() {
        getDialog().dismiss();
    }


    /**
     * Validates the chosen reason and connectivity before posting the cancellation. pbCommon stays
     * visible until createCancellation's callback hides it.
     */
    @OnClick(R.id.button_confirm)
    public void confirmCancellation() {
        if (spinnerCancellation != null) {
            // A null selection means the reasons never loaded, because the spinner has no adapter
            // yet. The placeholder label means nothing was chosen. Either way the user is asked to
            // pick a reason.
            if (spinnerCancellation.getSelectedItem() != null && !spinnerCancellation.getSelectedItem().toString().equals("Select reason")) {
                if (spinnerCancellation.getId() != 0) {
                    pbCommon.setVisibility(View.VISIBLE);
                    // When offline, the progress bar is hidden again and the shared no-internet
                    // dialog is requested instead of sending the request.
                    if (Helpers.isNetworkAvailable(getActivity()))
                        createCancellation();
                    else {
                        pbCommon.setVisibility(View.GONE);
                        noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                        if (noInternetDialog != null) {
                            noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select cancellation reason", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Please select cancellation reason", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the dialog window itself: no title bar, full screen width, height wrapping the
     * content. The view from onCreateView is then placed into it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());

        // The window calls are skipped when the dialog has no window, and the bare Dialog is
        // returned as is.
        if (dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Runs on every dismissal: the close buttons, a successful cancellation, and a failed status
     * from the server.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null) {
            closeListener.handleDialogClose();
        }
    }

    /**
     * Opens the cancellation policy page in whichever app handles an ACTION_VIEW web link.
     */
    @OnClick(R.id.tv_cancellation_policy)
    public void openCancellationPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.fashionstore.example//return-exchange/?env=app&layout=content")));
    }

    /**
     * Lets the caller react once this dialog has been dismissed, whatever the outcome.
     */
    public interface MyDialogCloseListener {
        void handleDialogClose();
    }

    /*Method to intiate call for cancellation creation*/
    private void createCancellation() {
        // Sends order number, item ids, the chosen reason's SAP cancel id and the free-text
        // comment. Only reached when a real reason is selected, which means spinnerData has
        // already been set.
        ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        // The spinner position is shifted by one because of the placeholder at position 0.
        // Selecting position 2, for example, uses spinnerData.get(1).
        Call<CancelOrderResponse> call = apiInterface.postCancellation(getArguments().getString("orderNumber").trim(), getArguments().getString("itemIds").trim(),
                spinnerData.get(spinnerCancellation.getSelectedItemPosition() - 1).getSap_cancel_id(), additionalComments.getText().toString());
        // Cloning leaves the built call unused and runs a fresh copy. Retrofit calls the callback
        // on the main thread, so views can be updated directly there.
        call.clone().enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                // The response may arrive after the user has left. Views and resources are touched
                // only while the fragment is still attached to an activity.
                if (getActivity() != null && !isDetached()) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CancelOrderResponse cancelResponse = response.body();
                            if (cancelResponse.getResponseData() != null) {
                                // The status is compared ignoring case, so "SUCCESS" also counts.
                                // Any other or empty status falls to the message branch.
                                if (!TextUtils.isEmpty(cancelResponse.getResponseData().getStatus())
                                        && cancelResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    // The confirmation dialog is added through the activity's
                                    // fragment manager rather than this fragment's, so it outlives
                                    // this dialog's dismissal below.
                                    CancellationConfirmDailog cancellationConfirmDailog = new CancellationConfirmDailog(getActivity());
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.add(cancellationConfirmDailog, "fragment_dialog");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "cancel");
                                    bundle.putString("orderId", getArguments().getString("orderNumber").trim());
                                    cancellationConfirmDailog.setArguments(bundle);
                                    // commitAllowingStateLoss lets the transaction go through even
                                    // if the activity state has already been saved, at the cost of
                                    // the dialog being lost if the activity is restored.
                                    ft.commitAllowingStateLoss();
                                    // Dismissing triggers onDismiss, so the close listener runs
                                    // right after the confirmation dialog has been queued.
                                    getDialog().dismiss();
                                } else {
                                    if (!TextUtils.isEmpty(cancelResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getActivity(), cancelResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                    // A failed status still closes the dialog, after showing the
                                    // server's message or a generic one. Transport or body errors
                                    // leave it open so the user can retry.
                                    getDialog().dismiss();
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

            }

            // A network failure keeps the dialog open and only hides the progress bar, so the user
            // can press confirm again.
            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                if (getActivity() != null && !isDetached()) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Can not process cancellation at this time", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /*Method to get refund preferences and show to user before initiating cancellation refund request*/
    private void getRefundPreferences() {
        // Asks the server how a cancellation of these items would be refunded, then fills the
        // wallet, PayU and total rows. While offline it shows a no-internet dialog, and dismissing
        // that dialog calls this method again. The loop continues until the network is available
        // or the fragment is detached.
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            RefundPreferenceRequest refundPreferenceRequest = new RefundPreferenceRequest();
            refundPreferenceRequest.setOrderNo(getArguments().getString("orderNumber").trim());
            refundPreferenceRequest.setItemIds(getArguments().getString("itemIds").trim());
            // The refund type is fixed to "Cancellation" because this dialog only handles
            // cancellations.
            refundPreferenceRequest.setRefundType("Cancellation");
            Call<CancelOrderResponse> call = apiInterface.createRefundPreferences(refundPreferenceRequest);
            call.clone().enqueue(new Callback<CancelOrderResponse>() {
                @Override
                public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                CancelOrderResponse cancelResponse = response.body();
                                if (cancelResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(cancelResponse.getResponseData().getStatus())
                                            && cancelResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (cancelResponse.getResponseData().getData() != null
                                                && cancelResponse.getResponseData().getData().getRefund_preference() != null) {
                                            // The total is the sum of both refund parts. For
                                            // example, futurePay 150 plus payu 49.5 gives 199.5,
                                            // and the total row shows " ₹ 199.5".
                                            double totalRefundAmount = cancelResponse.getResponseData().getData().getRefund_preference().getFuturePay() +
                                                    cancelResponse.getResponseData().getData().getRefund_preference().getPayu();
                                            // A part equal to zero hides its row, so only the
                                            // channels that actually refund money appear. The
                                            // total row is always filled.
                                            if (cancelResponse.getResponseData().getData().getRefund_preference().getFuturePay() != 0) {
                                                lnWalletRefund.setVisibility(View.VISIBLE);
                                                tvWalletRefund.setText(String.format("%s %s", " ₹",
                                                        decimalFormat.format(cancelResponse.getResponseData().getData().getRefund_preference().getFuturePay())));
                                            } else {
                                                lnWalletRefund.setVisibility(View.GONE);
                                            }

                                            if (cancelResponse.getResponseData().getData().getRefund_preference().getPayu() != 0) {
                                                lnPayURefund.setVisibility(View.VISIBLE);
                                                tvPayURefund.setText(String.format("%s %s", " ₹",
                                                        decimalFormat.format(cancelResponse.getResponseData().getData().getRefund_preference().getPayu())));
                                            } else {
                                                lnPayURefund.setVisibility(View.GONE);
                                            }
                                            totalRefund.setText(String.format("%s %s", " ₹", decimalFormat.format(totalRefundAmount)));
                                        } else {
                                            if (!TextUtils.isEmpty(cancelResponse.getResponseData().getMessage())) {
                                                Toast.makeText(getActivity(), cancelResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(cancelResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), cancelResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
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
                }

                @Override
                public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // The attachment check guards showing a dialog when the fragment has already gone.
            if (getActivity() != null && !isDetached()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    // Retrying on dismissal re-runs the connectivity check. If the device is still
                    // offline, a new no-internet dialog appears.
                    noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getRefundPreferences();
                        }
                    });
                }
            }
        }
    }

    /*Method to set data to spinner of cancellatio reasons available*/
    private void setDataToSpinner(final ArrayList<CancelReason.ResponseData.Data> spinnerData) {
        // Rebuilds the label list from scratch, so a second call does not append duplicates. The
        // placeholder is always added first so that positions line up with spinnerData plus one.
        spinnerItems = new ArrayList<>();
        spinnerCancellation.setPrompt("Reason for Cancellation");
        spinnerItems.add("Select reason");
        for (CancelReason.ResponseData.Data data : spinnerData) {
            spinnerItems.add(data.getDescription());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, spinnerItems);
        spinnerCancellation.setAdapter(adapter);
    }

    /*Method to create call to get cancellation reasons for spinner on cancellation dialog screen*/
    private void setSpinner() {
        // Loads the cancellation reasons into the spinner. Without a network it only shows a
        // toast; there is no retry, and the spinner stays empty until the dialog is reopened.
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            Call<CancelReason> call = apiInterface.getCancellationReasons();
            call.clone().enqueue(new Callback<CancelReason>() {
                @Override
                public void onResponse(Call<CancelReason> call, Response<CancelReason> response) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                CancelReason cancelReason = response.body();
                                if (cancelReason.getResponseData() != null) {
                                    // A true status with a null or empty list leaves the spinner
                                    // without an adapter. Confirm will then keep asking for a
                                    // reason.
                                    if (cancelReason.getResponseData().isStatus()) {
                                        if (cancelReason.getResponseData().getData() != null
                                                && !cancelReason.getResponseData().getData().isEmpty()) {
                                            // Stored in the field so createCancellation can map
                                            // the selected position back to a reason id.
                                            spinnerData = response.body().getResponseData().getData();
                                            setDataToSpinner(spinnerData);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(cancelReason.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), cancelReason.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), "Can't load reasons for cancellation", Toast.LENGTH_SHORT).show();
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
                }

                @Override
                public void onFailure(Call<CancelReason> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Can't load reasons for cancellation", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }
}
