/*
 * Wires PrintEditionActivity's view fields and click handlers from a root view, and tears them
 * down again. The constructor looks up each required view by id and assigns it to the activity's
 * field. The four clickable views get debounced listeners that call the matching activity method,
 * and they are also kept here so unbind can detach those listeners. unbind clears the activity's
 * fields and listeners, and can succeed only once.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jayfang.dropdownmenu.DropDownMenu;
import com.wang.avi.AVLoadingIndicatorView;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

public class PrintEditionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PrintEditionActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * have been nulled.
   */
  private View viewActionSearch;

  private View viewActionPdf;

  private View viewActionCalendar;

  private View viewHelpScreenOverlay;

  public PrintEditionActivity_ViewBinding(final PrintEditionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup uses the quoted text to name the field in the error raised when the
    // view is missing or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mMenu'", DropDownMenu.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // This id comes from a different package's R class than the other ids.
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_search, "field 'mBtnSearch' and method 'openSearchPage'");
    target.mBtnSearch = Utils.castView(view, R.id.action_search, "field 'mBtnSearch'", ImageView.class);
    viewActionSearch = view;
    // The debouncing listener guards against repeated rapid clicks, so a quick double tap opens
    // the search page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_pdf, "field 'mBtnPdf' and method 'openPdfCoverPageActivity'");
    target.mBtnPdf = Utils.castView(view, R.id.action_pdf, "field 'mBtnPdf'", ImageView.class);
    viewActionPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPdfCoverPageActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_calendar, "field 'mBtnCalendar' and method 'onClickCalendar'");
    target.mBtnCalendar = Utils.castView(view, R.id.action_calendar, "field 'mBtnCalendar'", ImageView.class);
    viewActionCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpscreen_overlay, "field 'mHelpScreenOverlay' and method 'onClickHelpScreen'");
    // The overlay is kept as a plain View, so no cast is needed.
    target.mHelpScreenOverlay = view;
    viewHelpScreenOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpScreen();
      }
    });
  }

  @Override
  public void unbind() {
    PrintEditionActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMenu = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mProgressBar = null;
    target.mToolbarTitle = null;
    target.mBtnSearch = null;
    target.mBtnPdf = null;
    target.mBtnCalendar = null;
    target.mHelpScreenOverlay = null;

    // Detaching the listeners stops these views from holding references to the activity.
    viewActionSearch.setOnClickListener(null);
    viewActionSearch = null;
    viewActionPdf.setOnClickListener(null);
    viewActionPdf = null;
    viewActionCalendar.setOnClickListener(null);
    viewActionCalendar = null;
    viewHelpScreenOverlay.setOnClickListener(null);
    viewHelpScreenOverlay = null;
  }
}
