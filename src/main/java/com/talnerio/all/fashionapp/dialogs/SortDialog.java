/*
 * Shows a titleless dialog listing the sort options from the sort string array, marking the
 * position the host reports as current. Taps arrive from AdapterSortItems in sortItemText, which
 * passes the key and position to the host's setSorting and closes the dialog. setCallbacks must
 * run before the view is created; otherwise the options are never handed to the adapter and taps
 * are ignored.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterSortItems;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class SortDialog extends DialogFragment implements AdapterSortItems.AdapterSortCallbacks {

    @BindView(R.id.rv_sort_dialog)
    RecyclerView rvSort;

    private SortDialogCallbacks sortDialogCallbacks;

    @BindView(R.id.tv_sort_by)
    TextView tvSortBy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_dialog_frag, container, false);
        ButterKnife.bind(this, v);
        AdapterSortItems adapterSortItems = new AdapterSortItems(getActivity());
        adapterSortItems.setCallbacks(this);
        rvSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSort.setAdapter(adapterSortItems);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.sort)));
        if(sortDialogCallbacks!=null) {
            adapterSortItems.addData(list,sortDialogCallbacks.getSortingListPosition());
        }
        return v;
    }

    /**
     * A plain Dialog is built here so the title feature can be turned off before the fragment sets
     * its content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setCallbacks(SortDialogCallbacks sortDialogCallback){
        this.sortDialogCallbacks = sortDialogCallback;
    }

    @Override
    public void sortItemText(String key,int position) {
        if(sortDialogCallbacks!=null) {
            try {
                // A JSONException from the host is printed, and the dialog still closes.
                sortDialogCallbacks.setSorting(key,position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dismiss();
        }
    }

    /**
     * getSortingListPosition supplies the option to mark as current. setSorting may throw
     * JSONException, which sortItemText catches.
     */
    public interface SortDialogCallbacks{
        int getSortingListPosition();
        void setSorting(String key,int pos) throws JSONException;
    }
}
