package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.interfaces.OTPDialogueCallbacks;
import com.talnerio.all.fashionapp.interfaces.OTPListener;

/**
 * OTP entry. The host requests the OTP and verifies it: proceed hands it the typed code, resend
 * asks it for a new one, and it reports back through OTPListener.
 */
public class OtpDialog extends DialogFragment implements OTPListener {

    private OTPDialogueCallbacks callbacks;
    private TextView tvOtpNumber;
    private EditText etOtp;
    private Button btProceed;

    public static OtpDialog newInstance() {
        return new OtpDialog();
    }

    public void setCallbacks(OTPDialogueCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        tvOtpNumber = view.findViewById(R.id.tv_otp_number);
        etOtp = view.findViewById(R.id.et_otp);
        btProceed = view.findViewById(R.id.bt_proceed);
        btProceed.setOnClickListener(v -> callbacks.proceedClick(etOtp.getText().toString().trim()));
        view.findViewById(R.id.tv_resend_otp).setOnClickListener(v -> {
            etOtp.setText("");
            callbacks.resendOTP();
        });
        return view;
    }

    @Override
    public void formattedNumber(String mobile) {
        // Only the last four digits of the number are shown, after the masked prefix.
        tvOtpNumber.setText(String.format("%s%s", getString(R.string.otp_sent), mobile.length() > 6 ? mobile.substring(6) : mobile));
    }

    @Override
    public void otpSuccessfullyVerified(boolean isVerified) {
        if (isVerified) {
            // Called from a network callback, possibly after the host saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setButtonText(String text) {
        btProceed.setText(text);
    }
}
