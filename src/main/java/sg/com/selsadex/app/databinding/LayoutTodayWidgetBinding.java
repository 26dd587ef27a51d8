/*
 * Gives typed access to the layout_today_widget resource, whose RelativeLayout root holds a
 * FrameLayout, two ImageViews and a ListView. The inflate overloads create the tree and pass it to
 * bind. bind finds the four children by id in field order and builds the binding. If any child is
 * missing, it throws a NullPointerException with that view's resource name instead.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_today_widget
 */
public final class LayoutTodayWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flLineWidget;

  @NonNull
  public final ImageView ivLogoWidget;

  @NonNull
  public final ImageView ivRefreshWidget;

  @NonNull
  public final ListView lvContentWidget;

  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  public final RelativeLayout root;

  /**
   * Inflate method for view AppResources.layout.layout_today_widget.
   */
  @NonNull
  public static LayoutTodayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_today_widget.
   */
  @NonNull
  public static LayoutTodayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view joins parent through the addView call
    // below, and only when attachToParent is true.
    View view = inflater.inflate(AppResources.layout.layout_today_widget, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  public LayoutTodayWidgetBinding(RelativeLayout root, FrameLayout flLineWidget,
      ImageView ivLogoWidget, ImageView ivRefreshWidget, ListView lvContentWidget) {
    this.root = root;
    this.flLineWidget = flLineWidget;
    this.ivLogoWidget = ivLogoWidget;
    this.ivRefreshWidget = ivRefreshWidget;
    this.lvContentWidget = lvContentWidget;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_today_widget.
   */
  @NonNull
  public static LayoutTodayWidgetBinding bind(@NonNull View view) {
    // Holds the id currently being looked up, so that after a break it names the first missing
    // view; if lvContentWidget alone is absent, the three earlier lookups succeed and the message
    // names lvContentWidget.
    int id;
    missingId: {
      id = AppResources.id.flLineWidget;
      FrameLayout flLineWidget = ViewBindings.findChildViewById(view, id);
      if (flLineWidget == null) {
        break missingId;
      }

      id = AppResources.id.ivLogoWidget;
      ImageView ivLogoWidget = ViewBindings.findChildViewById(view, id);
      if (ivLogoWidget == null) {
        break missingId;
      }

      id = AppResources.id.ivRefreshWidget;
      ImageView ivRefreshWidget = ViewBindings.findChildViewById(view, id);
      if (ivRefreshWidget == null) {
        break missingId;
      }

      id = AppResources.id.lvContentWidget;
      ListView lvContentWidget = ViewBindings.findChildViewById(view, id);
      if (lvContentWidget == null) {
        break missingId;
      }

      // The constructor is reached only when all four lookups returned non-null views; the cast
      // fails with ClassCastException for a root of another type.
      return new LayoutTodayWidgetBinding((RelativeLayout) view, flLineWidget, ivLogoWidget,
          ivRefreshWidget, lvContentWidget);
    }
    // Converts the remembered id into its resource name before throwing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
