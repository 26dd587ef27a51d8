/*
 * Binds the article actions row, a LinearLayout holding a bookmark button and a share button. It
 * serves both as a standalone inflatable layout and as an included row that the video card binding
 * passes to bind. bind checks the two buttons in order and throws naming the first id not found.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.appbt.R;

public final class GambitContainerArticleActionsBinding implements ViewBinding {
  /**
   * The row's root; callers that include this layout reach it through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageButton imageViewBookmark;

  @NonNull
  public final GambitImageButton imageViewShare;

  /**
   * Assigns the root and both buttons as given, with no check that they belong to one another.
   */
  public GambitContainerArticleActionsBinding(@NonNull LinearLayout rootView,
      @NonNull GambitImageButton imageViewBookmark, @NonNull GambitImageButton imageViewShare) {
    this.rootView = rootView;
    this.imageViewBookmark = imageViewBookmark;
    this.imageViewShare = imageViewShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerArticleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerArticleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent only for layout params; a true attachToParent with a
    // null parent throws at the addView call.
    View root = inflater.inflate(R.layout.gambit_container_article_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerArticleActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewBookmark;
      GambitImageButton imageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      // The share id is read from a different R class than the bookmark id, so it must equal the
      // id in this layout for the lookup to succeed.
      id = sg.com.selsadex.composescreen.R.id.imageViewShare;
      GambitImageButton imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout, including the included row found by the video
      // card, or this cast fails.
      return new GambitContainerArticleActionsBinding((LinearLayout) rootView, imageViewBookmark,
          imageViewShare);
    }
    // Reached only after a break, so the id is the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
