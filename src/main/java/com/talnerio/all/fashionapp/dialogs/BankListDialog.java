/*
 * Dialog fragment that shows a selectable list of banks read from a JSON string argument and
 * reports the chosen bank to the host. The host must call setCallbacks before the view is created;
 * otherwise the list is parsed but never shown. onCreateView parses the "BankListDataString"
 * argument with Gson into PaymentConfigBank items. It passes them to the adapter along with the
 * host's current selected position. The adapter calls back onBankSelected, which forwards the
 * choice to the host and closes the dialog.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterBankList;
import com.talnerio.all.fashionapp.models.PaymentConfigBank;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;

public class BankListDialog extends DialogFragment implements AdapterBankList.AdapterBankCallbacks {

    @BindView(R.id.rv_bank_dialog)
    RecyclerView rvBankDialog;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    /**
     * Supplied by the host; while it is null, no list is shown and taps do nothing.
     */
    BankListDialogCallbacks bankListDialogCallbacks;
    AdapterBankList adapterBankList;
    /**
     * Stays null when the argument is missing or empty.
     */
    ArrayList<PaymentConfigBank> list;

    public void setCallbacks(BankListDialogCallbacks dialogCallbacks) {
        this.bankListDialogCallbacks = dialogCallbacks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_bank_select, container, false);
        // Fills rvBankDialog and tvSelectBank, so it must run before the recycler view is used
        // below.
        ButterKnife.bind(this, view);
        adapterBankList = new AdapterBankList(getActivity());
        adapterBankList.setCallbacks(this);
        rvBankDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBankDialog.setAdapter(adapterBankList);

        // getString can return null for a missing key, so the check below guards against both null
        // and empty.
        String bankList = "";
        Bundle bundle = getArguments();
        if(bundle != null) {
            bankList = bundle.getString("BankListDataString");
        }
        if(bankList != null && !bankList.isEmpty()) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // PaymentConfigBank objects rather than maps.
            list = gson.fromJson(bankList, new TypeToken<ArrayList<PaymentConfigBank>>(){}.getType());
        }

        if(bankListDialogCallbacks != null && list != null && !list.isEmpty()) {
            // The host's selected position lets the adapter mark the current choice.
            adapterBankList.addData(list,bankListDialogCallbacks.getSelectedBankPosition());
        }
        return view;
    }

    @Override
    public void onBankSelected(PaymentConfigBank paymentConfigBank) {
        if(bankListDialogCallbacks != null) {
            // A JSONException thrown by the host is only printed, and the dismiss below still
            // runs.
            try {
                bankListDialogCallbacks.bankSelected(paymentConfigBank);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            // The dismiss runs only when a callback is set; with no callback, the dialog stays
            // open.
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Creates a dialog without a title bar; its content comes from onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public interface BankListDialogCallbacks {
        /**
         * The host may throw JSONException while it handles the selection.
         */
        void bankSelected(PaymentConfigBank paymentConfigBank) throws JSONException;
        int getSelectedBankPosition();
    }
}
