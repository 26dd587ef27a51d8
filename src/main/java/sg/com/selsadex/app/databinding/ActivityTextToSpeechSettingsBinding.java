/*
 * Holds typed references to four child views of the activity_text_to_speech_settings layout,
 * rooted in a CoordinatorLayout: an app bar, a RecyclerView, a toolbar and its title text. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves the children one at a
 * time in declaration order. It returns a binding only when all four are found, and otherwise
 * throws naming the first absent ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityTextToSpeechSettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitleTxt;

  /**
   * Only assigns the views it is given; bind is the path that guarantees none of them is missing.
   */
  public ActivityTextToSpeechSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitleTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTxt = toolbarTitleTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToSpeechSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToSpeechSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout's own root; attaching is done separately and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_text_to_speech_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToSpeechSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump to the error path, with id left at the
    // failed ID.
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // This cast requires the root to be a CoordinatorLayout, or it throws ClassCastException.
      return new ActivityTextToSpeechSettingsBinding((CoordinatorLayout) rootView, appBar,
          recyclerView, toolbar, toolbarTitleTxt);
    }
    // For example, a missing toolbar, after appBar and recyclerView were found, is reported by its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
