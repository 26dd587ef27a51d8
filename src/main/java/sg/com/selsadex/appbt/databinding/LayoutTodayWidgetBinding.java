/*
 * Ties the today widget layout, a RelativeLayout holding a line container, logo and refresh images
 * and a list, to typed fields. inflate builds the view tree and passes its root to bind, which
 * looks up each child by id and either returns a filled binding or throws, naming the first child
 * it could not find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class LayoutTodayWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLineWidget;

  @NonNull
  public final ImageView ivLogoWidget;

  @NonNull
  public final ImageView ivRefreshWidget;

  @NonNull
  public final ListView lvContentWidget;

  /**
   * Stores the views as given without checking them, so callers who want the id checks must go
   * through bind.
   */
  public LayoutTodayWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLineWidget, @NonNull ImageView ivLogoWidget,
      @NonNull ImageView ivRefreshWidget, @NonNull ListView lvContentWidget) {
    this.rootView = rootView;
    this.flLineWidget = flLineWidget;
    this.ivLogoWidget = ivLogoWidget;
    this.ivRefreshWidget = ivRefreshWidget;
    this.lvContentWidget = lvContentWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates the layout detached, with no parent and no attaching.
   */
  @NonNull
  public static LayoutTodayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view returned is the layout's own root; a parent, when
    // given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_today_widget, parent, false);
    // Attaching is done here instead, after inflation, so the same root goes on to bind either
    // way; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.flLineWidget;
      FrameLayout flLineWidget = ViewBindings.findChildViewById(rootView, id);
      if (flLineWidget == null) {
        break missingId;
      }

      id = R.id.ivLogoWidget;
      ImageView ivLogoWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWidget == null) {
        break missingId;
      }

      id = R.id.ivRefreshWidget;
      ImageView ivRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshWidget == null) {
        break missingId;
      }

      id = R.id.lvContentWidget;
      ListView lvContentWidget = ViewBindings.findChildViewById(rootView, id);
      if (lvContentWidget == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException before the binding is created.
      return new LayoutTodayWidgetBinding((RelativeLayout) rootView, flLineWidget, ivLogoWidget,
          ivRefreshWidget, lvContentWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
