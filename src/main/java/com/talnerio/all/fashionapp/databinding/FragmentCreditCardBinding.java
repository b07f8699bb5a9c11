/*
 * Holds typed references to views of the fragment_credit_card layout, so fragment code can reach
 * each view through a field instead of looking it up by id. The static inflate methods are the
 * entry point: they ask DataBindingUtil to inflate the layout, and the library builds the binding
 * and passes the views to the protected constructor, which stores each one in a final field. Three
 * fields hold bindings of included layouts rather than plain views, and the constructor registers
 * each of them with setContainedBinding. The fields never change after construction, so one
 * binding instance matches exactly one inflated view tree and should not be reused for another.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.CustomEditText;
import com.talnerio.all.fashionapp.widget.EditCard;

/**
 * Declared abstract, so callers never construct it themselves; they get an instance from inflate
 * and then read views through the public fields, which stay valid for as long as the inflated view
 * tree does.
 */
public abstract class FragmentCreditCardBinding extends ViewDataBinding {
  /**
   * Holds a LayoutAddressCheckoutBinding rather than a View. Reach the views of that included
   * layout through its own fields, and reach its root view through getRoot().
   */
  @NonNull
  public final LayoutAddressCheckoutBinding address;

  @NonNull
  public final TextView belowMinTxt;

  @NonNull
  public final TextView belowSecondTxt;

  @NonNull
  public final Button btFuturePay;

  @NonNull
  public final Button btVerifyOtp;

  @NonNull
  public final CheckBox cbSaveDetails;

  @NonNull
  public final TextView colon3;

  @NonNull
  public final LinearLayout containerCreditCard;

  /**
   * Typed as the app's own EditCard widget rather than a plain EditText, so any behaviour that
   * widget adds is available here without a cast.
   */
  @NonNull
  public final EditCard etCardNumber;

  @NonNull
  public final EditText etCardholderNumber;

  @NonNull
  public final EditText etCvv;

  /**
   * Both expiry fields use the app's CustomEditText type, while the card holder, CVV, OTP and VPA
   * fields are plain EditText. Code that treats the text inputs uniformly must allow for these
   * three differing widget types.
   */
  @NonNull
  public final CustomEditText etExpiryMonth;

  @NonNull
  public final CustomEditText etExpiryYear;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etVpa;

  @NonNull
  public final EditText etVpaGooglePay;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final FrameLayout flAddNewCard;

  @NonNull
  public final ImageView ivCloseAddCard;

  @NonNull
  public final ImageView ivFuturePayLogo;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final ImageView ivVisa;

  @NonNull
  public final RelativeLayout llCardDetails;

  @NonNull
  public final LinearLayout lnEwalletOuter;

  @NonNull
  public final LinearLayout lnFuturePayDone;

  @NonNull
  public final LinearLayout lnFuturePayMain;

  @NonNull
  public final LinearLayout lnFuturePayOtp;

  @NonNull
  public final LinearLayout lnFuturePayOuter;

  @NonNull
  public final LinearLayout lnFuturePayOuterTimer;

  @NonNull
  public final LinearLayout lnGooglePayOuter;

  @NonNull
  public final LinearLayout lnPhonePayOuter;

  @NonNull
  public final LinearLayout lnUpiOuter;

  /**
   * A second included-layout binding, of type PbCommonBinding. Like address and rlOrderSummary, it
   * is linked to this binding in the constructor rather than stored as a bare View.
   */
  @NonNull
  public final PbCommonBinding loader;

  @NonNull
  public final LinearLayout lvOuterNetbanking;

  @NonNull
  public final RelativeLayout minLayout;

  @NonNull
  public final TextView minTxt;

  @NonNull
  public final RadioButton radCreditCard;

  @NonNull
  public final RadioButton radEwalletFree;

  @NonNull
  public final RadioButton radEwalletJioMoney;

  @NonNull
  public final RadioButton radEwalletOlaMoney;

  @NonNull
  public final RadioButton radEwalletOxy;

  @NonNull
  public final RadioButton radEwalletPayZap;

  @NonNull
  public final RadioButton radEwalletYesBank;

  @NonNull
  public final RadioButton radEwallets;

