/*
 * Binds a bookmark section row whose ConstraintLayout root holds an image and a title text. It
 * looks up the same id names, imageView and textViewTitle, as ItemSectionsMenuBinding, but
 * inflates its own layout resource. bind resolves the image first and the title second and stops
 * at the first one absent; the constructor only stores the references.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ItemSectionsBookmarkBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GambitTextView textViewTitle;

  public ItemSectionsBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull GambitTextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionsBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionsBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a null parent with attachToParent true fails on the
    // addView call below.
    View root = inflater.inflate(AppResources.layout.item_sections_bookmark, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemSectionsBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the image is looked up first, a layout missing both children reports imageView.
      id = AppResources.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitle;
      // The generic result is cast to GambitTextView on assignment; a different view type under
      // this id throws ClassCastException.
      GambitTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since the cast is unchecked.
      return new ItemSectionsBookmarkBinding((ConstraintLayout) rootView, imageView, textViewTitle);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
