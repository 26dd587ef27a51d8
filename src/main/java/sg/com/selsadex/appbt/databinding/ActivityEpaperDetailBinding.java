/*
 * Turns the epaper detail layout into a typed object that holds its views. inflate builds the view
 * tree, and bind then finds the app bar, the back and share buttons and the title text by id. The
 * constructor stores those views together with the CoordinatorLayout root. A binding is created
 * only when every lookup succeeds; otherwise bind throws, so callers never get a binding with a
 * null field.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityEpaperDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final TextView txtTitle;

  /**
   * All fields are final and assigned once here, so a binding always refers to the same views of
   * one inflated tree.
   */
  public ActivityEpaperDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBarLayout, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnShare, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so the addView below is the only place where
    // attaching happens, while a non-null parent still supplies layout params. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_epaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      SphAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ActivityEpaperDetailBinding((CoordinatorLayout) rootView, appBarLayout, btnBack,
          btnShare, txtTitle);
    }
    // Control reaches this point only through a break, so id holds the first id whose lookup
    // returned null. For example, if only the share button is absent, id still holds btnShare's id
    // and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
