/*
 * Binds an article actions bar whose LinearLayout root holds bookmark and share image buttons.
 * Either inflate overload creates a fresh view tree and passes it to bind. bind checks the
 * bookmark button, then the share button, and throws a NullPointerException naming the first
 * missing id; the constructor just keeps the references.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;

public final class GambitContainerArticleActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageButton imageViewBookmark;

  @NonNull
  public final GambitImageButton imageViewShare;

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

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params; when
   * attachToParent is true the view is added by addView, which needs a non-null parent.
   */
  @NonNull
  public static GambitContainerArticleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gambit_container_article_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerArticleActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bookmark button is checked first, so when both buttons are missing only
      // imageViewBookmark appears in the message.
      id = R.id.imageViewBookmark;
      GambitImageButton imageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      GambitImageButton imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new GambitContainerArticleActionsBinding((LinearLayout) rootView, imageViewBookmark,
          imageViewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
