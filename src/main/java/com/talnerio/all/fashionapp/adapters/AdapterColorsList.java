/*
 * Shows a row of color swatches for a product and marks one of them as selected. addData sorts the
 * groups with AlphaNumericComparatorForColors and then moves the group whose catalog id matches
 * the given id to the front. onBindViewHolder paints each swatch from its hex color family and
 * shows the check image when the group's catalog id equals selectedId, ignoring case. A row tap
 * records that id and reports the group's SKU through the callback, while setSelectedColor sets
 * the id from outside and redraws every row.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.pdp.ColorGroup;
import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForColors;
import com.talnerio.all.fashionapp.utils.Helpers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterColorsList extends RecyclerView.Adapter<AdapterColorsList.ViewHolder> {

    private Context context;
    private List<ColorGroup> colorsList;
    private AdapterColorListCallbacks adapterColorListCallbacks;
    /**
     * Catalog config id of the highlighted color, compared ignoring case; it is written both by
     * row taps and by setSelectedColor.
     */
    String selectedId;

    public AdapterColorsList(Context context) {
        this.context = context;
    }

    public void setCallbacks(AdapterColorListCallbacks adapterColorListCallbacks) {
        this.adapterColorListCallbacks = adapterColorListCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_rv_colors_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ColorGroup colorsListItem = colorsList.get(position);
        if (colorsListItem != null) {
            // The swatch background is set only when a color and a non-empty hex family are both
            // present; Color.parseColor expects a form such as "#RRGGBB".
            if (colorsListItem.getColor() != null &&
                    colorsListItem.getHexaColorFamily() != null && !colorsListItem.getHexaColorFamily().equals("")) {
                String hexCode = colorsListItem.getHexaColorFamily();
                holder.color.setBackgroundColor(Color.parseColor(hexCode));
            }
        }
        // A tap updates selectedId but does not notify the adapter, so the check images change
        // only when rows are rebound, for example after setSelectedColor.
        holder.itemView.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(colorsListItem.getIdCatalogConfig())) {
                selectedId = colorsListItem.getIdCatalogConfig();
            }
            if (adapterColorListCallbacks != null && colorsListItem != null )
                adapterColorListCallbacks.colorSelected(Helpers.checkNotNull(colorsListItem.getSku()));
        });

        if (!TextUtils.isEmpty(selectedId) && !TextUtils.isEmpty(colorsListItem.getIdCatalogConfig())
                && selectedId.equalsIgnoreCase(colorsListItem.getIdCatalogConfig())) {
            holder.colorSelectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.colorSelectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colorsList != null ? colorsList.size() : 0;
    }

    public void  addData(List<ColorGroup> colorsList, String idCatalog) {
        // The list is kept by reference and is sorted and reordered in place, so the caller's list
        // changes as well.
        this.colorsList = colorsList;
        if (colorsList != null && !colorsList.isEmpty()) {
            // Sort ColorsListItemList
            Collections.sort(colorsList, new AlphaNumericComparatorForColors());
        }
        // Only the first match is collected; removeAll then drops every element equal to it and
        // one copy is put back at index 0. Example: sorted [A, B, C] with idCatalog matching B
        // becomes [B, A, C].
        List<ColorGroup> currentSelectedColor = new ArrayList<>();
        for (ColorGroup colorGroup : colorsList) {
            if (colorGroup.getIdCatalogConfig().equalsIgnoreCase(idCatalog)) {
                currentSelectedColor.add(colorGroup);
                break;
            }
        }
        if (!currentSelectedColor.isEmpty()) {
            colorsList.removeAll(currentSelectedColor);
            colorsList.add(0, currentSelectedColor.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the highlighted id and rebinds all rows, so the swatches whose catalog id matches
     * show their check image and the rest hide it.
     */
    public void setSelectedColor(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_colors_list)
        CircleImageView color;

        @BindView(R.id.color_selected_image)
        ImageView colorSelectedImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the SKU of the tapped color after it has passed through Helpers.checkNotNull.
     */
    public interface AdapterColorListCallbacks {
        void colorSelected(String sku);
    }
}
