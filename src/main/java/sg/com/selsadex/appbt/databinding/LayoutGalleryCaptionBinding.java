package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class LayoutGalleryCaptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final NestedScrollView captionContainer;

  @NonNull
  public final AppCompatTextView copyright;

  @NonNull
  public final AppCompatTextView credit;

  public LayoutGalleryCaptionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView caption, @NonNull NestedScrollView captionContainer,
      @NonNull AppCompatTextView copyright, @NonNull AppCompatTextView credit) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.copyright = copyright;
    this.credit = credit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.layout_gallery_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryCaptionBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The container is the root cast to NestedScrollView, not a looked-up child.
      // captionContainer and rootView are the same object, and the container can never be reported
      // as missing.
      NestedScrollView captionContainer = (NestedScrollView) rootView;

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

      // All three text views were found, so every field of the returned binding is set.
      return new LayoutGalleryCaptionBinding((NestedScrollView) rootView, caption,
          captionContainer, copyright, credit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
