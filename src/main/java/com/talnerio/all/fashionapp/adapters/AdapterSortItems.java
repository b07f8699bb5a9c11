/*
 * Lists sort options, puts a check mark on the chosen one and reports taps to the host. addData
 * supplies the labels and the initial choice. Each bind draws the mark where position equals
 * selectedpos. A tap moves selectedpos, redraws every row and sends the label and its index
 * through AdapterSortCallbacks.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;

import java.util.ArrayList;

public class AdapterSortItems extends RecyclerView.Adapter<AdapterSortItems.ViewHolder> {
    private ArrayList<String> items;
    private Context context;
    /**
     * Starts at 0, so the first option is checked until addData or a tap changes it.
     */
    private int selectedpos = 0;
    private AdapterSortCallbacks adapterSortCallbacks;

    public AdapterSortItems(Context context) {
        this.context = context;
    }

    public void addData(ArrayList<String> items, int pos) {
        this.items = items;
        this.selectedpos = pos;


        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvSort.setText(items.get(position));
        if (position == selectedpos) {

            // The check mark sits at the end of the text. Other rows clear it so recycled views do
            // not keep a stale mark.
            holder.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.done), null);

        } else{
            holder.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
        holder.tvSort.setOnClickListener(view -> {
            // A tap while the row has no valid adapter position is ignored, so items.get is never
            // handed -1.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedpos= holder.getAdapterPosition();
            // A full redraw removes the mark from the previously checked row before the host is
            // told about the new choice.
            notifyDataSetChanged();
            if (adapterSortCallbacks != null) {
                adapterSortCallbacks.sortItemText(items.get(selectedpos), selectedpos);
            }
        });

    }

    @Override
    public AdapterSortItems.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.spinner_layout, parent, false);
        return new ViewHolder(v);
    }
    public void setCallbacks(AdapterSortCallbacks adapterSortCallbacks) {
        this.adapterSortCallbacks = adapterSortCallbacks;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spinner_text_view)
        TextView tvSort;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
    public interface AdapterSortCallbacks{
        void sortItemText(String nameStr, int the_Selected_position);
    }
}
