/*
 * Binds the credit card payment fragment's layout to typed view references. The view tree is
 * walked once and each view found is stored in a 116-slot array. The private constructor then
 * casts those slots into the fields of FragmentCreditCardBinding. Three included layouts (order
 * summary, checkout address, progress loader) have their own bindings, and invalidateAll,
 * hasPendingBindings and executeBindings all forward to them so they stay in step with this one.
 * No variables or observed fields are bound here, so a rebind only reruns the included bindings,
 * and an instance lock guards the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Concrete binding for a layout whose root is a ScrollView; the view fields it fills are declared
 * in the parent class.
 */
public class FragmentCreditCardBindingImpl extends FragmentCreditCardBinding {

    /**
     * Describes which layouts are included where; it is built once per class and shared by every
     * instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 116 is the total slot count, indices 0 to 115. It must equal the size passed to
        // mapBindings in the public constructor and exceed the highest index used below, or a view
        // would have no slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(116);
        // Inside the view at slot 1, the include tags layout_order_summary_with_rv,
        // layout_address_checkout and pb_common are bound into slots 4, 5 and 6. The three arrays
        // are matched by position, so each name, slot and layout resource must stay in the same
        // order.
        sIncludes.setIncludes(1,
            new String[] {"layout_order_summary_with_rv", "layout_address_checkout", "pb_common"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_order_summary_with_rv, R.layout.layout_address_checkout,
                R.layout.pb_common});
        // Maps each plain view id to its slot. Slots 0 to 3 are absent here because those views
        // are found by layout tags rather than ids, and slots 4 to 6 hold the includes.
        sViewsWithIds = new SparseIntArray();
        // Slots run upward without gaps from 7, so a new id needs a fresh slot and a matching cast
        // in the private constructor.
        sViewsWithIds.put(R.id.tv_total_paid_amount, 7);
        sViewsWithIds.put(R.id.ln_future_pay_outer_timer, 8);
        sViewsWithIds.put(R.id.min_layout, 9);
        sViewsWithIds.put(R.id.min_txt, 10);
        sViewsWithIds.put(R.id.below_min_txt, 11);
        sViewsWithIds.put(R.id.colon3, 12);
        sViewsWithIds.put(R.id.second_layout, 13);
        sViewsWithIds.put(R.id.second_txt, 14);
        sViewsWithIds.put(R.id.below_second_txt, 15);
        sViewsWithIds.put(R.id.ln_future_pay_outer, 16);
        sViewsWithIds.put(R.id.rl_rad_future_pay, 17);
        sViewsWithIds.put(R.id.rad_future_pay, 18);
        sViewsWithIds.put(R.id.iv_future_pay_logo, 19);
        sViewsWithIds.put(R.id.rl_future_pay_payment_done, 20);
        sViewsWithIds.put(R.id.tv_future_pay_check, 21);
        sViewsWithIds.put(R.id.tv_future_paid_amt, 22);
        sViewsWithIds.put(R.id.tv_future_pay_available_bal_on_close, 23);
        sViewsWithIds.put(R.id.rl_future_pay, 24);
        sViewsWithIds.put(R.id.ln_future_pay_main, 25);
        sViewsWithIds.put(R.id.tv_detucted_amt_future_pay_wallet, 26);
        sViewsWithIds.put(R.id.tv_future_pay_available_bal, 27);
        sViewsWithIds.put(R.id.ln_future_pay_done, 28);
        sViewsWithIds.put(R.id.tv_future_pay_amount_done_msg, 29);
        sViewsWithIds.put(R.id.tv_future_pay_amount_pending_msg, 30);
        sViewsWithIds.put(R.id.ln_future_pay_otp, 31);
        sViewsWithIds.put(R.id.tv_future_pay_otp_msg, 32);
        // For example, R.id.et_card_number lands in slot 49, which the private constructor casts
        // to EditCard and passes as the ninth view argument of the parent constructor.
        sViewsWithIds.put(R.id.et_otp, 33);
        sViewsWithIds.put(R.id.tv_future_pay_resend_otp, 34);
        sViewsWithIds.put(R.id.tv_future_pay_otp_error, 35);
        sViewsWithIds.put(R.id.bt_future_pay, 36);
        sViewsWithIds.put(R.id.bt_verify_otp, 37);
        sViewsWithIds.put(R.id.rl_rad_credit_debit, 38);
        sViewsWithIds.put(R.id.rad_credit_card, 39);
        sViewsWithIds.put(R.id.tv_credit_debit_remaining_amt, 40);
        sViewsWithIds.put(R.id.rl_card_details_content, 41);
        sViewsWithIds.put(R.id.tv_select_card, 42);
        sViewsWithIds.put(R.id.rv_saved_cards, 43);
        sViewsWithIds.put(R.id.fl_add_new_card, 44);
        sViewsWithIds.put(R.id.tv_card, 45);
        sViewsWithIds.put(R.id.iv_close_add_card, 46);
        sViewsWithIds.put(R.id.tv_use_different_card, 47);
        sViewsWithIds.put(R.id.rl_add_card, 48);
        sViewsWithIds.put(R.id.et_card_number, 49);
        sViewsWithIds.put(R.id.tv_er_card_number, 50);
        sViewsWithIds.put(R.id.et_cardholder_number, 51);
        sViewsWithIds.put(R.id.tv_er_card_name, 52);
        sViewsWithIds.put(R.id.ll_card_details, 53);
        sViewsWithIds.put(R.id.expiry, 54);
        sViewsWithIds.put(R.id.tv_expiry_date, 55);
        sViewsWithIds.put(R.id.et_expiry_month, 56);
        sViewsWithIds.put(R.id.tv_slash, 57);
        sViewsWithIds.put(R.id.et_expiry_year, 58);
        sViewsWithIds.put(R.id.et_cvv, 59);
        sViewsWithIds.put(R.id.tv_er_months, 60);
        sViewsWithIds.put(R.id.tv_er_year, 61);
        sViewsWithIds.put(R.id.tv_er_cvv, 62);
        sViewsWithIds.put(R.id.cb_save_details, 63);
        sViewsWithIds.put(R.id.lv_outer_netbanking, 64);
        sViewsWithIds.put(R.id.rl_rad_net_banking, 65);
        sViewsWithIds.put(R.id.rad_net_banking, 66);
        sViewsWithIds.put(R.id.tv_netbanking_remaining_amt, 67);
        sViewsWithIds.put(R.id.rl_net_banking, 68);
        sViewsWithIds.put(R.id.rv_net_banking, 69);
        sViewsWithIds.put(R.id.rl_card_details, 70);
        sViewsWithIds.put(R.id.tv_select_bank, 71);
        sViewsWithIds.put(R.id.tv_bank_drop_down, 72);
        sViewsWithIds.put(R.id.ln_ewallet_outer, 73);
        sViewsWithIds.put(R.id.rl_rad_wallets, 74);
        sViewsWithIds.put(R.id.rad_ewallets, 75);
        sViewsWithIds.put(R.id.tv_wallets_remaining_amt, 76);
        sViewsWithIds.put(R.id.rl_ewallets, 77);
        sViewsWithIds.put(R.id.rad_ewallets_group, 78);
        sViewsWithIds.put(R.id.rv_wallets_free, 79);
        sViewsWithIds.put(R.id.rad_ewallet_free, 80);
        sViewsWithIds.put(R.id.rv_wallets_oxy, 81);
        sViewsWithIds.put(R.id.rad_ewallet_oxy, 82);
        sViewsWithIds.put(R.id.rv_wallets_payzap, 83);
        sViewsWithIds.put(R.id.rad_ewallet_pay_zap, 84);
        sViewsWithIds.put(R.id.rv_wallets_yesbank, 85);
        sViewsWithIds.put(R.id.rad_ewallet_yes_bank, 86);
        sViewsWithIds.put(R.id.rv_wallets_ola, 87);
        sViewsWithIds.put(R.id.rad_ewallet_ola_money, 88);
        sViewsWithIds.put(R.id.rv_wallets_jio, 89);
        sViewsWithIds.put(R.id.rad_ewallet_jio_money, 90);
        sViewsWithIds.put(R.id.ln_phone_pay_outer, 91);
        sViewsWithIds.put(R.id.rl_rad_phone_pe, 92);
        sViewsWithIds.put(R.id.rad_phone_pay, 93);
        sViewsWithIds.put(R.id.tv_phone_pe_remaining_amt, 94);
        sViewsWithIds.put(R.id.rl_phone_pay, 95);
        sViewsWithIds.put(R.id.ln_upi_outer, 96);
        sViewsWithIds.put(R.id.rl_rad_upi, 97);
        sViewsWithIds.put(R.id.rad_upi, 98);
        sViewsWithIds.put(R.id.tv_upi_remaining_amt, 99);
        sViewsWithIds.put(R.id.et_vpa, 100);
        sViewsWithIds.put(R.id.tv_er_vpa, 101);
        sViewsWithIds.put(R.id.ln_google_pay_outer, 102);
        sViewsWithIds.put(R.id.rl_rad_google_pay, 103);
        sViewsWithIds.put(R.id.rad_google_pay, 104);
        sViewsWithIds.put(R.id.tv_google_pay_remaining_amt, 105);
        sViewsWithIds.put(R.id.et_vpa_google_pay, 106);
        sViewsWithIds.put(R.id.tv_er_vpa_google_pay, 107);
        sViewsWithIds.put(R.id.tv_amt_payable_cr_card, 108);
        sViewsWithIds.put(R.id.rl_email, 109);
        sViewsWithIds.put(R.id.tv_email, 110);
        sViewsWithIds.put(R.id.tv_email_content, 111);
        sViewsWithIds.put(R.id.rl_we_accpt, 112);
        sViewsWithIds.put(R.id.tv_we_accpt, 113);
        sViewsWithIds.put(R.id.iv_visa, 114);
        // iv_master takes slot 115, the last of the 116.
        sViewsWithIds.put(R.id.iv_master, 115);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks root once, using sIncludes and sViewsWithIds to fill an Object array of
     * 116 entries, and hands the result to the private constructor.
     */
    public FragmentCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the filled array; every slot from 0 to 115 is read, so an array of another size
     * would fail.
     */
    private FragmentCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count. Arguments must match the parent constructor parameter by
        // parameter. A cast throws ClassCastException if the layout puts another view type at that
        // slot. Slots 4, 5 and 6 arrive as binding objects rather than views.
        super(bindingComponent, root, 3
            , (com.talnerio.all.fashionapp.databinding.LayoutAddressCheckoutBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.CheckBox) bindings[63]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talnerio.all.fashionapp.widget.EditCard) bindings[49]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[59]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[56]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[58]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[100]
            , (android.widget.EditText) bindings[106]
            , (android.widget.TextView) bindings[54]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[96]
            , (com.talnerio.all.fashionapp.databinding.PbCommonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[80]
            , (android.widget.RadioButton) bindings[90]
            , (android.widget.RadioButton) bindings[88]
            , (android.widget.RadioButton) bindings[82]
            , (android.widget.RadioButton) bindings[84]
            , (android.widget.RadioButton) bindings[86]
            , (android.widget.RadioButton) bindings[75]
            , (android.widget.RadioGroup) bindings[78]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[104]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[93]
            , (android.widget.RadioButton) bindings[98]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[68]
            , (com.talnerio.all.fashionapp.databinding.LayoutOrderSummaryWithRvBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[112]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[113]
            );
        // These tagged views needed their tag only for lookup during mapBindings, so it is reset
        // to null.
        this.containerCreditCard.setTag(null);
        // Slot 0 is the root ScrollView, kept in a private field of this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGooglePay.setTag(null);
        this.rlUpi.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial all-ones dirty flag with the single 0x8 bit and schedules the first
        // bind, which also refreshes the three included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because executeBindings reads and clears the same field.
        synchronized(this) {
                // 0x8 is bit 3, the bit just above the three counted by the local field count of
                // 3, and marks the whole binding dirty.
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated too, so a full refresh reaches the order summary,
        // address and loader views.
        rlOrderSummary.invalidateAll();
        address.invalidateAll();
        loader.invalidateAll();
        // Schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; for example, 0x8 stays set after
            // invalidateAll until executeBindings clears it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are asked in order only once this binding is clean, and the first
        // one with pending work makes the answer true.
        if (rlOrderSummary.hasPendingBindings()) {
            return true;
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so the id and value are ignored and true is returned for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false means no observed field change marks this binding dirty or triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so an invalidation arriving after this
        // point sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no own expressions to bind; the pass only runs the included bindings, in the
        // order order summary, address, loader.
        executeBindingsOn(rlOrderSummary);
        executeBindingsOn(address);
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
