/*
 * Shows FiltersFragment full screen, passing along the FILTERS_DATA and FILTERS string extras of
 * the launching intent when they are present. The fragment is placed without a back-stack entry,
 * so the back icon simply finishes the activity. The finish override makes every exit play a
 * slide-down animation.
 */
package com.talnerio.all.fashionapp.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.BaseFragment;
import com.talnerio.all.fashionapp.fragments.FiltersFragment;

public class FiltersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
        FiltersFragment filteredFrag = FiltersFragment.newInstance();
        // The bundle is set even when neither extra is present, so the fragment always receives
        // non-null, possibly empty, arguments.
        Bundle bundle=new Bundle();
        if (getIntent()!=null){
            if (getIntent().getStringExtra("FILTERS_DATA")!=null){
                bundle.putString("FILTERS_DATA",getIntent().getStringExtra("FILTERS_DATA"));
            }
            if (getIntent().getStringExtra("FILTERS")!=null){
                bundle.putString("FILTERS",getIntent().getStringExtra("FILTERS"));
            }
        }
        filteredFrag.setArguments(bundle);
        switchFragment(filteredFrag, false, null);
    }

    /**
     * With isAddToBackStack false, as onCreate passes, the new fragment replaces the container
     * content without a back-stack entry.
     */
    public void switchFragment(BaseFragment fragment, boolean isAddToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.container_filter, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back})
    void backClick() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
