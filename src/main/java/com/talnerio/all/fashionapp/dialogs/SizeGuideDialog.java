/*
 * Shows a bottom sheet for picking a product size, with a size guide link and a delivery pin
 * field, and hands the choice back through SizeGuideCallbacks. The host calls setCallbacks,
 * setItemName and addData, which store the size list, the selected index, the PDP flag, the pin
 * and the chart key. onCreateView rebuilds the horizontal list from those stored values, so
 * addData may run before or after the view exists. When the adapter reports a tapped size,
 * setSizePdpSizeList turns it into an index, tells the host and runs addToBag, which calls
 * productSaved or addtoBagFromSavedItems, hides the keyboard and closes the sheet.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnerio.all.fashionapp.adapters.AdapterSizeGuideFooter;
import com.talnerio.all.fashionapp.models.SizeGuideItems;
import com.talnerio.all.fashionapp.models.SizeItem;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.payuui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's callback target, so taps on size cells arrive in setSizePdpSizeList.
 */
public class SizeGuideDialog extends BottomSheetDialogFragment implements
        AdapterSizeGuideFooter.AdapterSizeGuideFooterCallbacks {

    @BindView(com.ecommerce.fashion.R.id.rv_size_guide)
    RecyclerView rvSizeGuide;

    @BindColor(R.color.cb_errorRed)
    int colorRed;

    @BindColor(com.ecommerce.fashion.R.color.tab_text_color)
    int defaultColor;

    @BindView(com.ecommerce.fashion.R.id.tv_size_guide)
    TextView tvSizeGuide;

    @BindView(com.ecommerce.fashion.R.id.tv_select_size)
    TextView tvSelectSize;

    @BindView(com.ecommerce.fashion.R.id.parent)
    RelativeLayout parent;

    @BindView(com.ecommerce.fashion.R.id.tv_serviceability)
    TextView tvServiceability;

    @BindView(com.ecommerce.fashion.R.id.et_enter_your_pin)
    EditText etEnterYourPin;

    @BindView(com.ecommerce.fashion.R.id.tv_check_delivery)
    TextView tvCheckDelivery;

    @BindView(com.ecommerce.fashion.R.id.pb_loading)
    ProgressBar pbCommon;

    @BindView(com.ecommerce.fashion.R.id.check_delivery_pin_code)
    RelativeLayout rlCheckDeliveryPincode;

    @BindView(com.ecommerce.fashion.R.id.tv_select_size_validation)
    TextView tvErrorSize;

    @BindView(com.ecommerce.fashion.R.id.v_one)
    View vOne;

    private AdapterSizeGuideFooter adapterSizeGuide;
    SizeGuideCallbacks sizeGuideCallbacks;
    List<SimplesItem> sizeList = new ArrayList<>();
    private int pincodeLength = 6;
    /**
     * Index into sizeList of the chosen size; -1 means none is chosen, which addToBag rejects
     * outside the PDP.
     */
    private int sizeSelected = -1;
    String sizeChart = "";
    String  name;
    /**
     * Starts true; it is passed to productSaved and gates the pin toast in addToBag.
     */
    private boolean pincodeServiceable = true;
    /**
     * Pages of SizeItem built by addData, replaced with a new list on every call.
     */
    private ArrayList<SizeGuideItems> sizeGuides = new ArrayList<>();
    private boolean fromPdp;
    private String pincode;
    SharedPreferencesHelper sharedPreferencesHelper;

    public static SizeGuideDialog newInstance() {
        return new SizeGuideDialog();
    }

    /**
     * Finishes the selection. On the PDP it reports a save with the stored pin; elsewhere it needs
     * a chosen size and sends that size's sku, price and quantity with the item name. It returns
     * early when detached, because the toast and dismiss need an activity.
     */
    private void addToBag() {
        if (getActivity() == null) {
            return;
        }
        // Any runtime failure in this block, such as callbacks not yet set or sizeSelected outside
        // sizeList, is swallowed and leaves the sheet open.
        try {
            // On the PDP no size index is required, so -1 still passes.
            if (sizeList != null && (fromPdp || sizeSelected != -1)) {
                if (fromPdp) {
                        // On this path serviceability is sent as false and isDialogForReturns as
                        // true.
                        sizeGuideCallbacks.productSaved(pincodeServiceable,pincode,false,true);
                } else
                sizeGuideCallbacks.addtoBagFromSavedItems(sizeList.get(sizeSelected).getMeta().getSku(),name,
                        sizeList.get(sizeSelected).getMeta().getPrice(),
                        sizeList.get(sizeSelected).getMeta().getQuantity());
                // Clears any earlier size error and hides the keyboard while the views still
                // exist, then closes the sheet.
                tvErrorSize.setVisibility(View.GONE);
                handlleKeyboard();
                dismiss();
            } else {
                // Reached when sizeList is null or, outside the PDP, no size is chosen.
                if(!pincodeServiceable)
                    Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.enter_pincode,Toast.LENGTH_SHORT).show();
                if(sizeSelected == -1)
                    tvErrorSize.setVisibility(View.VISIBLE);
            }
        } catch (RuntimeException ignore) {
        }
    }


    /**
     * Must be set before sizes are tapped; without it selectSizeInDialog does nothing and
     * setSizePdpSizeList neither reports to the host nor adds to the bag.
     */
    public void setCallbacks(SizeGuideCallbacks sizeGuideCallbacks) {
        this.sizeGuideCallbacks = sizeGuideCallbacks;
    }

    /**
     * INVISIBLE keeps the link's space in the layout. A call before the views are bound is
     * ignored.
     */
    public void isSizeGuideAvailable(boolean isShow){
        if(tvSizeGuide == null)return;
        if(isShow){
            tvSizeGuide.setVisibility(View.VISIBLE);
        }else{
            tvSizeGuide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the views and sets up a horizontal size list, with the size_10 dimension as the margin
     * on all four sides of each cell.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(com.ecommerce.fashion.R.layout.layout_rv_size_guide_for_list, container, false);
        ButterKnife.bind(this, v);
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(),"LOGIN_PREF");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSizeGuide.setLayoutManager(linearLayoutManager);
        adapterSizeGuide = new AdapterSizeGuideFooter(getContext());
        rvSizeGuide.setAdapter(adapterSizeGuide);
        int margin = getContext().getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_10);
        rvSizeGuide.addItemDecoration(new ShopByCategoryDecorator(margin, margin, margin, margin));
        adapterSizeGuide.setCallbacks(this);
        // Replays data handed over by addData before the view existed; an empty list is skipped.
        if (sizeList != null && !sizeList.isEmpty())
            addData(sizeSelected, sizeList, fromPdp, pincode, sizeChart);
        // Applies the stored index now that the adapter exists.
        selectSizeInDialog();
        return v;
    }

    /**
     * Does nothing until callbacks are set and the view is created.
     */
    public void selectSizeInDialog() {
        if (sizeGuideCallbacks != null && adapterSizeGuide != null)
            adapterSizeGuide.selectSize(sizeSelected);
    }

    public void setItemName(String itemName){
        this.name = itemName;
    }

    /**
     * Stores pos, list, fromPdp, pin and chart key for later use by addToBag and sizeGuideClick,
     * then builds sizeGuides and pushes the sizes to the adapter if it exists. list must be
     * non-null, because list.size() is read outside any try.
     */
    public void addData(int pos, List<SimplesItem> list, boolean fromPdp, String pincode,String sizeChart) {
        sizeSelected = pos;
        this.fromPdp = fromPdp;
        this.sizeList = list;
        this.pincode = pincode;
        this.sizeChart = sizeChart;
        sizeGuides = new ArrayList<>();
        selectSizeInDialog();
        // sizes are grouped in pages of six
        int totalPages = conversion(list.size() / 6f);
        // counter marks where the next page starts. It moves only when a page ends at an index j
        // where j + 1 is a multiple of six. For 14 sizes, totalPages is ceil(14/6) = 3, and the
        // pages hold indexes 0-5, 6-11 and 12-13 with ids 0, 1 and 2.
        int counter = 0;
        int pageId = 0;
        // A failure while reading an item's meta stops the paging quietly. sizeGuides then keeps
        // only the finished pages, and the adapter update below still runs.
        try {
            for (int i = 0; i < totalPages; i++) {
                boolean first = true;
                ArrayList<SizeItem> sizeItems = new ArrayList<>();
                SizeGuideItems sizeGuideItems = new SizeGuideItems();
                for (int j = counter; j < list.size(); j++) {
                    SizeItem sizeItem = new SizeItem();
                    // The last element always closes the current page, whatever its position, so a
                    // short final page is still added.
                    if (j != list.size() - 1) {
                        sizeItem.setSize(list.get(j).getMeta().getSize());
                        if (list.get(j).getMeta().getQuantity() != null)
                            sizeItem.setQuantity(list.get(j).getMeta().getQuantity());

                        sizeItems.add(sizeItem);
                        if (first) {
                            first = false;
                            continue;
                        }
                        if ((j + 1) % 6 == 0) {
                            counter = j + 1;
                            break;
                        }


                    } else {
                        sizeItem.setSize(list.get(j).getMeta().getSize());
                        if (list.get(j).getMeta().getQuantity() != null)
                            sizeItem.setQuantity(list.get(j).getMeta().getQuantity());
                        sizeItems.add(sizeItem);
                        break;
                    }

                }
                sizeGuideItems.setSizes(sizeItems);
                sizeGuideItems.setId(pageId);
                sizeGuides.add(sizeGuideItems);
                pageId++;
            }
        } catch (RuntimeException ignore) {
        }

            // The adapter receives every item whose meta and size are non-null, in their original
            // order. setSizePdpSizeList maps a tapped size back to a sizeList index by its text,
            // not by adapter position.
            List<SimplesItem> simplesItemList = new ArrayList<>();
            for (SimplesItem simples : list) {
                if (simples.getMeta() != null && simples.getMeta().getSize() != null) {
                    simplesItemList.add(simples);
                }
            }
            // Skipped before onCreateView; onCreateView calls addData again with the stored values
            // once the adapter exists.
            if (adapterSizeGuide != null)
                adapterSizeGuide.addData(simplesItemList);
    }

    /**
     * Opens SizeChartDialog with a pageKey argument. When this dialog has arguments, their pageKey
     * is copied only if it is non-null. The stored sizeChart is used only when there are no
     * arguments at all. An attached activity is needed for the fragment manager.
     */
    @OnClick(com.ecommerce.fashion.R.id.tv_size_guide)
    void sizeGuideClick() {
        Bundle args = new Bundle();
        if (getArguments() != null) {
            if (getArguments().getString("pageKey") != null) {
                args.putString("pageKey", getArguments().getString("pageKey"));
            }
        } else {
            args.putString("pageKey", sizeChart);
        }
        SizeChartDialog sizeChartDialog = new SizeChartDialog();
        sizeChartDialog.setArguments(args);
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        ft.add(sizeChartDialog, "fragment_dialog");
        ft.commit();
    }

    /**
     * Focuses the pin field and toggles the soft keyboard, so a tap while the keyboard is already
     * open may hide it.
     */
    @OnClick(com.ecommerce.fashion.R.id.iv_pencil)
    void pencilClick() {
        etEnterYourPin.requestFocus();
        if (getActivity() == null)return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Estimates the keyboard height as the root view height minus the bottom of the visible window
     * frame. For a root height of 2000 and a visible bottom of 1200 the difference is 800, above
     * 300, so the keyboard is toggled closed. A difference of 100 leaves it alone. Because
     * toggling can also open the keyboard, the toggle happens only when it looks open.
     */
    public void handlleKeyboard() {
        if (getActivity() == null) return;
        final Rect r = new Rect();
        parent.getWindowVisibleDisplayFrame(r);
        int heightDiff = parent.getRootView().getHeight() - (r.bottom);
        // the soft keyboard is taken as open when it covers more than 15% of the root view
        if (heightDiff > parent.getRootView().getHeight() * 0.15) {
            InputMethodManager imm = (InputMethodManager) etEnterYourPin.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive())
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Maps the size text to its first index in sizeList; the text "0" also matches an entry whose
     * size is "Free Size". Each entry without a size met before a match shows a toast. If nothing
     * matches, sizeSelected keeps its previous value. When callbacks are set, the index goes to
     * the host and addToBag runs at once.
     */
    @Override
    public void setSizePdpSizeList(String size) {
        for(SimplesItem simple:sizeList) {
            if(simple.getMeta().getSize()== null){
                Toast.makeText(getActivity(), "size not available",Toast.LENGTH_SHORT).show();
            }
            else if(simple.getMeta().getSize().equals(size) || (size.equalsIgnoreCase("0") && simple.getMeta().getSize().equals("Free Size"))){
                sizeSelected = sizeList.indexOf(simple);
                break;
            }

        }
        if(sizeGuideCallbacks !=null){
            sizeGuideCallbacks.setDialogSizeInPdp(sizeSelected);
            addToBag();
        }
    }

    /**
     * Returns the ceiling of f for values in int range: 14/6f, about 2.33, gives 3, and 12/6f =
     * 2.0 gives 2.
     */
    int conversion(float f) {
        int floorValue = (int) f;
        if (f > floorValue) return ++floorValue;
        else
            return floorValue;
    }

    /**
     * addToBag calls addtoBagFromSavedItems or productSaved. setSizePdpSizeList calls
     * setDialogSizeInPdp before the bag step.
     */
    public interface SizeGuideCallbacks {
        void addtoBagFromSavedItems(String sku,String productName,String price,String quantity);
        void setDialogSizeInPdp(int position);

        void productSaved(boolean isSavedFromPdpOrListing, String pinCode, boolean serviceability, boolean isDialogForReturns);
    }

}
