/*
 * Binds the gambit_container_article_actions layout, whose root is a LinearLayout, to two
 * GambitImageButton fields. inflate creates the tree and passes it to bind. bind finds both
 * buttons by ID and throws a NullPointerException naming the first one missing.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.app.AppResources;

public final class GambitContainerArticleActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageButton imageViewBookmark;

  @NonNull
  public final GambitImageButton imageViewShare;

  /**
   * Only stores its arguments and does no null checks, so the non-null guarantee rests on bind.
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
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.gambit_container_article_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerArticleActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With both buttons missing, the break at imageViewBookmark fires first, so the error names
    // that ID.
    missingId: {
      id = AppResources.id.imageViewBookmark;
      GambitImageButton imageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      id = AppResources.id.imageViewShare;
      GambitImageButton imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here,
      // after both lookups pass.
      return new GambitContainerArticleActionsBinding((LinearLayout) rootView, imageViewBookmark,
          imageViewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
