/*
 * Shows a dialog for returning order items. While its view is built it loads the return reasons
 * into a spinner and the refund split between wallet and PayU, and lists the items passed in the
 * arguments. Confirm checks the reason, the policy checkbox and the network, then posts the
 * return; on success it opens a confirmation dialog and dismisses itself. The arguments must hold
 * "orderNumber", "itemId" and "items", and the two strings are trimmed without a null check. The
 * reason list is shared through spinnerData: the spinner position minus one picks the reason that
 * createReturn sends.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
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
import com.talnerio.all.fashionapp.rest.response.cancelOrder.ReturnReason;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint suppression covers the constructor that takes a listener, since fragments are expected
 * to have only a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class ReturnDialog extends DialogFragment
{
	/**
	 * Called from onDismiss, so the host hears about every way the dialog closes, including the
	 * dismiss after a successful return.
	 */
	public interface MyDialogCloseListener
	{
		void handleDialogClose();
	}
	@BindView(R.id.spinner_cancellation_reson)
	Spinner spinnerCancellation;
	@BindView(R.id.cb_return)
	CheckBox cbReturn;
	@BindView(R.id.iv_close)
	ImageView buttonClose;
	@BindView(R.id.button_cancel)
	Button buttonCancel;
	@BindView(R.id.button_confirm)
	Button buttonRefund;
	@BindView(R.id.tv_return_tnc)
	TextView return_tnc;
	@BindView(R.id.tv_cancellation_policy)
	TextView calcellationPolicy;
	@BindView(R.id.ed_additional_comments)
	EditText additionalComments;
	@BindView(R.id.ll_total_refund)
	LinearLayout llTotalRefund;
	@BindView(R.id.tv_total_refund)
	TextView totalRefund;
	@BindView(R.id.ll_wallet_refund)
	LinearLayout lnWalletRefund;
	@BindView(R.id.ll_payu_refund)
	LinearLayout lnPayURefund;
	@BindView(R.id.tv_payu_refund)
	TextView tvPayURefund;
	@BindView(R.id.tv_wallet_refund)
	TextView tvWalletRefund;
	@BindView(R.id.rv_cancel_items)
	RecyclerView rvCancelItems;
	/**
	 * Holds the most recent no-internet dialog from either the confirm path or the
	 * refund-preference path; each showing replaces it.
	 */
	private Dialog noInternetDialog;
	@BindView(R.id.pb_loading)
	ProgressBar pbCommon;
	/**
	 * Index 0 is the "Select reason" placeholder and the rest follow spinnerData in order, so
	 * spinner position p maps to spinnerData.get(p - 1).
	 */
	ArrayList<String> spinnerItems = new ArrayList<>();
	/**
	 * Null until the reasons request succeeds with a non-empty list; setDataToSpinner is only
	 * called after it is assigned.
	 */
	ArrayList<ReturnReason.ResponseData.Data> spinnerData;
	/**
	 * Keeps at most two decimals and drops trailing zeros, so 1250.50 prints as "1250.5" and
	 * 99.999 rounds to "100".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.##");
	private ArrayList<Items> items=new ArrayList<>();
 AdapterMyOrderItem adapterMyOrderItem;
	MyDialogCloseListener closeListener;

	/**
	 * The framework uses this constructor when it re-creates the fragment; closeListener is then
	 * null and onDismiss skips the callback.
	 */
	public ReturnDialog()
	{

	}

	@SuppressLint("ValidFragment")
	public ReturnDialog(MyDialogCloseListener closeListener)
	{
		this.closeListener = closeListener;
	}

	/**
	 * Both the close icon and the cancel button land here, and the dismiss then runs onDismiss,
	 * which notifies the listener.
	 */
	@OnClick({R.id.iv_close, R.id.button_cancel})
	public void closeDialog()
	{
		getDialog().dismiss();
	}

	/**
	 * The checks run in order: a reason is chosen, the policy box is ticked, and the network is
	 * up. Only then is the confirm button disabled, so a second tap cannot post twice before a
	 * callback enables it again.
	 */
	@OnClick(R.id.button_confirm)
	public void confirmCancellation()
	{
		// There is no selected item when the reasons never loaded and no adapter was set; the text
		// comparison must match the placeholder added in setDataToSpinner.
		if (spinnerCancellation.getSelectedItem() == null || spinnerCancellation.getSelectedItem().toString().equals("Select reason"))
		{
			Toast.makeText(getActivity(), "Please select return reason", Toast.LENGTH_SHORT).show();
		}
		else
		{
			if (spinnerCancellation.getId() == 0)
			{
				Toast.makeText(getActivity(), "Please select return reason", Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (cbReturn.isChecked())
				{
					if (Helpers.isNetworkAvailable(getActivity()))
					{
						pbCommon.setVisibility(View.VISIBLE);
						buttonRefund.setEnabled(false);
						createReturn();
					}
					else
					{
						// The helper's result is null-checked before it is shown.
						noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
						if (noInternetDialog != null)
						{
							noInternetDialog.show();
							noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
							{
								@Override
								public void onDismiss(DialogInterface dialog)
								{

								}
							});
						}
					}
				}
				else
				{
					Toast.makeText(getActivity(), "Kindly accept the Usage Policy", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Views must be bound before setSpinner and getRefundPreferences run, because both touch
	 * pbCommon and their callbacks fill bound views. The callbacks arrive on the main thread after
	 * this method returns.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_return, container, false);
		ButterKnife.bind(this, view);
		setSpinner();
		getRefundPreferences();
		rvCancelItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapterMyOrderItem=new AdapterMyOrderItem(getActivity());
		rvCancelItems.setAdapter(adapterMyOrderItem);
		// Replaces the field's empty list with the parcelable list from the arguments, so the
		// arguments must be present.
		items = getArguments().getParcelableArrayList("items");
		adapterMyOrderItem.addData(items,"1");
		// Opens the terms page in whatever app handles ACTION_VIEW for the URL.
		return_tnc.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example//terms-conditions/?env=app&layout=content")));
			}
		});
		return view;
	}

	/**
	 * Builds a bare, untitled Dialog that is full width and wraps its height. DialogFragment later
	 * swaps the placeholder RelativeLayout for the view returned by onCreateView.
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		RelativeLayout root = new RelativeLayout(getActivity());
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Dialog dialog = new Dialog(getActivity());
		if (dialog.getWindow() != null)
		{
			// requestWindowFeature must come before setContentView, or Android throws once content
			// has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(root);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return dialog;
	}

	/**
	 * Calls super first so the fragment finishes its own dismissal before the host's handler runs.
	 */
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);

		if (closeListener != null)
		{
			closeListener.handleDialogClose();
		}
	}

	@OnClick(R.id.tv_cancellation_policy)
	public void openCancellationPolicy()
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example//return-exchange/?env=app&layout=content")));
	}


	/**
	 * Posts the order number, item id, the chosen reason's return id, the comment text and two
	 * fixed values. The confirm checks ensure the position is at least 1 and spinnerData is set:
	 * choosing the third reason (position 3) sends spinnerData.get(2).
	 */
	private void createReturn()
	{
		ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
		// Position is offset by one because the spinner starts with the "Select reason" placeholder
		Call<CancelOrderResponse> retrofitResponseCall = apiInterface.postReturn(getArguments().getString("orderNumber").trim(),
				getArguments().getString("itemId").trim(),
				spinnerData.get(spinnerCancellation.getSelectedItemPosition() - 1)
						.getSap_return_id(),
				additionalComments.getText().toString(),
				"warehouse",
				"reverse");
		// A clone is enqueued, so the call built above is never run itself.
		retrofitResponseCall.clone().enqueue(new Callback<CancelOrderResponse>()
		{
			@Override
			public void onFailure(Call<CancelOrderResponse> call, Throwable t)
			{

				// When the fragment is no longer attached the result is dropped, because
				// getResources and the views would not be usable.
				if (getActivity() != null)
				{
					pbCommon.setVisibility(View.GONE);
					// Enabling the button again on failure lets the user retry.
					buttonRefund.setEnabled(true);
					Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response)
			{

				if (getActivity() != null)
				{
					pbCommon.setVisibility(View.GONE);
					buttonRefund.setEnabled(true);
					if (response.isSuccessful())
					{
						if (response.body() != null)
						{
							CancelOrderResponse cancelOrderResponse = response.body();
							if (cancelOrderResponse.getResponseData() != null)
							{
								// The status is matched to "success" ignoring case. Any other
								// status shows the server's message, or the generic text when the
								// message is empty.
								if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getStatus()) && cancelOrderResponse.getResponseData().getStatus().equalsIgnoreCase("success"))
								{
									// The confirmation dialog gets type "return" and the trimmed
									// order id. commitAllowingStateLoss only schedules the add, so
									// the arguments set just after are in place before it runs,
									// and this dialog then dismisses.
									CancellationConfirmDailog cancellationConfirmDailog = new CancellationConfirmDailog(getActivity());
									FragmentManager fm = getActivity().getSupportFragmentManager();
									Bundle bundle = new Bundle();
									bundle.putString("type", "return");
									bundle.putString("orderId", getArguments().getString("orderNumber").trim());
									FragmentTransaction ft = fm.beginTransaction();
									ft.add(cancellationConfirmDailog, "fragment_dialog");
									ft.commitAllowingStateLoss();
									cancellationConfirmDailog.setArguments(bundle);
									getDialog().dismiss();
								}
								else
								{
									if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getMessage()))
									{
										Toast.makeText(getContext(), cancelOrderResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
									}
									else
									{
										Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
									}
								}
							}
							else
							{
								Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

	}

	/**
	 * Asks the server how the refund for this order and item will be split, and fills in the
	 * wallet, PayU and total rows. Without a network it shows the no-internet dialog, and
	 * dismissing that dialog calls this method again. The retries go on until a request is sent or
	 * the helper returns no dialog.
	 */
	private void getRefundPreferences()
	{
		if (Helpers.isNetworkAvailable(getActivity()))
		{
			pbCommon.setVisibility(View.VISIBLE);
			ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
			RefundPreferenceRequest refundPreferenceRequest = new RefundPreferenceRequest();
			refundPreferenceRequest.setOrderNo(getArguments().getString("orderNumber").trim());
			refundPreferenceRequest.setItemIds(getArguments().getString("itemId").trim());
			refundPreferenceRequest.setRefundType("return");
			Call<CancelOrderResponse> retrofitResponseCall =
					apiInterface.createRefundPreferences(refundPreferenceRequest);
			retrofitResponseCall.clone().enqueue(new Callback<CancelOrderResponse>()
			{
				@Override
				public void onFailure(Call<CancelOrderResponse> call, Throwable t)
				{

					if (getActivity() != null && !isDetached())
					{
						pbCommon.setVisibility(View.GONE);
						Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response)
				{

					if (getActivity() != null)
					{
						pbCommon.setVisibility(View.GONE);
						if (response.isSuccessful())
						{
							if (response.body() != null)
							{
								CancelOrderResponse cancelOrderResponse = response.body();
								if (cancelOrderResponse.getResponseData() != null)
								{
									if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getStatus()) && cancelOrderResponse.getResponseData().getStatus().equalsIgnoreCase("success"))
									{
										if (cancelOrderResponse.getResponseData().getData() != null && cancelOrderResponse.getResponseData().getData().getRefund_preference() != null)
										{
											// The total is the sum of both parts, so 200 + 799.5
											// is shown as " ₹ 999.5", leading space included from
											// the format arguments.
											double totalAmount = cancelOrderResponse.getResponseData().getData().getRefund_preference().getFuturePay() +
													cancelOrderResponse.getResponseData().getData().getRefund_preference().getPayu();

											// Each part's row is hidden only when its amount is
											// exactly 0, while the total row is always filled.
											if (cancelOrderResponse.getResponseData().getData().getRefund_preference().getFuturePay() != 0)
											{
												lnWalletRefund.setVisibility(View.VISIBLE);
												tvWalletRefund.setText(String.format("%s %s", " ₹", decimalFormat.format(
														cancelOrderResponse.getResponseData().getData().getRefund_preference().getFuturePay()))
												);
											}
											else
											{
												lnWalletRefund.setVisibility(View.GONE);
											}
											if (cancelOrderResponse.getResponseData().getData().getRefund_preference().getPayu() != 0)
											{
												lnPayURefund.setVisibility(View.VISIBLE);
												tvPayURefund.setText(String.format("%s %s", " ₹", decimalFormat.format(
														cancelOrderResponse.getResponseData().getData().getRefund_preference().getPayu()))
												);
											} else {
												lnPayURefund.setVisibility(View.GONE);
											}
											totalRefund.setText(String.format("%s %s", " ₹", decimalFormat.format(totalAmount)));
										}
										else
										{
											if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getMessage()))
											{
												Toast.makeText(getContext(), cancelOrderResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
											}
											else
											{
												Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
											}
										}
									}
									else
									{
										if (!TextUtils.isEmpty(cancelOrderResponse.getResponseData().getMessage()))
										{
											Toast.makeText(getContext(), cancelOrderResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
										}
										else
										{
											Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
										}
									}
								}
								else
								{
									Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}
		else
		{
			// The no-internet dialog is only shown while the fragment is attached; otherwise
			// nothing happens and nothing is retried.
			if (getActivity() != null && !isDetached())
			{
				noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);

				if (noInternetDialog != null)
				{
					noInternetDialog.show();
					noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
					{
						@Override
						public void onDismiss(DialogInterface dialog)
						{
							getRefundPreferences();
						}
					});
				}
			}
		}
	}

	/**
	 * Rebuilds the display list on every call, putting the placeholder first so positions stay one
	 * ahead of the indexes in returnReason.
	 */
	private void setDataToSpinner(ArrayList<ReturnReason.ResponseData.Data> returnReason)
	{
		spinnerItems = new ArrayList<>();
		spinnerCancellation.setPrompt("Reason for Return");
		spinnerItems.add("Select reason");
		for (ReturnReason.ResponseData.Data reason : returnReason)
		{
			spinnerItems.add(reason.getDescription());

		}
		ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_layout, spinnerItems);
		spinnerCancellation.setAdapter(dataAdapter);
	}

	/**
	 * Loads the return reasons into the spinner. Without a network it only shows a long toast and,
	 * unlike getRefundPreferences, never retries.
	 */
	private void setSpinner()
	{
		if (Helpers.isNetworkAvailable(getActivity()))
		{
			pbCommon.setVisibility(View.VISIBLE);
			ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
			Call<ReturnReason> retrofitResponseCall = apiInterface.getReturnReasons();
			retrofitResponseCall.clone().enqueue(new Callback<ReturnReason>()
			{
				@Override
				public void onFailure(Call<ReturnReason> call, Throwable t)
				{

					if (getActivity() != null)
					{
						pbCommon.setVisibility(View.GONE);
						Toast.makeText(getActivity(), "Can't load reasons for returns", Toast.LENGTH_SHORT).show();

					}
				}

				@Override
				public void onResponse(Call<ReturnReason> call, Response<ReturnReason> response)
				{

					if (getActivity() != null && !isDetached())
					{
						pbCommon.setVisibility(View.GONE);
						if (response.isSuccessful())
						{
							if (response.body() != null)
							{
								ReturnReason returnReason = response.body();
								if (returnReason.getResponseData() != null)
								{
									if (returnReason.getResponseData().getStatus() != null && !TextUtils.isEmpty(returnReason.getResponseData().getStatus()) && returnReason.getResponseData().getStatus().equalsIgnoreCase("success"))
									{
										// A successful response with a missing or empty list sets
										// no adapter, leaving the spinner empty, so confirm keeps
										// asking for a reason.
										if (returnReason.getResponseData().getData() != null && !returnReason.getResponseData().getData().isEmpty())
										{
											spinnerData = response.body().getResponseData().getData();
											setDataToSpinner(spinnerData);
										}
									}
									else
									{
										if (!TextUtils.isEmpty(returnReason.getResponseData().getMessage()))
										{
											Toast.makeText(getContext(), returnReason.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
										}
										else
										{
											Toast.makeText(getActivity(), "Can't load reasons for returns", Toast.LENGTH_SHORT).show();
										}
									}
								}
								else
								{
									Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}
		else
		{
			Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}
}
