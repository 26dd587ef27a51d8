/*
 * Binds the home view-pager toolbar layout to typed fields: an app bar holding search and
 * subscribe buttons, two image views and a toolbar. inflate builds the hierarchy and passes the
 * root to bind. bind requires five children by id and reports the first absent one through a
 * NullPointerException naming it. appBar is the root itself, so appBar and getRoot return the same
 * object.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import sg.com.selsadex.app.R;

/**
 * ViewBinding for toolbar_home_viewpager.xml
 */
public final class ToolbarHomeViewpagerBinding implements ViewBinding {
  public final AppBarLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root, cast to AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final AppCompatImageView imgReaderClubEntryPoint;

  @NonNull
  public final AppCompatImageView imgToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarHomeViewpagerBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton btnSearch,
      @NonNull Button btnSubscribe, @NonNull AppCompatImageView imgReaderClubEntryPoint,
      @NonNull AppCompatImageView imgToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.btnSubscribe = btnSubscribe;
    this.imgReaderClubEntryPoint = imgReaderClubEntryPoint;
    this.imgToolbarTitle = imgToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_home_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing;
    // the root itself is the app bar.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not an AppBarLayout throws
      // ClassCastException here instead of the missing-view exception.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.imgReaderClubEntryPoint;
      AppCompatImageView imgReaderClubEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgReaderClubEntryPoint == null) {
        break missingId;
      }

      id = R.id.imgToolbarTitle;
      AppCompatImageView imgToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarTitle == null) {
        break missingId;
      }

      // Checked last. If only the toolbar is absent, the four earlier lookups succeed and the
      // message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and appBar are passed as the same object, once from each cast.
      return new ToolbarHomeViewpagerBinding((AppBarLayout) rootView, appBar, btnSearch, btnSubscribe,
          imgReaderClubEntryPoint, imgToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
