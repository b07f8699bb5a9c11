/*
 * Shows the splash layout, reports a first install or update to MoEHelper, then two seconds later
 * asks the server for the list of published versions. The response picks the next screen: home
 * when nothing newer exists or the check cannot run, a blocking or skippable update dialog when
 * something newer exists, and a retry dialog on an HTTP error. The delayed check is posted in
 * onStart and cleared in onStop, so each return to the foreground schedules it again. onDestroy
 * cancels the request still in flight and dismisses any open dialog.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.Data;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.request.VersionCheckResponse;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Built on the first call to showAppUpdateDialog and reused by later calls.
     */
    private Dialog appUpdatePopup;

    /**
     * Retry dialog shown after an unsuccessful HTTP response; dismissing it runs the version check
     * again.
     */
    Dialog noInternetDialog;
    /**
     * Preferences opened under LOGIN_PREF in onCreate; the version check writes store URLs into it
     * under APP_URL.
     */
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Kept so onDestroy can cancel a request that has not yet answered.
     */
    private Call<VersionCheckResponse> mVersionCheckResponseCall;
    /**
     * Queues the delayed version check; onStop removes everything it holds.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        sharedPreferencesHelper=SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");
   }

    @Override
    protected void onStart() {
        super.onStart();
        // Install status is reported on every onStart, before the delayed check is queued.
        checkInstallOrUpdateApp();
        // Runs checkAppVersion 2000 ms later; onStop must clear it, or a stopped splash would
        // still move on to another screen.
        mHandler.postDelayed(SplashScreenActivity.this::checkAppVersion, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every pending callback and message, so a check that has not started
        // is dropped and the next onStart posts a new one.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismiss no-network dialog while app is closed.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        // Retrofit answers a cancelled call through onFailure with isCanceled true, which returns
        // without opening the home screen.
        if (mVersionCheckResponseCall != null && !mVersionCheckResponseCall.isCanceled()) {
            mVersionCheckResponseCall.cancel();
        }

        // Dismiss app update popup while app is closed.
        if (appUpdatePopup != null && appUpdatePopup.isShowing()) {
            appUpdatePopup.dismiss();
        }

    }

    /**
     * Goes straight home without network; otherwise it enqueues the version request and lets the
     * callback choose the next screen.
     */
    final void checkAppVersion() {
        if (Helpers.isNetworkAvailable(SplashScreenActivity.this)) {
            ApiInterface apiInterface = ApiClient.getClient(SplashScreenActivity.this).create(ApiInterface.class);
            mVersionCheckResponseCall = apiInterface.getVersion();
            mVersionCheckResponseCall.enqueue(new Callback<VersionCheckResponse>() {
                @Override
                public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                    if (response.isSuccessful()) {
                        // The body is read only when its status equals success, ignoring case; any
                        // other status shows a toast and leaves the splash open with no
                        // navigation.
                        if (response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            VersionCheckResponse versionCheckResponse = response.body();
                            if (versionCheckResponse != null && versionCheckResponse.getResponseData() != null && versionCheckResponse.getResponseData().getData() != null) {
                                List<Data> versionCheckData = versionCheckResponse.getResponseData().getData();
                                if (versionCheckData != null && !versionCheckData.isEmpty()) {
                                    //  sorting list in ascending order by version
                                    try {
                                        // Sorts ascending by numeric version code so the loop
                                        // meets lower versions first; a code that does not parse
                                        // throws, and the exception is swallowed, leaving the list
                                        // in whatever order results.
                                        Collections.sort(versionCheckData, (v1, v2) -> Float.compare(Float.parseFloat(v1.getVersion_code()), Float.parseFloat(v2.getVersion_code())));
                                    } catch (RuntimeException e) {
                                        // do nothing
                                    }
                                    String newVersionSeverity = null;
                                    // Stays -1 unless some entry is newer than the installed
                                    // version.
                                    float newAppversion = -1;
                                    float curAppVersion = Helpers.getVersionName(SplashScreenActivity.this);

                                    if (!versionCheckData.isEmpty()) {
                                        for (Data data:versionCheckData) {

                                            // Each entry with a store URL overwrites APP_URL, so
                                            // the last entry visited before the loop ends or
                                            // breaks is the one kept.
                                            if(!TextUtils.isEmpty(data.getAppStoreUrl())){
                                                sharedPreferencesHelper.putString("APP_URL",data.getAppStoreUrl());
                                            }

                                            try {
                                                // Each entry newer than the installed version sets
                                                // newAppversion to its code, and a High entry also
                                                // records its severity and stops the loop. Example:
                                                // installed 1.2, sorted codes 1.0, 1.3 Low, 1.5
                                                // High, 1.6 Low; 1.0 is skipped, 1.3 sets 1.3, and
                                                // 1.5 sets 1.5 with High and breaks, so 1.6 is never
                                                // read. With no High entry the result is the highest
                                                // code and severity stays null. A code that does not
                                                // parse skips only that entry.
                                                if (Float.valueOf(data.getVersion_code()) != null && Float.valueOf(data.getVersion_code()) > curAppVersion) {
                                                    if (Float.parseFloat(data.getVersion_code()) > curAppVersion && data.getVersion_severity() != null)
                                                        if (data.getVersion_severity().equals("High")) {
                                                            newAppversion = Float.parseFloat(data.getVersion_code());
                                                            newVersionSeverity = data.getVersion_severity().trim();
                                                            break;
                                                        }
                                                    try {
                                                        newAppversion = Float.parseFloat(data.getVersion_code());
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            } catch (NumberFormatException e) {
                                            }
                                        }
                                    }

                                    // An installed version at or above the result, including the
                                    // -1 default, means nothing newer, so go home. Otherwise High
                                    // gives the blocking dialog and anything else the optional
                                    // one, and both use the store URL of the first entry after
                                    // sorting.
                                    if (curAppVersion >= newAppversion) {
                                        chooseDefaultActivity();
                                    } else if (!TextUtils.isEmpty(newVersionSeverity) && newVersionSeverity.equals("High")) { // Show high update dialog box
                                        // No dialog is shown for an activity that is already
                                        // finishing.
                                        if (!isFinishing()) {
                                            showAppUpdateDialog("high", versionCheckData.get(0).getAppStoreUrl());
                                        }
                                    } else { // Show low update dialog box
                                        if (!isFinishing()) {
                                            showAppUpdateDialog("low", versionCheckData.get(0).getAppStoreUrl());
                                        }
                                    }
                                } else {
                                    chooseDefaultActivity();
                                }
                            } else {
                                chooseDefaultActivity();
                            }
                        } else {
                            if (response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null) {
                                Toast.makeText(SplashScreenActivity.this, response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SplashScreenActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // The dismiss listener calls checkAppVersion again, so each dismissal
                        // starts a fresh request.
                        noInternetDialog = Helpers.showNoInternetDialog(SplashScreenActivity.this, false);
                        if (!isFinishing() && noInternetDialog != null) {
                            noInternetDialog.show();
                            noInternetDialog.setOnDismissListener(di -> checkAppVersion());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                    // Returns quietly for the cancel made in onDestroy; any other network failure
                    // falls back to the home screen.
                    if (call.isCanceled()) {
                        return;
                    }
                    chooseDefaultActivity();
                }
            });
        } else {
            chooseDefaultActivity();

        }
    }


    /**
     * Finishing the splash after starting home keeps back navigation from returning to it.
     */
    final void chooseDefaultActivity() {   //Open Default Activity on app
        startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
        finish();
    }

    /**
     * Fills the shared dialog for type "high", compared ignoring case, or any other type as
     * optional. The dialog is not cancelable, so its buttons are the only way out. For high the
     * later button is hidden, which leaves updating as the only choice.
     */
    final void showAppUpdateDialog(String apptype,String appStoreUrl) {
        if (appUpdatePopup == null) {
            appUpdatePopup = new Dialog(this);
            appUpdatePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            appUpdatePopup.setCancelable(false);
            appUpdatePopup.setContentView(R.layout.custom_dialog_for_app_update);
        }
        TextView tvHeader = appUpdatePopup.findViewById(R.id.tv_header);
        TextView tvSubHeader = appUpdatePopup.findViewById(R.id.tv_sub_header);
        tvHeader.setText(getResources().getString(R.string.update_header));
        tvSubHeader.setVisibility(View.VISIBLE);
        TextView tvYes = appUpdatePopup.findViewById(R.id.tv_yes);
        tvYes.setText(getResources().getString(R.string.update_now));
        TextView tvNo = appUpdatePopup.findViewById(R.id.tv_no);
        if (apptype.equalsIgnoreCase("high")) { // high priority update
            tvNo.setVisibility(View.GONE);
            tvSubHeader.setText(getResources().getString(R.string.force_update_sub_header));
        } else {
            tvNo.setText(getResources().getString(R.string.do_it_later));
            tvNo.setBackgroundColor(getResources().getColor(R.color.light_gray));
            tvSubHeader.setText(getResources().getString(R.string.optional_update_sub_header));
        }

        // Opens the store URL with ACTION_VIEW and finishes the splash without going home.
        tvYes.setOnClickListener(v -> {
            if (appUpdatePopup != null && appUpdatePopup.isShowing()) {
                appUpdatePopup.dismiss();
            }
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl));
            startActivity(viewIntent);
            finish();
        });

        // Skipping the optional update goes on to the home screen.
        tvNo.setOnClickListener(v -> {
            if (appUpdatePopup != null && appUpdatePopup.isShowing()) {
                appUpdatePopup.dismiss();
            }
                chooseDefaultActivity();
        });

        // The isShowing check stops a repeated call from showing the reused dialog a second time.
        if (appUpdatePopup != null && !appUpdatePopup.isShowing()) {
            appUpdatePopup.show();
        }
    }

    /**
     * Asks Helpers whether this launch is a first install or an update and reports the matching
     * AppStatus. First install wins when both are true, and when neither is true nothing is
     * reported.
     */
    private void checkInstallOrUpdateApp() {
        boolean isFirstInstall = Helpers.isFirstInstall(this);
        boolean isUpdateInstall = Helpers.isInstallFromUpdate(this);

        if (isFirstInstall) {
            MoEHelper.getInstance(getApplicationContext()).setAppStatus(AppStatus.INSTALL);
            Log.d("SplashScreenActivity", "First Install");
        } else if (isUpdateInstall) {
            MoEHelper.getInstance(getApplicationContext()).setAppStatus(AppStatus.UPDATE);
            Log.d("SplashScreenActivity", "Update Install");
        }
    }

}
