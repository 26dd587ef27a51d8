/*
 * Binds the gallery page layout: inflate builds fragment_gallery, and bind locates a caption text
 * view, its LinearLayout container and a PhotoView image by id, then returns them with the
 * ConstraintLayout root. A missing child stops binding at the first absent id, which is reported
 * by resource name.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import sg.com.selsadex.app.AppResources;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final LinearLayout captionContainer;

  @NonNull
  public final PhotoView image;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView caption, @NonNull LinearLayout captionContainer,
      @NonNull PhotoView image) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent still shapes the layout params; the view joins the
    // parent only through addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order caption, captionContainer, image decides which id is reported; with caption and
      // image both absent, only caption appears in the error.
      id = AppResources.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = AppResources.id.captionContainer;
      LinearLayout captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = AppResources.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // All three views were found; the cast additionally needs the root to be a ConstraintLayout,
      // or a ClassCastException replaces the missing-view error.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, caption, captionContainer,
          image);
    }
    // id holds the lookup that failed; its resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
