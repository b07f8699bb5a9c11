/*
 * Shows and saves the user's notification preference (email, SMS or all) as a radio group. On each
 * resume it fetches the customer's profile, stores the returned preference under "notification" in
 * the LOGIN_PREF shared preferences, and checks the matching radio button. The save button posts
 * the checked option and stores what the server sends back. The radio listener keeps the
 * preference field in step with the checked button. Both network paths keep their Retrofit call as
 * a template and clone it for each attempt, so a no-internet dialog can retry on dismiss; pending
 * saves are cancelled when the fragment detaches.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.PreferenceRequest;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferencesFragment extends Fragment {
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rg_preference)
    RadioGroup rgPreference;
    /**
     * Template for the profile fetch built in getPreferenceRequest. getPreferences runs a clone of
     * it, and its failure dialog reuses it to retry.
     */
    Call<BaseResponse> callGetPreferences;
    /**
     * Template for the latest save request, with the customer id and chosen preference already
     * set. It is cloned for the first attempt and for each retry.
     */
    Call<BaseResponse> callPreferences;
    /**
     * The clone of callPreferences that is actually running, kept so onDetach can cancel a save
     * that is still in flight.
     */
    private Call<BaseResponse> pendingPreferencesCall;
    /**
     * Text of the checked option, taken from the email, sms or all string resources. It is null
     * until a radio button is checked, and setPreferenceRequest sends it as is.
     */
    String preference;
    /**
     * Backed by the LOGIN_PREF store. It supplies customerID and holds the notification value that
     * the radio group is restored from.
     */
    SharedPreferencesHelper sharedPreferencesHelper;
    private Dialog dialog;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preferences, container, false);
        ButterKnife.bind(this, view);
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        // The listener must be in place before setRadioPreferences runs, because RadioGroup.check
        // fires it and that fills the preference field from the stored value. In the other order,
        // saving without touching the radio group would send null.
        setRadioPreferencesListener();
        setRadioPreferences();
        return view;
    }

    @Override
    public void onStart() {
        Helpers.hideKeyboard(getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the stored preference and the radio group are refreshed from
        // the server each time the fragment resumes.
        getPreferenceRequest();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both the template and the running clone are cancelled. The callbacks also check
        // getActivity(), so a reply that arrives after detach touches no views.
        if (callPreferences != null && !callPreferences.isCanceled())
            callPreferences.cancel();
        if (pendingPreferencesCall != null && !pendingPreferencesCall.isCanceled())
            pendingPreferencesCall.cancel();
    }

    /**
     * A checked option is required before sending. View.NO_ID means none is checked, and then only a hint
     * toast is shown.
     */
    @OnClick(R.id.bt_save)
    void savePreference() {
        if (rgPreference.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(getActivity(), getResources().getString(R.string.pls_check_pref), Toast.LENGTH_LONG).show();
        } else {
            setPreferenceRequest();
        }
    }

    /**
     * Runs a save call. The given call is cloned rather than enqueued, because a Retrofit call can
     * execute only once; this keeps the original reusable for retries. A null call does nothing.
     */
    final void setPreferences(final Call<BaseResponse> call) {
        if (call != null) {
            pendingPreferencesCall = call.clone();
            pendingPreferencesCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Skips all UI work once the fragment has no activity, for example when the
                    // reply arrives after the user has left the screen.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);

                        // A usable reply needs, in turn, an HTTP success code, a body,
                        // responseData, and a status equal to "success" ignoring case. Each failed
                        // step ends in a toast, and the server message is used only when
                        // responseData carries one.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse preferenceResponse = response.body();
                                if (preferenceResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getStatus())
                                            && preferenceResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), preferenceResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.notification_update_success), Toast.LENGTH_SHORT).show();
                                        }
                                        if (preferenceResponse.getResponseData() != null && preferenceResponse.getResponseData().getData() != null) {
                                            if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getData().getNotificationPref())) {
                                                // Stores the server's own value when it returns one.
                                                // Otherwise the locally chosen preference is stored,
                                                // so the radio group later restores the option the
                                                // user sent.
                                                sharedPreferencesHelper.putString("notification", preferenceResponse.getResponseData().getData().getNotificationPref());
                                            } else {
                                                sharedPreferencesHelper.putString("notification", preference);
                                            }
                                        }
                                    } else {
                                        //error
                                        if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), preferenceResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    //error
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                //error
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //error
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        // On a network failure the spinner is hidden and the no-internet dialog is
                        // shown. Dismissing it resends the same save by cloning callPreferences,
                        // and a further failure opens the dialog again.
                        Toast.makeText(getContext(), R.string.update_pref_failed, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);

                        // The dialog is shown only while the fragment is attached and the activity
                        // is not finishing, so it is never attached to an activity that is going
                        // away.
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callPreferences != null) {
                                        setPreferences(callPreferences.clone());
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs the profile fetch on a clone of the given call; only the template in callGetPreferences
     * is stored. On success it needs a non-empty data.details.notifyPreference. It stores that
     * value and calls setRadioPreferences, which checks the matching button and so updates the
     * preference field through the listener.
     */
    final void getPreferences(final Call<BaseResponse> call) {
        if (call != null) {
            call.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse preferenceResponse = response.body();
                                if (preferenceResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getStatus())
                                            && preferenceResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (preferenceResponse.getResponseData().getData() != null && preferenceResponse.getResponseData().getData().getDetails() != null) {
                                            if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getData().getDetails().getNotifyPreference())) {
                                                sharedPreferencesHelper.putString("notification", preferenceResponse.getResponseData().getData().getDetails().getNotifyPreference());
                                                setRadioPreferences();
                                            } else {
                                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        //error
                                        if (!TextUtils.isEmpty(preferenceResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), preferenceResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    //error
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                //error
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //error
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);

                        if (isAdded() && !getActivity().isFinishing()) {
                            // Uses the same retry scheme as the save path: dismissing the dialog
                            // re-runs the fetch from callGetPreferences.
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callGetPreferences != null) {
                                        getPreferences(callGetPreferences.clone());
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches only when a network is available; otherwise it shows the no-internet dialog with
     * true and does not fetch. The REST service objects are created once and shared with
     * setPreferenceRequest.
     */
    private void getPreferenceRequest() {
        if (getActivity() != null) {
            PreferenceRequest preferenceRequest = new PreferenceRequest();
            preferenceRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));

            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                // The fetch is keyed by the customerID string read from LOGIN_PREF.
                callGetPreferences = networkRequestManagerService.fetchProfile(sharedPreferencesHelper.getString("customerID"));
                getPreferences(callGetPreferences);
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog = Helpers.showNoInternetDialog(getActivity(), true);
                }
                if (dialog != null) {
                    dialog.setOnDismissListener(dialogInterface -> {
                    });
                }
            }
        }
    }

    /**
     * Save path, reached only from savePreference after a radio button is checked. The request
     * carries the customer id and the preference text. callPreferences is overwritten each time,
     * so a later retry resends the latest choice.
     */
    private void setPreferenceRequest() {
        if (getActivity() != null) {
            PreferenceRequest preferenceRequest = new PreferenceRequest();
            preferenceRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
            preferenceRequest.setPreference(preference);

            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                callPreferences = networkRequestManagerService.setPreference(preferenceRequest);
                setPreferences(callPreferences);
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog = Helpers.showNoInternetDialog(getActivity(), true);
                }
                if (dialog != null) {
                    dialog.setOnDismissListener(dialogInterface -> {
                    });
                }
            }
        }
    }

    /**
     * Checks the button whose string resource equals the stored notification value, ignoring case;
     * an empty or unknown value leaves the group as it is. The local variable shadows the field,
     * and the field changes only through the listener that check triggers.
     */
    final void setRadioPreferences() {
        String preference = sharedPreferencesHelper.getString("notification");
        if (!TextUtils.isEmpty(preference)) {
            if (preference.equalsIgnoreCase(getResources().getString(R.string.email))) {
                rgPreference.check(R.id.rb_email);
            } else if (preference.equalsIgnoreCase(getResources().getString(R.string.sms))) {
                rgPreference.check(R.id.rb_sms);
            } else if (preference.equalsIgnoreCase(getResources().getString(R.string.all))) {
                rgPreference.check(R.id.rb_all);
            }
        }
    }

    /**
     * Maps the checked id to its option text. Any id other than rb_email or rb_sms, including -1
     * after the group is cleared, maps to the all text.
     */
    private void setRadioPreferencesListener() {
        rgPreference.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_email) {
                preference = getResources().getString(R.string.email);
            } else if (checkedId == R.id.rb_sms) {
                preference = getResources().getString(R.string.sms);
            } else {
                preference = getResources().getString(R.string.all);
            }
        });
    }
}
