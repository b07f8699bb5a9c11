/*
 * Shows the customer's profile from the LOGIN_PREF preferences, fetches it again from the server
 * on every resume, and lets the user edit the title, names, email and dates or change the
 * password. The preferences are the shared store: fetchProfile writes server values into them,
 * initSetup and checkEdit read them to fill the display and edit layouts, and updateProfile writes
 * the edited values back after a successful save. The update button validates the input, then
 * sends updateProfileRequest, updatePasswordRequest, or both in turn. Each request method builds a
 * Retrofit call, keeps it for retries, and enqueues a clone whose callback updates the views.
 * Together, the edit flag and the visibility of the password panel decide which layout shows and
 * which request the button sends.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.facebook.login.LoginManager;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.adapters.AdapterNameTitle;
import com.talnerio.all.fashionapp.dialogs.DatePickDialog;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.SetPasswordRequest;
import com.talnerio.all.fashionapp.rest.request.SetProfileRequest;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.DataManager;
import com.talnerio.all.fashionapp.utils.ExpandOrCollapse;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The call fields hold each request as first built, so a failure dialog can retry with a fresh
 * clone of it. A Retrofit call can run only once, which is why the stored original is never
 * enqueued itself and every send goes through clone().
 */
public class MyProfileFragment extends Fragment implements AdapterView.OnItemSelectedListener {Call<BaseResponse> callSetProfile,callSetPassword,callFetchProfile,callSendDeviceHistory;
    /**
     * True while the edit layout is showing; checkEdit reads it to switch every view between its
     * display and input form, and closing the password panel reads it to decide whether the update
     * button must stay.
     */
    boolean edit;
    /**
     * These hold the clones that were actually enqueued, so onDestroy and onDetach cancel these
     * rather than the call fields; a null here means that request never started.
     */
    private Call<BaseResponse> runningSetProfile, runningSetPassword, runningFetchProfile, runningSendDeviceHistory;
    /**
     * Titles loaded from R.array.name_titles_items; prefixPosition indexes into it when the
     * request prefix, the saved prefix and the gender are chosen.
     */
    ArrayList<String> nameTitleList;
    @BindView(R.id.et_anniversary)
    EditText etAnniversary;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_last_name)
    EditText etlastName;
    @BindView(R.id.iv_close_edit_menu)
    ImageView ivEditMenu;
    @BindView(R.id.iv_close_pwd_menu)
    ImageView ivClosePwdMenu;
    @BindView(R.id.ln_full_name)
    LinearLayout lnFullName;
    @BindView(R.id.ln_title_spin)
    LinearLayout lnTitleSpin;
    @BindView(R.id.ln_anniversary)
    LinearLayout lnAnniversary;
    @BindView(R.id.ln_birthday)
    LinearLayout lnBirthday;
    /**
     * Only onItemSelected keeps this in step with the spinner; position 0 counts as no title
     * chosen for both the button's validation and updateProfileRequest's gender rule.
     */
    int prefixPosition;
    /**
     * Red tint loaded in onCreateView and applied to any field that fails validation.
     */
    private int colorRedAlert;
    /**
     * Read from preferences in fetchProfileRequest, which onResume runs, and sent as the customer
     * id by both the profile and the password request.
     */
    private String customerID;
    private NetworkRequestManager networkRequestManagerService;
    /**
     * Lower bound on length for all three password fields: a five-character entry such as abc12
     * fails, and any six characters pass.
     */
    private int minPassLength = 6;
    @BindView(R.id.tv_er_email)
    TextView tvErEmail;
    @BindView(R.id.tv_er_first_name)
    TextView tvErFirstName;
    @BindView(R.id.tv_er_last_name)
    TextView tvErLastName;
    @BindView(R.id.tv_er_password)
    TextView tvErPassword;
    @BindView(R.id.tv_er_title)
    TextView tvErTitle;
    @BindView(R.id.tv_aniversay)
    TextView tvAnnivrsary;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_change)
    TextView tvChangePassword;
    @BindView(R.id.tv_my_profile)
    TextView tvMyProfile;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_change_password)
    TextView tvPassword;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.bt_update)
    Button btnUpdate;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_parent_change_password)
    RelativeLayout rlParentChangePassword;
    private RestService restService;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Latest no-internet dialog shown from the button or a request builder; the retry dialogs
     * inside the callbacks use their own local variables instead.
     */
    private Dialog dialog;
    /**
     * Delay in milliseconds between starting the password panel's expansion and scrolling to the
     * bottom.
     */
    private int scrollTime = 400;
    @BindView(R.id.tv_er_password_one)
    TextView tvErPasswordOne;
    @BindView(R.id.tv_er_password_two)
    TextView tvErPasswordTwo;
    @BindView(R.id.sp_name_title)
    AppCompatSpinner nameTitleSpinner;
    @BindString(R.string.not_able_to_fetch_data)
    String errorFetchData;
    @BindString(R.string.fetch_failed)
    String fetchFailed;
    @BindString(R.string.password_update_success)
    String passwordSuccess;
    @BindString(R.string.password_update_failed)
    String passwordFailure;
    /**
     * Neutral tint for the password fields when their panel opens or a change succeeds; fields
     * that pass validation get third_color instead.
     */
    @BindColor(R.color.first_color)
    int defaultColor303030;
    SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Takes no arguments: everything the fragment shows comes from preferences and the server.
     */
    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    /**
     * Inflates and binds the layout, wires the handlers for sign-out, the password panel, the edit
     * toggle and the date fields, then sets up the title spinner and fills the display from
     * preferences before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding has to come first, since every bound view, string and color below is null until
        // it runs.
        ButterKnife.bind(this, view);
        colorRedAlert = ContextCompat.getColor(getActivity(), R.color.seventh_color);
        // The same preferences instance is read and written by every method here; the keys used
        // with it form the shared profile state.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        tvSignOut.setOnClickListener(view1 -> showLogoutAlert());
        // Sign-out is underlined with a span across its whole text, while the two other links get
        // the paint underline flag.
        SpannableString content = new SpannableString(tvSignOut.getText());
        content.setSpan(new UnderlineSpan(), 0, tvSignOut.getText().length(), 0);
        tvSignOut.setText(content);
        tvChangePassword.setPaintFlags(tvChangePassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Opening the password panel expands it, swaps the link for the close icon, shows the
        // update button and changes the heading. It also resets the three fields, their tints and
        // their error labels, so nothing from an earlier attempt stays on screen.
        tvChangePassword.setOnClickListener(view1 -> {
            ExpandOrCollapse.expand(rlChangePassword);
            // The scroll is posted scrollTime milliseconds later so it runs after the expansion
            // has had time to add height; focus then moves to the current-password field.
            scrollView.postDelayed(() ->
            {
                scrollView.fullScroll(View.FOCUS_DOWN);
                etCurrentPassword.requestFocus();

            }, scrollTime);
            tvChangePassword.setVisibility(View.INVISIBLE);
            ivClosePwdMenu.setVisibility(View.VISIBLE);
            updateButtonVisibility(true);
            tvPassword.setText(getResources().getString(R.string.change_password));

            etCurrentPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);
            etNewPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);
            etConfirmPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);

            tvErPassword.setVisibility(View.GONE);
            tvErPasswordTwo.setVisibility(View.GONE);
            tvErPasswordOne.setVisibility(View.GONE);

            etNewPassword.setText("");
            etConfirmPassword.setText("");
            etCurrentPassword.setText("");
        });
        tvEdit.setPaintFlags(tvEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Toggles edit mode. When leaving it, the update button stays if the password panel is
        // open, because that panel still needs the button to submit; checkEdit then redraws the
        // layout for the new state.
        tvEdit.setOnClickListener(view12 ->
        {
            if (!edit) {
                edit = true;
                updateButtonVisibility(true);
                checkEdit();
            } else {
                edit = false;
                if (rlChangePassword.getVisibility() != View.VISIBLE)
                    updateButtonVisibility(false);
                checkEdit();
            }
        });
        // Closing the password panel restores the link and the heading, and hides the update
        // button only when edit mode does not still need it.
        ivClosePwdMenu.setOnClickListener(view13 -> {
            ExpandOrCollapse.collapse(rlChangePassword);
            tvChangePassword.setVisibility(View.VISIBLE);
            ivClosePwdMenu.setVisibility(View.INVISIBLE);
            tvPassword.setText(getResources().getString(R.string.password));
            if (!edit) {
                updateButtonVisibility(false);
            }
        });
        // Both date fields open the same picker, which writes the chosen date back into whichever
        // field was tapped.
        etBirthday.setOnClickListener(v -> showDatePickerDialog(etBirthday));
        etAnniversary.setOnClickListener(v -> showDatePickerDialog(etAnniversary));
        // The spinner needs its adapter and title list before initSetup runs, because initSetup
        // may call updateSpinnerValue, which selects an index among those items.
        setNameTitleSpinner();
        initSetup();
        return view;
    }

    @Override
    public void onStart() {
        // Hides any keyboard left open from the previous screen before the fragment starts.
        Helpers.hideKeyboard(getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is fetched again whenever the user comes back to
        // this screen and not only the first time.
        fetchProfileRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Puts the host window's soft keyboard back into resize mode as the fragment is
            // destroyed.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Only the clones in the running fields were enqueued, so those are what get cancelled;
        // the isCanceled checks avoid cancelling twice.
        if (runningSetProfile != null && !runningSetProfile.isCanceled()) {
            runningSetProfile.cancel();
        }
        if (runningSetPassword != null && !runningSetPassword.isCanceled()) {
            runningSetPassword.cancel();
        }

        if (runningFetchProfile != null && !runningFetchProfile.isCanceled()) {
            runningFetchProfile.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The device-history request is cancelled here on detach rather than in onDestroy with the
        // other three.
        if (runningSendDeviceHistory != null && !runningSendDeviceHistory.isCanceled()) {
            runningSendDeviceHistory.cancel();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Only the index is stored; the title text, gender and request prefix are all looked up
        // from nameTitleList by it later.
        prefixPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Runs every check before any request is sent. Nothing happens without an activity, and
     * without a network only the no-internet dialog appears.
     */
    @OnClick(R.id.bt_update)
    void btUpdateOnClick() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                Helpers.hideKeyboard(getActivity());
                // The visible edit-menu icon means edit mode is open. Profile validation comes
                // first there, and a password change, if its panel is open, goes out only after
                // the profile save.
                if (ivEditMenu.getVisibility() == View.VISIBLE) {
                    // Passes only when the trimmed first name, last name and email are non-empty,
                    // the email passes Helpers.isValidEmail, and a title other than position 0 is
                    // chosen.
                    if (!(TextUtils.isEmpty(etFirstName.getText().toString().trim()) || !Helpers.isValidEmail(etEmail.getText().toString().trim()) || TextUtils.isEmpty(etlastName.getText().toString().trim()) || TextUtils.isEmpty(etEmail.getText().toString().trim()) || nameTitleSpinner.getSelectedItemPosition() == 0)) {
                        // With the password panel open, the password fields must pass as well
                        // before anything is sent; updateProfile then sends the password change
                        // once the profile save reports success.
                        if (rlChangePassword.getVisibility() == View.VISIBLE) {
                            if (passwordCheck())
                                updateProfileRequest();
                        } else {
                            // The profile goes out alone only when the panel is exactly GONE; a
                            // panel in any other hidden state sends nothing.
                            if (rlChangePassword.getVisibility() == View.GONE) {
                                updateProfileRequest();
                            }
                        }
                    } else {
                        // Each field is checked separately so every error shows at once, and a
                        // valid field gets its neutral tint back and its label hidden, which
                        // clears errors left from an earlier press.
                        if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
                            etFirstName.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                            tvErFirstName.setVisibility(View.VISIBLE);
                        } else {
                            etFirstName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                            tvErFirstName.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(etlastName.getText().toString().trim())) {
                            etlastName.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                            tvErLastName.setVisibility(View.VISIBLE);
                        } else {
                            etlastName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                            tvErLastName.setVisibility(View.GONE);

                        }
                        // Empty and malformed emails share one label with different text, and the
                        // empty case is tested first, so an empty field never shows the format
                        // message.
                        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                            etEmail.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                            tvErEmail.setVisibility(View.VISIBLE);
                            tvErEmail.setText(R.string.please_enter_email);
                        } else if (!Helpers.isValidEmail(etEmail.getText().toString().trim())) {
                            etEmail.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                            tvErEmail.setVisibility(View.VISIBLE);
                            tvErEmail.setText(R.string.valid_enter_email);

                        } else {
                            etEmail.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                            tvErEmail.setVisibility(View.GONE);
                        }
                        // The title check only toggles its label; the spinner itself is left
                        // unchanged.
                        if (nameTitleSpinner.getSelectedItemPosition() == 0)
                            tvErTitle.setVisibility(View.VISIBLE);
                        else
                            tvErTitle.setVisibility(View.GONE);
                    }
                    // After this, outside edit mode, the button sends a password change alone, but
                    // only when the close icon shows that the password panel is open and
                    // passwordCheck passes.
                    Helpers.hideKeyboard(getActivity());

                } else if (ivClosePwdMenu.getVisibility() == View.VISIBLE)
                    if (passwordCheck())
                        updatePasswordRequest();
            }
            else if (!getActivity().isFinishing())
                dialog = Helpers.showNoInternetDialog(getActivity(), true);
        }
    }

    /**
     * Leaving edit through the close icon behaves like the edit link: the update button stays
     * while the password panel is open.
     */
    @OnClick(R.id.iv_close_edit_menu)
    void onClickCloseEditMenu() {
        edit = false;
        Helpers.hideKeyboard(getActivity());
        if (rlChangePassword.getVisibility() != View.VISIBLE)
            updateButtonVisibility(false);
        checkEdit();
    }

    /**
     * Signs out of the Facebook login manager and analytics, clears local preferences and data,
     * then replaces the host activity with HomeActivity.
     */
    private void logOut() {
        LoginManager.getInstance().logOut();
        AnalyticsTrackingUtils.logout();
        // PIN_CODE is read before clearData and written back afterwards, so a non-empty pin code
        // survives sign-out while the rest of the stored profile is wiped.
        String pincode = sharedPreferencesHelper.getString("PIN_CODE");
        sharedPreferencesHelper.clearData();
        if (pincode != null && !pincode.isEmpty())
            sharedPreferencesHelper.putString("PIN_CODE", pincode);
        // The DataManager sign-out runs after the preferences are cleared; only then is the
        // current activity finished and HomeActivity started.
        DataManager.getInstance(getActivity(), getActivity()).signOut();
        getActivity().finish();
        startActivity(new Intent(getActivity(), HomeActivity.class));

    }

    /**
     * Switches every view between display and input form according to edit, then refreshes what
     * both forms share: field tints, title error, spinner selection, full name and date labels
     * from preferences. It is called after each change of edit.
     */
    final void checkEdit() {
        if (edit) {
            tvEdit.setVisibility(View.GONE);
            ivEditMenu.setVisibility(View.VISIBLE);
            lnFullName.setVisibility(View.GONE);
            tvFullName.setVisibility(View.GONE);
            lnBirthday.setVisibility(View.GONE);
            lnAnniversary.setVisibility(View.GONE);
            etFirstName.setVisibility(View.VISIBLE);
            etlastName.setVisibility(View.VISIBLE);
            lnTitleSpin.setVisibility(View.VISIBLE);
            nameTitleSpinner.setVisibility(View.VISIBLE);
            etBirthday.setVisibility(View.VISIBLE);
            etAnniversary.setVisibility(View.VISIBLE);
            // Edit fields are filled from preferences only when a value is stored, so an empty
            // stored name leaves the field as it was.
            if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME")))
                etFirstName.setText(sharedPreferencesHelper.getString("FOR_NAME"));

            if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("LAST_NAME")))
                etlastName.setText(sharedPreferencesHelper.getString("LAST_NAME"));

            // Email is editable only when none is stored. Otherwise the shown email is copied into
            // etEmail, so validation and the save see it, while etEmail's visibility is left
            // unchanged.
            if (TextUtils.isEmpty(sharedPreferencesHelper.getString("EMAIL_KEY"))) {
                etEmail.setVisibility(View.VISIBLE);
                tvEmail.setVisibility(View.GONE);
            } else {
                tvEmail.setVisibility(View.VISIBLE);
                etEmail.setText(tvEmail.getText().toString());
            }
            // Stored dates are formatted with Helpers.dateToLongDate, the same form the picker
            // writes and updateProfileRequest converts back.
            if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_birth"))) {
                String dateBirth = sharedPreferencesHelper.getString("date_of_birth");
                etBirthday.setText(Helpers.dateToLongDate(dateBirth));
            }
            if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_anni"))) {
                String anniversary = sharedPreferencesHelper.getString("date_of_anni");
                etAnniversary.setText(Helpers.dateToLongDate(anniversary));
            }
            tvMyProfile.setText(getResources().getString(R.string.update_profile));
        } else {
            tvEdit.setVisibility(View.VISIBLE);
            ivEditMenu.setVisibility(View.GONE);
            lnFullName.setVisibility(View.VISIBLE);
            tvFullName.setVisibility(View.VISIBLE);
            lnBirthday.setVisibility(View.VISIBLE);
            lnAnniversary.setVisibility(View.VISIBLE);
            etFirstName.setVisibility(View.GONE);
            etlastName.setVisibility(View.GONE);
            lnTitleSpin.setVisibility(View.GONE);
            etAnniversary.setVisibility(View.GONE);
            etBirthday.setVisibility(View.GONE);
            nameTitleSpinner.setVisibility(View.GONE);
            tvErFirstName.setVisibility(View.GONE);
            tvErLastName.setVisibility(View.GONE);
            // Clearing the name fields when leaving edit mode means anything that needs their
            // text, such as updateProfile's preference writes, must read it before checkEdit runs.
            etFirstName.setText("");
            etlastName.setText("");
            etEmail.setVisibility(View.GONE);
            tvEmail.setVisibility(View.VISIBLE);
            tvErEmail.setVisibility(View.GONE);
            tvMyProfile.setText(getResources().getString(R.string.my_profile));
        }
        tvErTitle.setVisibility(View.GONE);
        etFirstName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        etlastName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        etEmail.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);

        // Only mr, ms and mrs, in any case, move the spinner; other stored prefixes leave the
        // selection unchanged.
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("prefix"))) {
            String prefix = sharedPreferencesHelper.getString("prefix");
            if (prefix.equalsIgnoreCase("mr") || prefix.equalsIgnoreCase("ms") || prefix.equalsIgnoreCase("mrs"))
                updateSpinnerValue(sharedPreferencesHelper.getString("prefix"));
        }

        // Full name is prefix, first name and last name, each followed by a single space except
        // the last, with empties skipped: Mr, Ann and Lee give "Mr Ann Lee", and with no last name
        // it ends as "Mr Ann " with a trailing space.
        StringBuilder fullName = new StringBuilder();
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("prefix"))) {
            fullName.append(sharedPreferencesHelper.getString("prefix")).append(" ");
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME"))) {
            fullName.append(sharedPreferencesHelper.getString("FOR_NAME")).append(" ");
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("LAST_NAME"))) {
            fullName.append(sharedPreferencesHelper.getString("LAST_NAME"));
        }
        tvFullName.setText(fullName.toString());
        // A missing stored date leaves the label's current text in place.
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_birth"))) {
            String dateBirth = sharedPreferencesHelper.getString("date_of_birth");
            tvBirthday.setText(Helpers.dateToLongDate(dateBirth));
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_anni"))) {
            String anniversary = sharedPreferencesHelper.getString("date_of_anni");
            tvAnnivrsary.setText(Helpers.dateToLongDate(anniversary));
        }
    }

    /**
     * Enqueues a clone of the given call and applies the profile it returns. Once an activity is
     * present the progress bar is hidden on every outcome, success or failure.
     */
    final void fetchProfile(final Call<BaseResponse> call) {
        if (call != null) {
            runningFetchProfile = call.clone();
            runningFetchProfile.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // All callback work is skipped once the fragment has no activity, since the
                    // views and resources may no longer be usable.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getContext(), fetchFailed, Toast.LENGTH_SHORT).show();
                        // Dismissing the dialog retries with a new clone of callFetchProfile, so
                        // the user can retry as often as the request keeps failing.
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null)
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callFetchProfile != null)
                                        fetchProfile(callFetchProfile.clone());
                                });
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        // Errors are handled in order: HTTP failure, empty body, missing response
                        // data, then a status other than success. In that last case the server's
                        // message is shown when it has one, and a generic toast otherwise.
                        if (response.isSuccessful()) {


                            if (response.body() != null) {
                                final BaseResponse successResult = response.body();
                                if (successResult.getResponseData() != null) {


                                    // Status is compared ignoring case, so SUCCESS also counts.
                                    // Each non-empty detail is saved to preferences and shown,
                                    // while empty ones leave the previously stored value
                                    // untouched.
                                    if (!TextUtils.isEmpty(successResult.getResponseData().getStatus()) && successResult.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        StringBuilder fullName = new StringBuilder();
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getPrefix())) {
                                            String prefix = successResult.getResponseData().getData().getDetails().getPrefix();
                                            sharedPreferencesHelper.putString("prefix", prefix);
                                            fullName.append(prefix).append(" ");
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getFirstName())) {
                                            String firstName = successResult.getResponseData().getData().getDetails().getFirstName();
                                            sharedPreferencesHelper.putString("FOR_NAME", firstName);
                                            fullName.append(firstName).append(" ");
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getLastName())) {
                                            String lastName = successResult.getResponseData().getData().getDetails().getLastName();
                                            sharedPreferencesHelper.putString("LAST_NAME", lastName);
                                            fullName.append(lastName);
                                        }
                                        tvFullName.setText(fullName.toString());
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getContactNumber())) {
                                            String number = successResult.getResponseData().getData().getDetails().getContactNumber();
                                            sharedPreferencesHelper.putString("PH_NUMBER", number);
                                            if (tvMobile != null)
                                                tvMobile.setText(number);
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getEmail())) {
                                            String email = successResult.getResponseData().getData().getDetails().getEmail();
                                            sharedPreferencesHelper.putString("EMAIL_KEY", email);
                                            if (tvEmail != null)
                                                tvEmail.setText(email);
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getGender())) {
                                            String gender = successResult.getResponseData().getData().getDetails().getGender();
                                            sharedPreferencesHelper.putString("gender", gender);
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getDateOfBirth())) {
                                            String birthday = successResult.getResponseData().getData().getDetails().getDateOfBirth();
                                            sharedPreferencesHelper.putString("date_of_birth", birthday);
                                            tvBirthday.setText(Helpers.dateToLongDate(birthday));
                                        }
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getData().getDetails().getAnniversary())) {
                                            String anniversary = successResult.getResponseData().getData().getDetails().getAnniversary();
                                            sharedPreferencesHelper.putString("date_of_anni", anniversary);
                                            tvAnnivrsary.setText(Helpers.dateToLongDate(anniversary));
                                        }
                                        // The greeting uses the stored first name, else the phone
                                        // number after R.string.sign_part_1, else fixed text.
                                        // Because it reads preferences, values saved by earlier
                                        // fetches also count.
                                        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME")))
                                            tvName.setText("not " + sharedPreferencesHelper.getString("FOR_NAME"));
                                        else if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PH_NUMBER")))
                                            tvName.setText(String.format("%s%s", getResources().getString(R.string.sign_part_1), sharedPreferencesHelper.getString("PH_NUMBER")));
                                        else
                                            tvName.setText("not welcome guest!");
                                    } else if (!TextUtils.isEmpty(successResult.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), successResult.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * customerID is read from preferences even without a network, so the update requests have it.
     * The fetch itself needs a network; without one, the no-internet dialog is shown.
     */
    private void fetchProfileRequest() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getContext())) {
                // The REST service is created lazily and then reused by every request method, each
                // of which checks for null the same way before sending.
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
            }
            customerID = sharedPreferencesHelper.getString("customerID");
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                // The built call is kept in callFetchProfile so that a failure dialog can clone it
                // for a retry.
                callFetchProfile = networkRequestManagerService.fetchProfile(customerID);
                fetchProfile(callFetchProfile);
            }
            else if (getActivity() != null && !getActivity().isFinishing()) {
                dialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (dialog != null)
                    dialog.setOnDismissListener(dialogInterface -> {
                    });
            }
        }
    }

    /**
     * Maps the chosen title to a gender string, ignoring case: mr gives R.string.male, ms or mrs
     * give R.string.female, and any other title gives an empty string. It is called only when
     * prefixPosition is not 0.
     */
    private String getGender() {
        if (nameTitleList.get(prefixPosition).equalsIgnoreCase("mr"))
            return getResources().getString(R.string.male);
        else if (nameTitleList.get(prefixPosition).equalsIgnoreCase("ms") || nameTitleList.get(prefixPosition).equalsIgnoreCase("mrs"))
            return getResources().getString(R.string.female);
        return "";
    }

    /**
     * Fills the display layout from preferences so the last known profile shows before the network
     * fetch returns. onCreateView runs it after the spinner setup, which updateSpinnerValue
     * depends on.
     */
    private void initSetup() {
        StringBuilder fullName = new StringBuilder();
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("prefix"))) {
            updateSpinnerValue(sharedPreferencesHelper.getString("prefix"));
            fullName.append(sharedPreferencesHelper.getString("prefix")).append(" ");
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME"))) {
            fullName.append(sharedPreferencesHelper.getString("FOR_NAME")).append(" ");
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("LAST_NAME"))) {
            fullName.append(sharedPreferencesHelper.getString("LAST_NAME"));
        }
        tvFullName.setText(fullName.toString());
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("EMAIL_KEY"))) {
            tvEmail.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PH_NUMBER"))) {
            tvMobile.setText(sharedPreferencesHelper.getString("PH_NUMBER"));
        }
        // rlParentChangePassword ends up GONE whatever USER_LOGIN holds, so the password section
        // starts hidden.
        if (sharedPreferencesHelper.getBoolean("USER_LOGIN"))
            rlParentChangePassword.setVisibility(View.GONE);
        else
            rlParentChangePassword.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_birth"))) {
            String dateBirth = sharedPreferencesHelper.getString("date_of_birth");
            tvBirthday.setText(Helpers.dateToLongDate(dateBirth));
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("date_of_anni"))) {
            String anniversary = sharedPreferencesHelper.getString("date_of_anni");
            tvAnnivrsary.setText(Helpers.dateToLongDate(anniversary));
        }
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME")))
            tvName.setText("not " + sharedPreferencesHelper.getString("FOR_NAME"));
        else if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PH_NUMBER")))
            tvName.setText(String.format("%s%s", getResources().getString(R.string.sign_part_1), sharedPreferencesHelper.getString("PH_NUMBER")));
        else
            tvName.setText("not welcome guest!");
        // The update button starts hidden; entering edit mode or opening the password panel shows
        // it.
        updateButtonVisibility(false);
    }

    /**
     * Collapses the password panel. The icon swap and tint reset happen only when the close icon
     * shows the panel was open. The typed passwords stay until the panel is opened again, which
     * clears them.
     */
    final void passwordChangeSuccess() {
        ExpandOrCollapse.collapse(rlChangePassword);
        if (ivClosePwdMenu.getVisibility() == View.VISIBLE) {
            ivClosePwdMenu.setVisibility(View.INVISIBLE);
            tvChangePassword.setVisibility(View.VISIBLE);
            etCurrentPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);
            etNewPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);
            etConfirmPassword.getBackground().mutate().setColorFilter(defaultColor303030, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Checks all three password fields without stopping at the first failure, so every label is
     * updated in one pass. It returns true only if no check failed.
     */
    private boolean passwordCheck() {
        boolean check = true;
        // Emptiness is tested on trimmed text but length on the raw text, so spaces count toward
        // the six: two spaces followed by abcd pass both tests.
        if (TextUtils.isEmpty(etCurrentPassword.getText().toString().trim())) {
            etCurrentPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPassword.setVisibility(View.VISIBLE);
            tvErPassword.setText(R.string.please_enter_password);
            check = false;
        } else if (etCurrentPassword.getText().length() < minPassLength) {
            etCurrentPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPassword.setVisibility(View.VISIBLE);
            tvErPassword.setText(R.string.password_must_be_6_characters);
            check = false;
        } else {
            etCurrentPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
            tvErPassword.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            etNewPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPasswordOne.setVisibility(View.VISIBLE);
            tvErPasswordOne.setText(R.string.please_enter_password);
            check = false;
        } else if (etNewPassword.getText().length() < minPassLength) {
            etNewPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPasswordOne.setVisibility(View.VISIBLE);
            tvErPasswordOne.setText(R.string.password_must_be_6_characters);
            check = false;
        } else {
            etNewPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
            tvErPasswordOne.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPasswordTwo.setVisibility(View.VISIBLE);
            tvErPasswordTwo.setText(R.string.please_enter_password);
            check = false;
        } else if (etConfirmPassword.getText().length() < minPassLength) {
            etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            tvErPasswordTwo.setVisibility(View.VISIBLE);
            tvErPasswordTwo.setText(R.string.password_must_be_6_characters);
            check = false;
        } else {
            etConfirmPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
            tvErPasswordTwo.setVisibility(View.GONE);
        }
        // The match test runs only when both fields are non-empty and compares trimmed text. On a
        // match it hides the confirm label and resets both tints even if a length check above
        // failed, yet check stays false. So abc in both fields still blocks the request, with only
        // the new-password label showing.
        if (!TextUtils.isEmpty(etNewPassword.getText().toString().trim()) && !TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            if (!etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                tvErPasswordTwo.setVisibility(View.VISIBLE);
                tvErPasswordTwo.setText(R.string.validation_pass_match);
                etNewPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                check = false;
            } else {
                tvErPasswordTwo.setVisibility(View.GONE);
                etNewPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etConfirmPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
            }
        }
        return check;
    }

    /**
     * Sends the stored email with the app's version name and code, device model and brand, IP
     * address, Firebase token and Android ID. updateProfile calls it after a save; nothing is sent
     * without an activity or a network.
     */
    final void sendDeviceHistoryStorage() {
        if (getActivity() != null && Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }
            SendDeviceHistoryRequest sendDeviceHistoryRequest = new SendDeviceHistoryRequest();
            sendDeviceHistoryRequest.setMethod("savedevicehistory");
            sendDeviceHistoryRequest.setEmail(sharedPreferencesHelper.getString("EMAIL_KEY"));
            sendDeviceHistoryRequest.setType("ANDROID");
            sendDeviceHistoryRequest.setVersionName(String.valueOf(Helpers.getVersionName(getActivity().getApplicationContext())));
            sendDeviceHistoryRequest.setModel(Build.MODEL);
            sendDeviceHistoryRequest.setBrand(Build.BRAND);
            sendDeviceHistoryRequest.setIpAddress(Helpers.getIPAddress(true));
            sendDeviceHistoryRequest.setVersionCode(String.valueOf(Helpers.getVersionCode(getActivity().getApplicationContext())));
            sendDeviceHistoryRequest.setUuid(FirebaseInstanceId.getInstance().getToken());

            sendDeviceHistoryRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
            //sendDeviceHistory call
            callSendDeviceHistory = networkRequestManagerService.sendDeviceHistory(sendDeviceHistoryRequest);
            sendDeviceHistoryStorageRequest(callSendDeviceHistory);
        }
    }

    /**
     * Uses the same clone-and-retry pattern as the other request methods: the clone goes into
     * runningSendDeviceHistory, and a failure dialog retries with a clone of
     * callSendDeviceHistory.
     */
    final void sendDeviceHistoryStorageRequest(final Call<BaseResponse> call) {
        if (call != null) {
            runningSendDeviceHistory = call.clone();
            runningSendDeviceHistory.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null)
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callSendDeviceHistory != null) {
                                        sendDeviceHistoryStorageRequest(callSendDeviceHistory.clone());
                                    }
                                });
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // The negated chain hides the progress bar only for a body whose status is
                    // success, ignoring case; any other response leaves the screen as it is.
                    if (!(response.body() == null || response.body().getResponseData() == null || response.body().getResponseData().getStatus() == null || !response.body().getResponseData().getStatus().equalsIgnoreCase("success"))) {
                        if (getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }
    }

    /**
     * The adapter is attached before its data is added, and the fragment receives selections, so
     * prefixPosition follows the spinner from then on.
     */
    private void setNameTitleSpinner() {
        AdapterNameTitle adapterNameTitle = new AdapterNameTitle(getActivity());
        nameTitleSpinner.setAdapter(adapterNameTitle);
        nameTitleSpinner.setOnItemSelectedListener(this);
        nameTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.name_titles_items)));
        adapterNameTitle.addData(nameTitleList);

    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must choose yes or no; yes signs out,
     * and no only closes the dialog.
     */
    private void showLogoutAlert() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_for_logout);
            TextView textViewYes = dialog.findViewById(R.id.tv_yes);
            TextView textViewNo = dialog.findViewById(R.id.tv_no);
            textViewYes.setOnClickListener(view -> {
                // Dismissed before logOut(), because logOut() finishes the host activity.
                dialog.dismiss();
                logOut();
            });

            textViewNo.setOnClickListener(view -> {
                dialog.dismiss();

            });

            dialog.show();
        }
    }

    /**
     * Hidden means GONE rather than INVISIBLE, so the button takes no space in the layout when it
     * is not needed.
     */
    final void updateButtonVisibility(boolean visibility) {
        if (visibility)
            btnUpdate.setVisibility(View.VISIBLE);
        else
            btnUpdate.setVisibility(View.GONE);
    }

    /**
     * Enqueues a clone of the password call. On a success status it shows the server message if
     * there is one, collapses the panel and hides the update button; other outcomes only show a
     * toast.
     */
    final void updatePassword(final Call<BaseResponse> call) {
        if (call != null) {
            runningSetPassword = call.clone();
            runningSetPassword.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getContext(), passwordFailure, Toast.LENGTH_SHORT).show();
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null)
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callSetPassword != null) {
                                        updatePassword(callSetPassword.clone());
                                    }
                                });
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                final BaseResponse successResult = response.body();
                                if (successResult.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(successResult.getResponseData().getStatus()) && successResult.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), successResult.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        // passwordChangeSuccess runs before the button is hidden;
                                        // both happen only on a success status.
                                        passwordChangeSuccess();
                                        updateButtonVisibility(false);
                                    } else if (!TextUtils.isEmpty(successResult.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), successResult.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the trimmed current, new and confirm passwords with customerID. It is called from the
     * button outside edit mode, and from updateProfile after a profile save when the password
     * panel is open.
     */
    final void updatePasswordRequest() {
        if (getActivity() != null) {
            SetPasswordRequest setPasswordRequest = new SetPasswordRequest();
            setPasswordRequest.setNew_password(etNewPassword.getText().toString().trim());
            setPasswordRequest.setPassword2(etConfirmPassword.getText().toString().trim());
            setPasswordRequest.setCurrent_password(etCurrentPassword.getText().toString().trim());
            setPasswordRequest.setCustomer(customerID);
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                callSetPassword = networkRequestManagerService.setPassword(setPasswordRequest);
                updatePassword(callSetPassword);
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog = Helpers.showNoInternetDialog(getActivity(), true);
                }
                if (dialog != null)
                    dialog.setOnDismissListener(dialogInterface -> {

                    });
            }
        }
    }

    /**
     * Enqueues a clone of the profile call. On success it saves the edited values, redraws the
     * display layout, and sends the pending password change if the panel is open.
     */
    final void updateProfile(final Call<BaseResponse> call) {
        if (call != null) {
            runningSetProfile = call.clone();
            runningSetProfile.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), R.string.update_failed, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null)
                                dialog.setOnDismissListener(dialogInterface -> {
                                    if (callSetProfile != null) {
                                        updateProfile(callSetProfile.clone());                                    }
                                });
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                final BaseResponse successResult = response.body();
                                if (successResult.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(successResult.getResponseData().getStatus()) && successResult.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (!TextUtils.isEmpty(successResult.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), successResult.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.profile_update_success), Toast.LENGTH_SHORT).show();
                                        }
                                        // Names and email are stored untrimmed, as
                                        // updateProfileRequest sent them. They must be saved
                                        // before checkEdit below, which clears the name fields
                                        // when leaving edit mode.
                                        sharedPreferencesHelper.putString("FOR_NAME", etFirstName.getText().toString());
                                        sharedPreferencesHelper.putString("LAST_NAME", etlastName.getText().toString());
                                        sharedPreferencesHelper.putString("EMAIL_KEY", etEmail.getText().toString());
                                        tvEmail.setText(etEmail.getText().toString());
                                        // prefix comes from nameTitleList at the current
                                        // prefixPosition, the same lookup updateProfileRequest
                                        // used for the request.
                                        sharedPreferencesHelper.putString("prefix", nameTitleList.get(prefixPosition));
                                        // Dates are stored after Helpers.longDateToDate because
                                        // checkEdit and initSetup pass stored dates back through
                                        // dateToLongDate for display. Empty fields are converted
                                        // and stored too, although the request left them out.
                                        sharedPreferencesHelper.putString("date_of_birth", Helpers.longDateToDate(etBirthday.getText().toString().trim()));
                                        sharedPreferencesHelper.putString("date_of_anni", Helpers.longDateToDate(etAnniversary.getText().toString().trim()));

                                        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME")))
                                            tvName.setText("not " + sharedPreferencesHelper.getString("FOR_NAME"));
                                        else if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PH_NUMBER")))
                                            tvName.setText("not " + sharedPreferencesHelper.getString("PH_NUMBER"));
                                        else
                                            tvName.setText("not welcome guest!");
                                        // EMAIL_KEY has just been set from the email field, so
                                        // device history is sent whenever that field had text.
                                        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("EMAIL_KEY")))
                                            sendDeviceHistoryStorage();
                                        updateSpinnerValue(nameTitleList.get(prefixPosition));
                                        if (rlChangePassword.getVisibility() != View.VISIBLE)
                                            updateButtonVisibility(false);
                                        // Clearing edit and running checkEdit brings back the
                                        // display layout, now built from the values just saved.
                                        edit = false;
                                        checkEdit();
                                        // The password change goes out only here, after the
                                        // profile save has succeeded, so a failed or rejected save
                                        // never sends it.
                                        if (rlChangePassword.getVisibility() == View.VISIBLE)
                                            updatePasswordRequest();

                                    } else if (!TextUtils.isEmpty(successResult.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), successResult.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    //here we set profile call
    private void updateProfileRequest() {
        // Names are sent untrimmed. Dates are included only when filled, after
        // Helpers.longDateToDate, and gender only when a title is chosen. Email is included only
        // when none is stored, since only then is the email field editable.
        if (getActivity() != null) {
            SetProfileRequest setProfileRequest = new SetProfileRequest();
            setProfileRequest.setFirstName(etFirstName.getText().toString());
            setProfileRequest.setLastName(etlastName.getText().toString());
            setProfileRequest.setPrefix(nameTitleList.get(prefixPosition));
            if (!TextUtils.isEmpty(etBirthday.getText().toString().trim())) {
                setProfileRequest.setBirthday(Helpers.longDateToDate(etBirthday.getText().toString().trim()));
            }
            if (!TextUtils.isEmpty(etAnniversary.getText().toString().trim())) {
                setProfileRequest.setAnniversary(Helpers.longDateToDate(etAnniversary.getText().toString().trim()));
            }
            if (prefixPosition != 0) {
                setProfileRequest.setGender(getGender());
            }
            setProfileRequest.setCid(customerID);
            if (TextUtils.isEmpty(sharedPreferencesHelper.getString("EMAIL_KEY")))
                setProfileRequest.setEmail(etEmail.getText().toString());

            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                // The built call is kept in callSetProfile so that a failure dialog can clone it
                // for a retry.
                callSetProfile = networkRequestManagerService.setProfile(setProfileRequest);
                updateProfile(callSetProfile);
            } else {
                if (getActivity() != null && !getActivity().isFinishing())
                    dialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (dialog != null)
                    dialog.setOnDismissListener(dialogInterface -> {
                    });
            }
        }
    }

    /**
     * Selects the spinner position for a title, ignoring case: mr selects 1, ms selects 2 and mrs
     * selects 3. Any other value, empty included, leaves the selection unchanged; a null value
     * cannot be passed.
     */
    final void updateSpinnerValue(String value) {
        if (value.equalsIgnoreCase("mr"))
            nameTitleSpinner.setSelection(1);
        else if (value.equalsIgnoreCase("ms"))
            nameTitleSpinner.setSelection(2);
        else if (value.equalsIgnoreCase("mrs"))
            nameTitleSpinner.setSelection(3);
    }

    /**
     * The view must be an EditText, because the listener casts it. The chosen date is joined as
     * year-month-day without padding, so month 3 and day 7 go in as 3 and 7, not 03 and 07, before
     * Helpers.dateToLongDate formats the text.
     */
    public void showDatePickerDialog(View view) {
        DatePickDialog newFragment = DatePickDialog.newInstance();
        newFragment.setOnDateListener((year, month, day) -> ((EditText) view).setText(Helpers.dateToLongDate(year + "-" + month + "-" + day)));
        // Shown through the host activity's fragment manager, so the fragment must be attached
        // when a date field is tapped.
        newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
    }
}
