/*
 * Renders one LookBook's child items as a vertical list with two kinds of row. Head rows show a
 * single image; item rows show an image, a description and an optional underlined "shop the look"
 * link. addData must run before any rows appear: it stores the LookBook and the fragment that
 * receives link taps, then refreshes the list. getItemViewType and onBindViewHolder both pick the
 * row kind by whether the child item's compoName contains "head", and they must agree or the
 * holder casts fail. Item rows parse the child's apiText into options that set the description
 * colours and the link title.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.LookBookContentFragment;
import com.talnerio.all.fashionapp.models.ChildParent;
import com.talnerio.all.fashionapp.models.LookBook;

import java.util.HashMap;

public class LookBookItemAdapter extends RecyclerView.Adapter
{
    private Context mContext;
    private LookBook mLookBook;
    private LookBookContentFragment mBookContentFragment;


    public LookBookItemAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view;
        switch (viewType) {
            case 1:
                // View type 1 is an ordinary item row.
                view = View.inflate(mContext, R.layout.layout_rv_look_book_item, null);
                return new LookBookItemAdapter.LookBookItemViewHolder(view);

            case 2:
                // View type 2, returned only for "head" children, uses the head layout.
                view = View.inflate(mContext, R.layout.look_book_head, null);
                return new LookBookItemAdapter.LookBookItemHeadViewHolder(view);
            default:
                // Unknown view types fall back to the item row layout.
                view = View.inflate(mContext, R.layout.layout_rv_look_book_item, null);
                return new LookBookItemAdapter.LookBookItemViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // Only reached when getItemCount is above 0, which needs addData to have set a LookBook
        // with a non-null child list.
        ChildParent childParents = mLookBook.getChildParents().get(position);
        // A null child or child item skips binding entirely and leaves the holder's views
        // untouched.
        if (childParents != null && childParents.getChildItem() != null)
        {

            // This test must match the one in getItemViewType, or the cast to
            // LookBookItemHeadViewHolder below throws ClassCastException.
            if (!TextUtils.isEmpty(childParents.getChildItem().getCompoName()) && childParents.getChildItem().getCompoName().contains("head"))
            {
                // The image path is appended to the media base URL. A null or empty path instead
                // clears the view through Glide, so a recycled holder does not keep an earlier
                // image.
                if (childParents.getChildItem().getUrl() != null && !childParents.getChildItem().getUrl().isEmpty())
                    Glide.with(mContext.getApplicationContext())
                            .load("https://api.shop.example/media/" + childParents.getChildItem().getUrl())
                            .placeholder(R.drawable.no_image_placeholder)
                            .error(R.drawable.no_image_placeholder)
                            .dontAnimate()
                            .into(((LookBookItemHeadViewHolder) holder).ivHead);
                else
                    Glide.clear(((LookBookItemHeadViewHolder) holder).ivHead);
            }
            else
            {

                if (childParents.getChildItem().getUrl() != null && !childParents.getChildItem().getUrl().isEmpty())
                    Glide.with(mContext.getApplicationContext())
                            .load("https://api.shop.example/media/" + childParents.getChildItem().getUrl())
                            .placeholder(R.drawable.no_image_placeholder)
                            .error(R.drawable.no_image_placeholder)
                            .dontAnimate()
                            .into(((LookBookItemViewHolder) holder).ivBanner);
                else
                    Glide.clear(((LookBookItemViewHolder) holder).ivBanner);

                // The description is always set, even to "", because holders are recycled and
                // would otherwise keep an earlier row's text.
                if (!TextUtils.isEmpty(childParents.getChildItem().getText()))
                {
                    ((LookBookItemViewHolder) holder).tvDesc.setText(childParents.getChildItem().getText());
                }
                else
                {
                    ((LookBookItemViewHolder) holder).tvDesc.setText("");
                }
                if (!TextUtils.isEmpty(childParents.getChildItem().getApiText())) {

                    // apiText is a bracketed list of key=value pairs separated by '|'
                    String shopLayerParams = childParents.getChildItem().getApiText().substring(1, childParents.getChildItem().getApiText().length() - 1);
                    // Example: apiText "[title=Shop|fcolor=#000000]" loses its first and last
                    // characters, becoming "title=Shop|fcolor=#000000". Splitting on the escaped
                    // pipe then gives "title=Shop" and "fcolor=#000000".
                    String[] splitedData = shopLayerParams.split("\\|");
                    HashMap<String, String> params = new HashMap<>();
                    for (int i = 0; i < splitedData.length; i++)
                    {
                        String[] temp = splitedData[i].split("\\=");
                        // Pieces that do not split into exactly two parts, such as "flag" or
                        // "a=b=c", are dropped. Keys and values are trimmed, and a later duplicate
                        // key overwrites an earlier one.
                        if (temp.length == 2) {
                            params.put(temp[0].trim(), temp[1].trim());
                        }
                    }
                    ((LookBookItemViewHolder) holder).tvShopTheLook.setVisibility(View.VISIBLE);
                    ((LookBookItemViewHolder) holder).tvShopTheLook.setPaintFlags(((LookBookItemViewHolder) holder).tvShopTheLook.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((LookBookItemViewHolder) holder).tvShopTheLook.setOnClickListener(view -> {
                        // The listener reads apiText again at tap time and sends the whole raw
                        // string, not the parsed map, to the fragment.
                        if (childParents.getChildItem().getApiText() != null) {
                            mBookContentFragment.onClickHOmeItems(childParents.getChildItem().getApiText());
                        }
                    });
                    // Color.parseColor throws IllegalArgumentException for a value it cannot
                    // parse, so fcolor must be a colour string Android accepts.
                    if (params.containsKey("fcolor"))
                    {
                        ((LookBookItemViewHolder) holder).tvDesc.setTextColor(Color.parseColor(params.get("fcolor")));
                    }
                    else
                    {
                        ((LookBookItemViewHolder) holder).tvDesc.setTextColor(mContext.getResources().getColor(com.payu.payuui.R.color.black));
                    }
                    // bgcolor follows the same rule, falling back to white.
                    if (params.containsKey("bgcolor")) {
                        ((LookBookItemViewHolder) holder).tvDesc.setBackgroundColor(Color.parseColor(params.get("bgcolor")));
                    } else {
                        ((LookBookItemViewHolder) holder).tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                    // The link stays visible only when a title option exists. Otherwise it is
                    // hidden, even though the click listener has already been attached.
                    if (params.containsKey("title")) {
                        ((LookBookItemViewHolder) holder).tvShopTheLook.setText(params.get("title"));
                    }
                    else
                    { ((LookBookItemViewHolder) holder).tvShopTheLook.setVisibility(View.GONE); }
                } else { ((LookBookItemViewHolder) holder).tvShopTheLook.setVisibility(View.GONE); }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until addData supplies a LookBook with a non-null child list, so the bind and
        // type methods are not called before then.
        return mLookBook!=null&&mLookBook.getChildParents() != null ? mLookBook.getChildParents().size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only called for positions below getItemCount, so mLookBook and its child list are
        // non-null here.
        ChildParent childParents = mLookBook.getChildParents().get(position);
        if (childParents != null && childParents.getChildItem() != null)
        {
            if (!TextUtils.isEmpty(childParents.getChildItem().getCompoName()) && childParents.getChildItem().getCompoName().contains("head"))
            {
                // 2 selects the head layout in onCreateViewHolder. Every other case, including
                // null children, returns 1, an item row.
                return 2;
            }
        }
        return 1;
    }

    class LookBookItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_main)
        ImageView ivBanner;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_shop_click)
        TextView tvShopTheLook;

        LookBookItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class LookBookItemHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_look_book_head)
        ImageView ivHead;

        LookBookItemHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given LookBook and fragment by reference, replacing any earlier ones.
     */
    public void addData(LookBook lookBook, LookBookContentFragment contentFragment)
    {
        mLookBook=lookBook;
        mBookContentFragment=contentFragment;
        // A full refresh rebinds every row, because the whole LookBook is swapped at once.
        notifyDataSetChanged();
    }
}
