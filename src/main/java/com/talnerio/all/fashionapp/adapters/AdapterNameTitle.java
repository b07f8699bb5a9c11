/*
 * Feeds a list of title strings to an adapter-backed list widget, one text row per string. addData
 * swaps in a new list and refreshes. The list starts empty, so the count is zero until data
 * arrives.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ecommerce.fashion.R;

import java.util.ArrayList;

public class AdapterNameTitle extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private ArrayList<String> nameTitleList = new ArrayList<>();
    public AdapterNameTitle(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    public void addData(ArrayList<String> nameTitleList){
        // The list must be non-null, since getCount calls size on it.
        this.nameTitleList = nameTitleList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return nameTitleList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields null here and every id is 0, so selected values have to be read
        // from the caller's own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call; the view passed in for reuse is overwritten.
        view = layoutInflater.inflate(R.layout.layout_rv_name_title,null);
        TextView textView = view.findViewById(R.id.tv_name_title);
        textView.setText(nameTitleList.get(position));
        return view;
    }
}
