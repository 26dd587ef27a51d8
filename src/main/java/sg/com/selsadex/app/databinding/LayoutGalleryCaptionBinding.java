package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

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
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_gallery_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryCaptionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // captionContainer is the root itself, cast after caption is found. With caption missing,
      // the error is a NullPointerException. With caption present and a root of another type, it
      // is a ClassCastException here.
      NestedScrollView captionContainer = (NestedScrollView) rootView;

      id = AppResources.id.copyright;
      AppCompatTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = AppResources.id.credit;
      AppCompatTextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // rootView and captionContainer are the same NestedScrollView.
      return new LayoutGalleryCaptionBinding((NestedScrollView) rootView, caption, captionContainer,
          copyright, credit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
