/*
 * Shows the help screen. The toolbar becomes the action bar with a back-arrow icon, and
 * OnBoardingHelpFragment is placed in container_help without a back-stack entry, opened at the tab
 * index from the OP_TAB extra. Both the toolbar arrow and the system back go through
 * onBackPressed, which finishes the activity and, when the intent carries deep_link true, first
 * starts HomeActivity.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.BaseFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingHelpFragment;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar tbHelp;
    @BindView(R.id.tv_toolbar_title)
    TextView tbTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setToolbar();
        OnBoardingHelpFragment helpfragment = OnBoardingHelpFragment.newInstance();
        if(getIntent() != null){
            // getIntExtra returns 0 when OP_TAB is missing, so the first tab is the default; the
            // position is set before the fragment is committed.
            helpfragment.setTabPosition(getIntent().getIntExtra("OP_TAB",0));
        }
        switchFragment(helpfragment, false, null);
    }

    public void switchFragment(BaseFragment fragment, boolean isAddToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.container_help, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The toolbar must be installed as the action bar before getSupportActionBar can return it for
     * the up-arrow setting.
     */
    private void setToolbar(){
        setSupportActionBar(tbHelp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.help));
        tbHelp.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.back_arrow));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the action bar's navigation arrow, so tapping the arrow
        // runs the same path as system back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getIntent() != null && getIntent().getBooleanExtra("deep_link", false)) {
            startActivity(new Intent(HelpActivity.this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

}
