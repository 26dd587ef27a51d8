/*
 * Connects MainActivity's view fields and click handlers to views found by id inside the source
 * view, and later undoes both. The constructor looks up each view, casts it when the target field
 * has a specific type, and gives each clickable view a DebouncingOnClickListener that calls a
 * method on target. Each clickable view is also kept in a private field, so unbind() can remove
 * its listener later. The constructor must run before unbind(), and unbind() works only once.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null value is how unbind() knows
   * the bindings are already gone.
   */
  private MainActivity target;

  /**
   * These hold every view that received a click listener, including views with no field on target
   * such as tv_subscribe, so unbind() can still reach them to remove their listeners.
   */
  private View viewBtnPremium;

  private View viewBtnInfo;

  private View viewBtnHoroscope;

  private View viewActionReward;

  private View viewTvSubscribe;

  private View viewTvNewsletter;

  private View viewBtnTipOff;

  private View viewBtnSearch;

  private View viewActionSearch;

  private View viewBtnPdf;

  private View viewActionPdf;

  private View viewBtnSettings;

  private View viewActionHamburger;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not under source or the view has another type, so a
    // missing view fails here instead of leaving a null field; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.nav_recycler_view, "field 'mNavigationRecyclerView'", RecyclerView.class);
    target.mButtonLogin = Utils
        .findRequiredViewAsType(source, R.id.btn_user, "field 'mButtonLogin'", Button.class);
    // The raw view is fetched once and used three ways: cast into the target field, kept for
    // unbind(), and given the click listener.
    view = Utils
        .findRequiredView(source, R.id.btn_premium, "field 'mBtnPremium' and method 'openPremiumPage'");
    target.mBtnPremium = Utils.castView(view, R.id.btn_premium, "field 'mBtnPremium'", Button.class);
    viewBtnPremium = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap opens the premium
    // page once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPremiumPage();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    // No type is given, so mBrandView receives the view as a plain View with no cast check.
    target.mBrandView = Utils.findRequiredView(source, R.id.brand_layout, "field 'mBrandView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'mBtnInfo' and method 'openProductInfoPage'");
    target.mBtnInfo = Utils.castView(view, R.id.btn_info, "field 'mBtnInfo'", ImageButton.class);
    viewBtnInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openProductInfoPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_horoscope, "field 'mBtnHoroscope' and method 'openHoroscopePage'");
    target.mBtnHoroscope = Utils.castView(view, R.id.btn_horoscope, "field 'mBtnHoroscope'", ImageButton.class);
    viewBtnHoroscope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHoroscopePage();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_reward, "field 'mActionReward' and method 'openRewardPage'");
    target.mActionReward = Utils.castView(view, R.id.action_reward, "field 'mActionReward'", ImageView.class);
    viewActionReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRewardPage();
      }
    });
    // Only a click handler is bound here; target has no field for this view, so viewTvSubscribe is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'openSubscribePage'");
    viewTvSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSubscribePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsletter, "method 'openNewsletterPage'");
    viewTvNewsletter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsletterPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip_off, "method 'openTipOffPage'");
    viewBtnTipOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTipOffPage();
      }
    });
    // btn_search and action_search both call openSearchPage, and each passes the view that was
    // clicked.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'openSearchPage'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSearchPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_search, "method 'openSearchPage'");
    viewActionSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSearchPage(v);
      }
    });
    // btn_pdf and action_pdf share openPdfPage in the same way, each passing the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_pdf, "method 'openPdfPage'");
    viewBtnPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPdfPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_pdf, "method 'openPdfPage'");
    viewActionPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPdfPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'openSettingsPage'");
    viewBtnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSettingsPage();
      }
    });
    // The hamburger action only forwards to toggleDrawer on the target; the drawer itself is the
    // mDrawerLayout field bound above.
    view = Utils.findRequiredView(source, R.id.action_hamburger, "method 'toggleDrawer'");
    viewActionHamburger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before anything else makes a second unbind() call
    // hit the exception rather than touch already-cleared views.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mNavigationRecyclerView = null;
    target.mButtonLogin = null;
    target.mBtnPremium = null;
    target.mProgressBar = null;
    target.mBrandView = null;
    target.mScrollView = null;
    target.mBtnInfo = null;
    target.mBtnHoroscope = null;
    target.container = null;
    target.mActionReward = null;

    // Each listener is removed before its holder is nulled; the order matters because the holder
    // is the only way to reach views that have no target field.
    viewBtnPremium.setOnClickListener(null);
    viewBtnPremium = null;
    viewBtnInfo.setOnClickListener(null);
    viewBtnInfo = null;
    viewBtnHoroscope.setOnClickListener(null);
    viewBtnHoroscope = null;
    viewActionReward.setOnClickListener(null);
    viewActionReward = null;
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
    viewTvNewsletter.setOnClickListener(null);
    viewTvNewsletter = null;
    viewBtnTipOff.setOnClickListener(null);
    viewBtnTipOff = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewActionSearch.setOnClickListener(null);
    viewActionSearch = null;
    viewBtnPdf.setOnClickListener(null);
    viewBtnPdf = null;
    viewActionPdf.setOnClickListener(null);
    viewActionPdf = null;
    viewBtnSettings.setOnClickListener(null);
    viewBtnSettings = null;
    viewActionHamburger.setOnClickListener(null);
    viewActionHamburger = null;
  }
}
