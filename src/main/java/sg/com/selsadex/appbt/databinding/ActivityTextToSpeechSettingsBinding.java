/*
 * Gives typed access to the app bar, list, toolbar and title text of the text-to-speech settings
 * layout. inflate builds the view tree from the layout resource, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the four views in a fixed order and returns a binding
 * only when all of them are present, so every field of a returned instance is non-null.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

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
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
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
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand, so parent only lends layout
   * parameters unless attachToParent is true; a null parent with attachToParent true makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityTextToSpeechSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_text_to_speech_settings,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToSpeechSettingsBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is named in the exception.
    int id;
    // Each failed lookup leaves id holding the id just tried: if appBar and recyclerView are found
    // but toolbar is not, the exception names the toolbar resource and toolbarTitleTxt is never
    // searched.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // rootView itself must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityTextToSpeechSettingsBinding((CoordinatorLayout) rootView, appBar,
          recyclerView, toolbar, toolbarTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