  /**
   * The only RadioGroup field; every other radio field is a RadioButton. A RadioGroup keeps a
   * single checked button only among the buttons that are its direct children, and this class does
   * not say which of the buttons those are.
   */
  @NonNull
  public final RadioGroup radEwalletsGroup;

  @NonNull
  public final RadioButton radFuturePay;

  @NonNull
  public final RadioButton radGooglePay;

  @NonNull
  public final RadioButton radNetBanking;

  @NonNull
  public final RadioButton radPhonePay;

  @NonNull
  public final RadioButton radUpi;

  @NonNull
  public final LinearLayout rlAddCard;

  @NonNull
  public final RelativeLayout rlCardDetails;

  @NonNull
  public final RelativeLayout rlCardDetailsContent;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final LinearLayout rlEwallets;

  @NonNull
  public final LinearLayout rlFuturePay;

  @NonNull
  public final RelativeLayout rlFuturePayPaymentDone;

  @NonNull
  public final LinearLayout rlGooglePay;

  @NonNull
  public final RelativeLayout rlNetBanking;

  /**
   * Holds a LayoutOrderSummaryWithRvBinding rather than a View. Its nested views are reached
   * through that binding's fields, not through this class.
   */
  @NonNull
  public final LayoutOrderSummaryWithRvBinding rlOrderSummary;

  @NonNull
  public final LinearLayout rlPhonePay;

  @NonNull
  public final RelativeLayout rlRadCreditDebit;

  @NonNull
  public final RelativeLayout rlRadFuturePay;

  @NonNull
  public final RelativeLayout rlRadGooglePay;

  @NonNull
  public final RelativeLayout rlRadNetBanking;

  @NonNull
  public final RelativeLayout rlRadPhonePe;

  @NonNull
  public final RelativeLayout rlRadUpi;

  @NonNull
  public final RelativeLayout rlRadWallets;

  @NonNull
  public final LinearLayout rlUpi;

  @NonNull
  public final RelativeLayout rlWeAccpt;

  /**
   * A RecyclerView shows nothing until calling code gives it a LayoutManager and an Adapter, and
   * this binding sets neither. The same holds for rvSavedCards.
   */
  @NonNull
  public final RecyclerView rvNetBanking;

  @NonNull
  public final RecyclerView rvSavedCards;

  @NonNull
  public final RelativeLayout rvWalletsFree;

  @NonNull
  public final RelativeLayout rvWalletsJio;

  @NonNull
  public final RelativeLayout rvWalletsOla;

  @NonNull
  public final RelativeLayout rvWalletsOxy;

  @NonNull
  public final RelativeLayout rvWalletsPayzap;

  @NonNull
  public final RelativeLayout rvWalletsYesbank;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final TextView tvAmtPayableCrCard;

  @NonNull
  public final TextView tvBankDropDown;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCreditDebitRemainingAmt;

  @NonNull
  public final TextView tvDetuctedAmtFuturePayWallet;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvErCardName;

  @NonNull
  public final TextView tvErCardNumber;

  @NonNull
  public final TextView tvErCvv;

  @NonNull
  public final TextView tvErMonths;

  @NonNull
  public final TextView tvErVpa;

  @NonNull
  public final TextView tvErVpaGooglePay;

  @NonNull
  public final TextView tvErYear;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFuturePaidAmt;

  @NonNull
  public final TextView tvFuturePayAmountDoneMsg;

  @NonNull
  public final TextView tvFuturePayAmountPendingMsg;

  @NonNull
  public final TextView tvFuturePayAvailableBal;

  @NonNull
  public final TextView tvFuturePayAvailableBalOnClose;

  @NonNull
  public final TextView tvFuturePayCheck;

  @NonNull
  public final TextView tvFuturePayOtpError;

  @NonNull
  public final TextView tvFuturePayOtpMsg;

  @NonNull
  public final TextView tvFuturePayResendOtp;

  @NonNull
  public final TextView tvGooglePayRemainingAmt;

  @NonNull
  public final TextView tvNetbankingRemainingAmt;

  @NonNull
  public final TextView tvPhonePeRemainingAmt;

  @NonNull
  public final TextView tvSelectBank;

