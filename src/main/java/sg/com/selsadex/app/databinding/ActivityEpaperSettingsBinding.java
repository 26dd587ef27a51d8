/*
 * Holds typed references to five child views of the activity_epaper_settings layout, whose root is
 * a CoordinatorLayout. Callers either inflate, which builds the tree from the layout resource, or
 * pass an already inflated root to bind. Both end in bind, which looks each child up in
 * declaration order. The binding is built only when every child is present, and a missing one ends
 * in an exception naming its resource.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityEpaperSettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final RecyclerView epaperSettingsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitleTxt;

  /**
   * Takes views that have already been found and only assigns them, so a binding built here
   * directly is only as complete as its arguments.
   */
  public ActivityEpaperSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull ComposeView dialogComposeView,
      @NonNull RecyclerView epaperSettingsRecyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitleTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dialogComposeView = dialogComposeView;
    this.epaperSettingsRecyclerView = epaperSettingsRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTxt = toolbarTitleTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment is left to the next
    // step so that bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(AppResources.layout.activity_epaper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both appBar and toolbar are absent, the error names
      // appBar because it is tried first.
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = AppResources.id.epaperSettingsRecyclerView;
      RecyclerView epaperSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epaperSettingsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.toolbarTitleTxt;
      AppCompatTextView toolbarTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTxt == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast to succeed; a root of another type
      // throws ClassCastException, not the missing-view error.
      return new ActivityEpaperSettingsBinding((CoordinatorLayout) rootView, appBar,
          dialogComposeView, epaperSettingsRecyclerView, toolbar, toolbarTitleTxt);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
