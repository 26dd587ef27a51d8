package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.VideoCardView;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final NestedScrollView captionContainer;

  @NonNull
  public final AppCompatTextView copyright;

  @NonNull
  public final AppCompatTextView credit;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final VideoCardView videoContainer;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView caption, @NonNull NestedScrollView captionContainer,
      @NonNull AppCompatTextView copyright, @NonNull AppCompatTextView credit,
      @NonNull PhotoView image, @NonNull VideoCardView videoContainer) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.copyright = copyright;
    this.credit = credit;
    this.image = image;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from sg.com.selsadex.appbt.R, while most view ids come from
    // com.zb.sph.zaobaosingapore.R.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_gallery, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so the views after a missing one are never searched.
      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.captionContainer;
      NestedScrollView captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = R.id.copyright;
      AppCompatTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.credit;
      AppCompatTextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // Only this id comes from sg.com.selsadex.R. The lookup uses that value as is.
      id = sg.com.selsadex.R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // The video container is required as well, so the layout must contain both it and the image
      // for bind to succeed.
      VideoCardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to ConstraintLayout here.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, caption, captionContainer,
          copyright, credit, image, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
