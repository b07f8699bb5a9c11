/*
 * Renders category rows, where each row shows a big banner image and, below it, a two-column grid
 * of child items fed by its own nested child adapter. Only one row is expanded at a time:
 * expandedPosition picks the row whose grid is visible, starting at the first row. Tapping a
 * collapsed row's banner moves the expansion there and rebinds the old and new rows. addData must
 * be called before any row shows, since it supplies both the list and the fragment that banner
 * taps and child taps report to.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.models.AppCategoryData;
import com.talnerio.all.fashionapp.models.ChildItem;
import com.talnerio.all.fashionapp.widget.ItemDecorationAlbumColumns;

import java.util.ArrayList;
import java.util.List;

/**
 *  Used For rendering app category , Parent and child recycler views
 */
public class AdapterAppCategoryParent extends RecyclerView.Adapter<AdapterAppCategoryParent.ViewHolder> {

    private List<AppCategoryData> appCategoryData;
    private Context mContext;
    private IntermediateSubCategoryFragment intermediateSubCategoryFragment;

    public AdapterAppCategoryParent(Context context) {
        this.mContext = context;
    }

    private int expandedPosition = 0;
    /**
     * The last row bound as expanded, or -1 until one is bound; a tap notifies it so the old row
     * collapses.
     */
    private int previousExpandedPosition = -1;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_category_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {

        final AppCategoryData subItem = appCategoryData.get(position);

        // A row without a big banner has its image view cleared through Glide, so a recycled
        // holder does not keep another row's banner.
        if(subItem.getBigBanner()!=null){
            ChildItem childItem=subItem.getBigBanner();

            Glide.with(mContext.getApplicationContext()).
                    load("https://api.fashion-store.example/media/" + childItem.getUrl())
                    .dontAnimate()
                    .into(holder.appBanner);
        }else {
            Glide.clear(holder.appBanner);
        }
        final boolean isExpanded = position == expandedPosition;
        holder.rvChildSmall.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.itemView.setActivated(isExpanded);

        // Recorded so the next expanding tap knows which row to collapse; for example, with row 0
        // expanded, tapping row 3 sets expandedPosition to 3, then rows 0 and 3 rebind.
        if (isExpanded)
            previousExpandedPosition = position;

        // Open the banner's item when expanded, otherwise expand this row
        holder.appBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An expanded row's banner opens its target only when a fragment has been set and
                // the banner has non-empty api text; otherwise the tap does nothing.
                if(isExpanded){
                    if(intermediateSubCategoryFragment != null) {
                        if(subItem.getBigBanner() != null && !TextUtils.isEmpty(subItem.getBigBanner().getApiText())){
                            intermediateSubCategoryFragment.onClickHOmeItems(subItem.getBigBanner().getApiText());
                        }
                    }
                }else {
                    // isExpanded is false in this branch, so this always picks position.
                    expandedPosition = isExpanded ? -1 : position;
                    // Both rebinds read the new expandedPosition: the old row hides its grid and
                    // the tapped row shows its grid.
                    notifyItemChanged(previousExpandedPosition);
                    notifyItemChanged(position);
                }
            }
        });

        // getChildList must not be null here, since its size is read before anything is passed to
        // the child adapter.
        if(subItem.getChildList().size()>0){
            holder.bindView(subItem.getChildList());
        }else {
            holder.bindView(new ArrayList<ChildItem>());
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until addData supplies a list.
        return appCategoryData!=null?appCategoryData.size():0;
    }


    /**
     * Each holder builds its child adapter, grid layout and decoration once, when created, and
     * reuses them for every row it is later bound to.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        AdapterAppCategoryChild adapterAppCategoryChild;
        @BindView(R.id.iv_app_banner)
        ImageView appBanner;
        @BindView(R.id.rv_child_app)
        RecyclerView rvChildSmall;
        GridLayoutManager gridLayoutManager;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Child recycler view of parent recycler view
            adapterAppCategoryChild=new AdapterAppCategoryChild(mContext);
            // The decoration is given the same span count as the layout manager, so its spacing
            // lines up with the two grid columns.
            int spanCount=2;
            ItemDecorationAlbumColumns itemDecorationAlbumColumns=new ItemDecorationAlbumColumns(1,spanCount);
            gridLayoutManager = new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false);
            rvChildSmall.setLayoutManager(gridLayoutManager);
            // Nested scrolling is off so the grid moves with the outer list instead of scrolling
            // by itself.
            rvChildSmall.setNestedScrollingEnabled(false);
            rvChildSmall.addItemDecoration(itemDecorationAlbumColumns);
            rvChildSmall.setHasFixedSize(true);
            rvChildSmall.setAdapter(adapterAppCategoryChild);
        }

        public void bindView(ArrayList<ChildItem> listItem) {
            // Hands over the fragment held by the outer adapter at bind time, so taps on child
            // items can reach it.
            adapterAppCategoryChild.addData(listItem,intermediateSubCategoryFragment);
        }
    }

    /**
     * Keeps the list by reference and rebinds every row. expandedPosition is not reset, so the
     * same index stays expanded in the new list.
     */
    public void addData(List<AppCategoryData> listdata, IntermediateSubCategoryFragment intermediateSubCategoryFragment) {
        this.appCategoryData = listdata;
        this.intermediateSubCategoryFragment = intermediateSubCategoryFragment;
        notifyDataSetChanged();
    }

}
