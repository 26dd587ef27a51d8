/*
 * Turns the epaper settings layout into a typed object that holds its views. inflate creates the
 * view tree, and bind finds five required descendants: the app bar, a compose view, a recycler
 * view, a toolbar and the toolbar's title text. The constructor keeps them alongside the
 * CoordinatorLayout root. The ids come from several generated resource classes, and each one must
 * name a view inside the inflated layout for binding to succeed.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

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
    // Creates a detached binding; the caller places getRoot(), for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without the inflater attaching the view.
    // The attachToParent branch below adds it exactly once. That branch needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_epaper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // The lookups run in field order, so when several views are absent, the error names only the
    // earliest one in this sequence. For example, a missing app bar hides a missing toolbar,
    // because the toolbar lookup is never reached.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = R.id.epaperSettingsRecyclerView;
      RecyclerView epaperSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epaperSettingsRecyclerView == null) {
        break missingId;
      }

      // This id is checked only against the views of this layout, so it works as long as the
      // layout's toolbar carries that same id.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.toolbarTitleTxt;
      AppCompatTextView toolbarTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTxt == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views. The cast then needs the layout
      // root to be a CoordinatorLayout, or it throws a ClassCastException.
      return new ActivityEpaperSettingsBinding((CoordinatorLayout) rootView, appBar,
          dialogComposeView, epaperSettingsRecyclerView, toolbar, toolbarTitleTxt);
    }
    // getResourceName turns the numeric id left by the last assignment into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
