package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.zb.sph.app.util.RemoteConfig;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

/**
 * The main screen that the splash and the help tour open: toolbar, section tabs over a pager, and
 * a drawer with the app's pages. The article lists ask it, through instance, whether to refetch.
 */
public class MainActivity extends BaseActivity {

    public static MainActivity instance;

    Toolbar mToolbar;
    DrawerLayout mDrawerLayout;
    HackyViewPager mViewPager;
    TabLayout mTabLayout;
    RecyclerView mNavigationRecyclerView;
    Button mButtonLogin;
    Button mBtnPremium;
    AVLoadingIndicatorView mProgressBar;
    View mBrandView;
    NestedScrollView mScrollView;
    ImageButton mBtnInfo;
    ImageButton mBtnHoroscope;
    RelativeLayout container;
    ImageView mActionReward;

    private Unbinder unbinder;
    private boolean needsRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zb_main);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        unbinder.unbind();
        super.onDestroy();
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    void openSearchPage(View view) {
        openScreen("SearchActivity");
    }

    void openPdfPage(View view) {
        openScreen("PrintEditionActivity");
    }

    void openSettingsPage() {
        openScreen("SettingsActivity");
    }

    void openHoroscopePage() {
        openScreen("HoroscopeActivity");
    }

    void openTipOffPage() {
        openScreen("TipOffActivity");
    }

    /** The code names no address for the premium, product-info, subscribe and newsletter pages. */
    void openPremiumPage() {
    }

    void openProductInfoPage() {
    }

    void openRewardPage() {
        openWebPage(R.string.reward, "reward_nav_bar_button_url");
    }

    void openSubscribePage() {
    }

    void openNewsletterPage() {
    }

    /** Screens of this package are opened by name, so this screen starts without them. */
    private void openScreen(String activity) {
        startActivity(new Intent().setClassName(this, "com.zb.sph.app.activity." + activity));
    }

    /** Opens the remote-configured page of a drawer entry in the app's web view, when one is set. */
    private void openWebPage(int title, String urlKey) {
        String url = RemoteConfig.getInstance().getString(urlKey, null);
        if (TextUtils.isEmpty(url)) return;
        startActivity(new Intent().setClassName(this, "com.zb.sph.app.activity.WebViewActivity")
                .putExtra("title", getString(title)).putExtra("url", url));
    }
}
