/*
 * Connects MyProfileFragment's view fields to the views of an inflated profile layout. It also
 * attaches debounced click handlers to the update button and the close-edit-menu icon, and loads
 * one color and four strings from resources into the fragment. The constructor does every lookup
 * in one pass. unbind reverses that work by nulling each view field and detaching both click
 * listeners. It leaves the resource-backed fields set. Because unbind clears target before
 * anything else, a second call throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

/**
 * Keeps the fragment and the two clickable views as fields, so unbind can still reach them after
 * the constructor returns.
 */
public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null value is what marks the bindings as already cleared.
   */
  private MyProfileFragment target;

  /**
   * Held as a plain View because unbind has already nulled target.btnUpdate by the time it
   * detaches this view's listener.
   */
  private View btnUpdateView;

  private View ivEditMenuView;

  /**
   * Each required lookup fails with an exception if its id is absent from source or names a view
   * of another type. The quoted description string names the field in that error.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the view is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btnUpdate' and method 'btUpdateOnClick'");
    target.btnUpdate = Utils.castView(view, R.id.bt_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a quick double tap calls btUpdateOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btUpdateOnClick();
      }
    });
    target.etAnniversary = Utils.findRequiredViewAsType(source, R.id.et_anniversary, "field 'etAnniversary'", EditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etlastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etlastName'", EditText.class);
    target.ivClosePwdMenu = Utils.findRequiredViewAsType(source, R.id.iv_close_pwd_menu, "field 'ivClosePwdMenu'", ImageView.class);
    // The field ivEditMenu is bound to id iv_close_edit_menu, so search by the id, not the field
    // name, when tracing this view in the layout.
    view = Utils.findRequiredView(source, R.id.iv_close_edit_menu, "field 'ivEditMenu' and method 'onClickCloseEditMenu'");
    target.ivEditMenu = Utils.castView(view, R.id.iv_close_edit_menu, "field 'ivEditMenu'", ImageView.class);
    ivEditMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseEditMenu();
      }
    });
    target.lnAnniversary = Utils.findRequiredViewAsType(source, R.id.ln_anniversary, "field 'lnAnniversary'", LinearLayout.class);
    target.lnBirthday = Utils.findRequiredViewAsType(source, R.id.ln_birthday, "field 'lnBirthday'", LinearLayout.class);
    target.lnFullName = Utils.findRequiredViewAsType(source, R.id.ln_full_name, "field 'lnFullName'", LinearLayout.class);
    target.lnTitleSpin = Utils.findRequiredViewAsType(source, R.id.ln_title_spin, "field 'lnTitleSpin'", LinearLayout.class);
    target.nameTitleSpinner = Utils.findRequiredViewAsType(source, R.id.sp_name_title, "field 'nameTitleSpinner'", AppCompatSpinner.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.rlParentChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_parent_change_password, "field 'rlParentChangePassword'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvAnnivrsary = Utils.findRequiredViewAsType(source, R.id.tv_aniversay, "field 'tvAnnivrsary'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // tvChangePassword is bound to id tv_change, while tvPassword below is bound to
    // tv_change_password; keep the two mappings apart when editing either.
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChangePassword'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvErEmail = Utils.findRequiredViewAsType(source, R.id.tv_er_email, "field 'tvErEmail'", TextView.class);
    target.tvErFirstName = Utils.findRequiredViewAsType(source, R.id.tv_er_first_name, "field 'tvErFirstName'", TextView.class);
    target.tvErLastName = Utils.findRequiredViewAsType(source, R.id.tv_er_last_name, "field 'tvErLastName'", TextView.class);
    target.tvErPassword = Utils.findRequiredViewAsType(source, R.id.tv_er_password, "field 'tvErPassword'", TextView.class);
    target.tvErPasswordOne = Utils.findRequiredViewAsType(source, R.id.tv_er_password_one, "field 'tvErPasswordOne'", TextView.class);
    target.tvErPasswordTwo = Utils.findRequiredViewAsType(source, R.id.tv_er_password_two, "field 'tvErPasswordTwo'", TextView.class);
    target.tvErTitle = Utils.findRequiredViewAsType(source, R.id.tv_er_title, "field 'tvErTitle'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvMyProfile = Utils.findRequiredViewAsType(source, R.id.tv_my_profile, "field 'tvMyProfile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvPassword'", TextView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);

    // The color and strings are resolved through the source view's context, so they follow that
    // context's configuration, such as locale and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a packed ARGB int and also works on API levels that lack
    // Context.getColor.
    target.defaultColor303030 = ContextCompat.getColor(context, R.color.first_color);
    target.errorFetchData = res.getString(R.string.not_able_to_fetch_data);
    target.fetchFailed = res.getString(R.string.fetch_failed);
    target.passwordFailure = res.getString(R.string.password_update_failed);
    target.passwordSuccess = res.getString(R.string.password_update_success);
  }

  /**
   * Must run at most once per binding instance.
   */
  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views makes any later unbind call fail at the guard
    // above.
    this.target = null;

    // Only view references are reset; defaultColor303030 and the four strings keep their values on
    // the fragment.
    target.btnUpdate = null;
    target.etAnniversary = null;
    target.etBirthday = null;
    target.etConfirmPassword = null;
    target.etCurrentPassword = null;
    target.etEmail = null;
    target.etFirstName = null;
    target.etNewPassword = null;
    target.etlastName = null;
    target.ivClosePwdMenu = null;
    target.ivEditMenu = null;
    target.lnAnniversary = null;
    target.lnBirthday = null;
    target.lnFullName = null;
    target.lnTitleSpin = null;
    target.nameTitleSpinner = null;
    target.pbCommon = null;
    target.rlChangePassword = null;
    target.rlParentChangePassword = null;
    target.scrollView = null;
    target.tvAnnivrsary = null;
    target.tvBirthday = null;
    target.tvChangePassword = null;
    target.tvEdit = null;
    target.tvEmail = null;
    target.tvErEmail = null;
    target.tvErFirstName = null;
    target.tvErLastName = null;
    target.tvErPassword = null;
    target.tvErPasswordOne = null;
    target.tvErPasswordTwo = null;
    target.tvErTitle = null;
    target.tvFullName = null;
    target.tvMobile = null;
    target.tvMyProfile = null;
    target.tvName = null;
    target.tvPassword = null;
    target.tvSignOut = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the fragment reachable.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ivEditMenuView.setOnClickListener(null);
    ivEditMenuView = null;
  }
}
