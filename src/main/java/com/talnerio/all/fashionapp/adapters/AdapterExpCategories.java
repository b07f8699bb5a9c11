/*
 * Shows a category tree as one flat list: expanding a row inserts its qualifying children right
 * after it, and collapsing removes them again. The row icon carries the state, plus for hidden
 * children, minus for shown ones, and a transparent image when there is nothing to open.
 * onBindViewHolder picks the icon from the item's selected flag and its children; the row click
 * handler compares the current drawable to choose between expanding and collapsing, then asks the
 * host to resize the list and, in some cases, to open the product list for that category. The
 * constructor's list is edited in place and passed back in openPlp.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;

import java.util.ArrayList;

public class AdapterExpCategories extends RecyclerView.Adapter<AdapterExpCategories.ViewHolder> {

    private Context context;
    private ArrayList<ChildrenItem> childrenItems;
    /**
     * depthlevel holds the depth of the row last expanded and clickedPosition its adapter
     * position; only the click handler writes them.
     */
    private int depthlevel,clickedPosition;
    private AdapterExpCategoriesCallbacks adapterExpCategoriesCallbacks;

    public AdapterExpCategories(Context context, ArrayList<ChildrenItem> childrenItems, AdapterExpCategoriesCallbacks callbacks) {
        this.context = context;
        this.childrenItems = childrenItems;
        adapterExpCategoriesCallbacks = callbacks;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the row XML's root are not resolved
        // against the RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_el_parent_nav, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ChildrenItem childrenItem = childrenItems.get(position);
        {
            holder.tvEl.setText(childrenItem.getName() != null ? childrenItem.getName() : "");
            // Selected gives minus and unselected gives plus; the checks below then switch to the
            // transparent image when there is nothing to expand.
            if (childrenItem.isSelected())
                holder.ivOpen.setImageResource(R.drawable.minus);
            else
                holder.ivOpen.setImageResource(R.drawable.plus_icon);

            if (childrenItem.getChildren() == null) {
                holder.ivOpen.setImageResource(R.drawable.transparent_background);
            } else if (!childrenItem.getChildren().isEmpty()) {
                    for (ChildrenItem child : childrenItem.getChildren()) {
                        if (child.getStatus().equalsIgnoreCase("active") && child.getMenuShow() != null && !child.getMenuShow().isEmpty() && child.getMenuShow().equalsIgnoreCase("on")) {
                            break;
                        } else {
                            holder.ivOpen.setImageResource(R.drawable.transparent_background);
                        }

                    }
                } else {
                    holder.ivOpen.setImageResource(R.drawable.transparent_background);
                }

            // Tapping the label goes straight to openPlp, apart from the row-level handler below,
            // and uses the position captured at bind time.
            holder.tvEl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterExpCategoriesCallbacks.openPlp(childrenItems.get(position).getIdCatalogCategory(),  childrenItems.get(position).getName(),
                            childrenItem.getDepthLevel(), childrenItems);
                }
            });

        }

        holder.itemView.setOnClickListener(v -> {
            // Ignores taps on a row that is being removed or has not been laid out yet.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The branch is chosen by comparing drawable constant states with the plus and minus
            // resources, so it depends on the icon onBindViewHolder last set; a transparent icon
            // matches neither branch.
            if (holder.ivOpen.getDrawable().getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.plus_icon).getConstantState())) {
                /** Expanding the category*/
                clickedPosition = holder.getAdapterPosition();
                if (childrenItem.getChildren() != null) {
                    depthlevel = childrenItems.get(holder.getAdapterPosition()).getDepthLevel();
                    // Inserted children are stamped one level deeper. Example: expanding a depth-1
                    // row makes every inserted child depth 2.
                    int childDepthLevel = depthlevel + 1;
                    try {
                        int j;
                        /**Looping over the whole list of the categories*/
                        for (int i = 0; i < childrenItems.size(); i++) {
                            ChildrenItem otherItem = childrenItems.get(i);
                            //if the current index.i is not equal to the index whose sub categoires needs to be displayed
                            //then for the part of loop execution going on the level which is equal to categories depthlevel
                            if (i != clickedPosition && depthlevel == otherItem.getDepthLevel()) {
                                // Only one category per level can be open at a time, so the other categories on the same level get deselected.
                                otherItem.setSelected(false);
                                if (otherItem.getChildren() != null){
                                    // Just check if children of those items are expanded or not, if it is, then need to deselect it first.
                                if (!otherItem.getChildren().isEmpty()) {
                                    for (ChildrenItem child : otherItem.getChildren()) {
                                        // If its sub categoires are already in list, then removing them from list
                                        if (childrenItems.contains(child)){
                                            childrenItems.remove(child);
                                        }
                                        // The sweep reaches two levels below each sibling: its
                                        // children and their children.
                                        if (child.getChildren() != null){
                                            if (!child.getChildren().isEmpty()) {
                                                // Clearing the child's flag makes it show a plus
                                                // again if it reappears later.
                                                child.setSelected(false);
                                                for (ChildrenItem grandchild : child.getChildren()) {
                                                    if (childrenItems.contains(grandchild)){
                                                        childrenItems.remove(grandchild);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            }
                        }

                        // childrenItem.getChildren().size() - 1 because we are adding the active ones from last position.
                        for (j = (childrenItem.getChildren().size() - 1); j >= 0; j--) {
                            // not adding categories if they are already in list(childrenItems)
                            if (!childrenItems.contains(childrenItem.getChildren().get(j))) {
                                ChildrenItem child = childrenItem.getChildren().get(j);
                                child.setDepthLevel(childDepthLevel);
                                int i = childrenItems.indexOf(childrenItem);
                                //Child items on which click is made should be setSelected(true) :
                                // Beacause only after the when we will be able to collapse the categoires
                                childrenItems.get(i).setSelected(true);
                                //Child item should have status=active, menushow=on and active count>=1
                                if (child.getStatus().equalsIgnoreCase("active") && "on".equalsIgnoreCase(child.getMenuShow())
                                        && parseActiveCount(child.getActive_count()) > 0) {
                                    // Inserting at i + 1, right after the parent, while walking
                                    // children from last to first keeps their original order:
                                    // children A, B, C are added as C, B, A and end up as parent,
                                    // A, B, C.
                                    childrenItems.add(i + 1, child);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception ends the expansion early. Rows already changed stay and are shown
                        // by the notify below.
                    }
                    // The list may have lost and gained rows in several places, so the whole
                    // adapter is redrawn rather than single rows.
                    notifyDataSetChanged();
                    if (adapterExpCategoriesCallbacks!=null)
                        adapterExpCategoriesCallbacks.setRecyclerViewHeight();
                }
            } else if (holder.ivOpen.getDrawable().getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.minus).getConstantState())) {

                /** Collapsing the category*/

                childrenItem.setSelected(false);
                // Removes direct children, and grandchildren only under children that were
                // expanded. A grandchild that is not in the list is skipped.
                try {
                    for (ChildrenItem child : childrenItem.getChildren()) {
                        if (childrenItems.contains(child)) {
                            int i = childrenItems.indexOf(child);
                            childrenItems.remove(i);
                            // A child's selected flag means its own children are in the list, so
                            // only then are the grandchildren removed and the flag cleared.
                            if (child.getChildren() != null && child.isSelected()) {
                                for (ChildrenItem grandchild : child.getChildren()) {
                                    childrenItems.remove(grandchild);
                                }
                                child.setSelected(false);
                            }

                        }
                    }
                } catch (Exception e) {
                }

                notifyDataSetChanged();
            }
            // Runs after either branch and also when neither icon matched; after an expansion this
            // is the second height request, since the expand branch already asked once.
            if (adapterExpCategoriesCallbacks != null) {
                adapterExpCategoriesCallbacks.setRecyclerViewHeight();
            }

            // Opens the product list only when the category has no children, an empty child list,
            // or a first child that is not both active and menu-shown "on"; the loop never looks
            // past the first child. The id and name come from childrenItems at the bound position,
            // the depth from childrenItem.
            try {
                if (childrenItem.getChildren() != null) {
                    if (!childrenItem.getChildren().isEmpty()) {
                        for(ChildrenItem child : childrenItem.getChildren()){
                            if (child.getStatus().equalsIgnoreCase("active") && child.getMenuShow().equalsIgnoreCase("on")) {

                                break;
                            }else {

                                if (adapterExpCategoriesCallbacks != null)
                                    adapterExpCategoriesCallbacks.openPlp(childrenItems.get(position).getIdCatalogCategory(),  childrenItems.get(position).getName(),
                                            childrenItem.getDepthLevel(), childrenItems);
                                break;
                            }
                        }
                    } else {
                        if (adapterExpCategoriesCallbacks != null)
                            adapterExpCategoriesCallbacks.openPlp(childrenItems.get(position).getIdCatalogCategory(),  childrenItems.get(position).getName(),
                                    childrenItem.getDepthLevel(), childrenItems);
                    }
                }else{

                    if (adapterExpCategoriesCallbacks != null)
                        adapterExpCategoriesCallbacks.openPlp(childrenItems.get(position).getIdCatalogCategory(),  childrenItems.get(position).getName(),
                                childrenItem.getDepthLevel(), childrenItems);
                }
            }catch (Exception e){
                // not open plp
            }

        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both give 0 here.
     */
    private static int parseActiveCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {

        return childrenItems != null ? childrenItems.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_el)
        TextView tvEl;

        @BindView(R.id.iv_open)
        ImageView ivOpen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * openPlp receives the whole flat list as it is currently expanded; setRecyclerViewHeight lets
     * the host resize the view after rows are added or removed.
     */
    public interface AdapterExpCategoriesCallbacks {
        void openPlp(String idCatalogCategory, String name, int mDepthLevel, ArrayList<ChildrenItem> childrenItems);
        void setRecyclerViewHeight();
    }
}
