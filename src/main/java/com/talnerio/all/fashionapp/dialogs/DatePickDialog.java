/*
 * Builds a DatePickerDialog with this fragment as its OnDateSetListener, and onDateSet forwards
 * the pick to the OnDateListener given through setOnDateListener. That listener is a plain field,
 * so it is not saved when the fragment is recreated.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker that opens on today and hands the picked date to its OnDateListener.
 */
public class DatePickDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Stays null until setOnDateListener is called; while it is null, onDateSet drops the picked
     * date.
     */
    private OnDateListener onDateListener;

    public static DatePickDialog newInstance() {
        return new DatePickDialog();
    }

    public void setOnDateListener(OnDateListener onDateListener) {
        this.onDateListener = onDateListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, which is what DatePickerDialog takes, so no adjustment is
        // made here, unlike in onDateSet.
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateListener != null) {
            // DatePicker months run from 0; the listener gets 1 to 12.
            onDateListener.onDate(year, month + 1, dayOfMonth);
        }
    }

    public interface OnDateListener {
        void onDate(int year, int month, int day);
    }
}