  @NonNull
  public final TextView tvSelectCard;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvTotalPaidAmount;

  @NonNull
  public final TextView tvUpiRemainingAmt;

  @NonNull
  public final TextView tvUseDifferentCard;

  @NonNull
  public final TextView tvWalletsRemainingAmt;

  @NonNull
  public final TextView tvWeAccpt;

  protected FragmentCreditCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutAddressCheckoutBinding address, TextView belowMinTxt, TextView belowSecondTxt,
      Button btFuturePay, Button btVerifyOtp, CheckBox cbSaveDetails, TextView colon3,
      LinearLayout containerCreditCard, EditCard etCardNumber, EditText etCardholderNumber,
      EditText etCvv, CustomEditText etExpiryMonth, CustomEditText etExpiryYear, EditText etOtp,
      EditText etVpa, EditText etVpaGooglePay, TextView expiry, FrameLayout flAddNewCard,
      ImageView ivCloseAddCard, ImageView ivFuturePayLogo, ImageView ivMaster, ImageView ivVisa,
      RelativeLayout llCardDetails, LinearLayout lnEwalletOuter, LinearLayout lnFuturePayDone,
      LinearLayout lnFuturePayMain, LinearLayout lnFuturePayOtp, LinearLayout lnFuturePayOuter,
      LinearLayout lnFuturePayOuterTimer, LinearLayout lnGooglePayOuter,
      LinearLayout lnPhonePayOuter, LinearLayout lnUpiOuter, PbCommonBinding loader,
      LinearLayout lvOuterNetbanking, RelativeLayout minLayout, TextView minTxt,
      RadioButton radCreditCard, RadioButton radEwalletFree, RadioButton radEwalletJioMoney,
      RadioButton radEwalletOlaMoney, RadioButton radEwalletOxy, RadioButton radEwalletPayZap,
      RadioButton radEwalletYesBank, RadioButton radEwallets, RadioGroup radEwalletsGroup,
      RadioButton radFuturePay, RadioButton radGooglePay, RadioButton radNetBanking,
      RadioButton radPhonePay, RadioButton radUpi, LinearLayout rlAddCard,
      RelativeLayout rlCardDetails, RelativeLayout rlCardDetailsContent,
      RelativeLayout rlEmail, LinearLayout rlEwallets, LinearLayout rlFuturePay,
      RelativeLayout rlFuturePayPaymentDone, LinearLayout rlGooglePay,
      RelativeLayout rlNetBanking, LayoutOrderSummaryWithRvBinding rlOrderSummary,
      LinearLayout rlPhonePay, RelativeLayout rlRadCreditDebit, RelativeLayout rlRadFuturePay,
      RelativeLayout rlRadGooglePay, RelativeLayout rlRadNetBanking,
      RelativeLayout rlRadPhonePe, RelativeLayout rlRadUpi, RelativeLayout rlRadWallets,
      LinearLayout rlUpi, RelativeLayout rlWeAccpt, RecyclerView rvNetBanking,
      RecyclerView rvSavedCards, RelativeLayout rvWalletsFree, RelativeLayout rvWalletsJio,
      RelativeLayout rvWalletsOla, RelativeLayout rvWalletsOxy, RelativeLayout rvWalletsPayzap,
      RelativeLayout rvWalletsYesbank, RelativeLayout secondLayout, TextView secondTxt,
      TextView tvAmtPayableCrCard, TextView tvBankDropDown, TextView tvCard,
      TextView tvCreditDebitRemainingAmt, TextView tvDetuctedAmtFuturePayWallet,
      TextView tvEmail, TextView tvEmailContent, TextView tvErCardName, TextView tvErCardNumber,
      TextView tvErCvv, TextView tvErMonths, TextView tvErVpa, TextView tvErVpaGooglePay,
      TextView tvErYear, TextView tvExpiryDate, TextView tvFuturePaidAmt,
      TextView tvFuturePayAmountDoneMsg, TextView tvFuturePayAmountPendingMsg,
      TextView tvFuturePayAvailableBal, TextView tvFuturePayAvailableBalOnClose,
      TextView tvFuturePayCheck, TextView tvFuturePayOtpError, TextView tvFuturePayOtpMsg,
      TextView tvFuturePayResendOtp, TextView tvGooglePayRemainingAmt,
      TextView tvNetbankingRemainingAmt, TextView tvPhonePeRemainingAmt, TextView tvSelectBank,
      TextView tvSelectCard, TextView tvSlash, TextView tvTotalPaidAmount,
      TextView tvUpiRemainingAmt, TextView tvUseDifferentCard, TextView tvWalletsRemainingAmt,
      TextView tvWeAccpt) {
    // Must run first, as Java requires. It hands the root view and the local field count to
    // ViewDataBinding, which uses the count to track its observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    // Runs only after the field is assigned, because it reads this.address. It links the included
    // layout's binding to this one, so the library treats the nested binding as part of this
    // binding, for example when passing on its lifecycle owner.
    setContainedBinding(this.address);
    this.belowMinTxt = belowMinTxt;
    this.belowSecondTxt = belowSecondTxt;
    this.btFuturePay = btFuturePay;
    this.btVerifyOtp = btVerifyOtp;
    this.cbSaveDetails = cbSaveDetails;
    this.colon3 = colon3;
    this.containerCreditCard = containerCreditCard;
    this.etCardNumber = etCardNumber;
    this.etCardholderNumber = etCardholderNumber;
    this.etCvv = etCvv;
    this.etExpiryMonth = etExpiryMonth;
    this.etExpiryYear = etExpiryYear;
    this.etOtp = etOtp;
    this.etVpa = etVpa;
    this.etVpaGooglePay = etVpaGooglePay;
    this.expiry = expiry;
    this.flAddNewCard = flAddNewCard;
    this.ivCloseAddCard = ivCloseAddCard;
    this.ivFuturePayLogo = ivFuturePayLogo;
    this.ivMaster = ivMaster;
    this.ivVisa = ivVisa;
    this.llCardDetails = llCardDetails;
    this.lnEwalletOuter = lnEwalletOuter;
    this.lnFuturePayDone = lnFuturePayDone;
    this.lnFuturePayMain = lnFuturePayMain;
    this.lnFuturePayOtp = lnFuturePayOtp;
    this.lnFuturePayOuter = lnFuturePayOuter;
    this.lnFuturePayOuterTimer = lnFuturePayOuterTimer;
    this.lnGooglePayOuter = lnGooglePayOuter;
    this.lnPhonePayOuter = lnPhonePayOuter;
    this.lnUpiOuter = lnUpiOuter;
    this.loader = loader;
    // Same registration as for address, applied to the loader binding straight after its
    // assignment.
    setContainedBinding(this.loader);
    this.lvOuterNetbanking = lvOuterNetbanking;
    this.minLayout = minLayout;
    this.minTxt = minTxt;
    this.radCreditCard = radCreditCard;
    this.radEwalletFree = radEwalletFree;
    this.radEwalletJioMoney = radEwalletJioMoney;
    this.radEwalletOlaMoney = radEwalletOlaMoney;
    this.radEwalletOxy = radEwalletOxy;
    this.radEwalletPayZap = radEwalletPayZap;
    this.radEwalletYesBank = radEwalletYesBank;
    this.radEwallets = radEwallets;
    this.radEwalletsGroup = radEwalletsGroup;
    this.radFuturePay = radFuturePay;
    this.radGooglePay = radGooglePay;
    this.radNetBanking = radNetBanking;
    this.radPhonePay = radPhonePay;
    this.radUpi = radUpi;
    this.rlAddCard = rlAddCard;
    this.rlCardDetails = rlCardDetails;
    this.rlCardDetailsContent = rlCardDetailsContent;
    this.rlEmail = rlEmail;
    this.rlEwallets = rlEwallets;
    this.rlFuturePay = rlFuturePay;
    this.rlFuturePayPaymentDone = rlFuturePayPaymentDone;
    this.rlGooglePay = rlGooglePay;
    this.rlNetBanking = rlNetBanking;
    this.rlOrderSummary = rlOrderSummary;
    // Third and last setContainedBinding call; address, loader and rlOrderSummary are the only
    // fields registered this way.
    setContainedBinding(this.rlOrderSummary);
    this.rlPhonePay = rlPhonePay;
    this.rlRadCreditDebit = rlRadCreditDebit;
    this.rlRadFuturePay = rlRadFuturePay;
    this.rlRadGooglePay = rlRadGooglePay;
    this.rlRadNetBanking = rlRadNetBanking;
    this.rlRadPhonePe = rlRadPhonePe;
    this.rlRadUpi = rlRadUpi;
    this.rlRadWallets = rlRadWallets;
    this.rlUpi = rlUpi;
    this.rlWeAccpt = rlWeAccpt;
    this.rvNetBanking = rvNetBanking;
    this.rvSavedCards = rvSavedCards;
    this.rvWalletsFree = rvWalletsFree;
    this.rvWalletsJio = rvWalletsJio;
    this.rvWalletsOla = rvWalletsOla;
    this.rvWalletsOxy = rvWalletsOxy;
    this.rvWalletsPayzap = rvWalletsPayzap;
    this.rvWalletsYesbank = rvWalletsYesbank;
    this.secondLayout = secondLayout;
    this.secondTxt = secondTxt;
    this.tvAmtPayableCrCard = tvAmtPayableCrCard;
    this.tvBankDropDown = tvBankDropDown;
    this.tvCard = tvCard;
    this.tvCreditDebitRemainingAmt = tvCreditDebitRemainingAmt;
    this.tvDetuctedAmtFuturePayWallet = tvDetuctedAmtFuturePayWallet;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
    this.tvErCardName = tvErCardName;
    this.tvErCardNumber = tvErCardNumber;
    this.tvErCvv = tvErCvv;
    this.tvErMonths = tvErMonths;
    this.tvErVpa = tvErVpa;
    this.tvErVpaGooglePay = tvErVpaGooglePay;
    this.tvErYear = tvErYear;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFuturePaidAmt = tvFuturePaidAmt;
    this.tvFuturePayAmountDoneMsg = tvFuturePayAmountDoneMsg;
    this.tvFuturePayAmountPendingMsg = tvFuturePayAmountPendingMsg;
    this.tvFuturePayAvailableBal = tvFuturePayAvailableBal;
    this.tvFuturePayAvailableBalOnClose = tvFuturePayAvailableBalOnClose;
    this.tvFuturePayCheck = tvFuturePayCheck;
    this.tvFuturePayOtpError = tvFuturePayOtpError;
    this.tvFuturePayOtpMsg = tvFuturePayOtpMsg;
    this.tvFuturePayResendOtp = tvFuturePayResendOtp;
    this.tvGooglePayRemainingAmt = tvGooglePayRemainingAmt;
    this.tvNetbankingRemainingAmt = tvNetbankingRemainingAmt;
    this.tvPhonePeRemainingAmt = tvPhonePeRemainingAmt;
    this.tvSelectBank = tvSelectBank;
    this.tvSelectCard = tvSelectCard;
    this.tvSlash = tvSlash;
    this.tvTotalPaidAmount = tvTotalPaidAmount;
    this.tvUpiRemainingAmt = tvUpiRemainingAmt;
    this.tvUseDifferentCard = tvUseDifferentCard;
    this.tvWalletsRemainingAmt = tvWalletsRemainingAmt;
    this.tvWeAccpt = tvWeAccpt;
  }

  /**
   * Convenience overload that fills in the process-wide default DataBindingComponent, so callers
   * that set no component can omit that argument.
   */
  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set on DataBindingUtil, which may be
    // null when none has been set. That null then flows into the four-argument overload, which
    // accepts it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the usual LayoutInflater contract. When attachToRoot is true and root is non-null, the
   * inflated tree is added to root. When attachToRoot is false, root is used only to create layout
   * params. A null root leaves the top view without parent-derived layout params.
   */
  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate returns a generic ViewDataBinding, so the cast narrows it to this
    // type. The cast holds only while R.layout.fragment_credit_card is the data-binding layout
    // whose binding class is this one; if the layout id is changed, the cast fails with a
    // ClassCastException at runtime.
    return (FragmentCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card, root, attachToRoot, component);
  }
}
