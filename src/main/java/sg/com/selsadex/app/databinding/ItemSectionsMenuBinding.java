/*
 * Binds a section menu row on a ConstraintLayout root with an image and a title text. It uses the
 * same id names as ItemSectionsBookmarkBinding but inflates the item_sections_menu resource. bind
 * finds imageView, then textViewTitle, and throws naming the first id absent; otherwise the
 * constructor stores both references with the root.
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

public final class ItemSectionsMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GambitTextView textViewTitle;

  public ItemSectionsMenuBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attaching is done below
    // and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_sections_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemSectionsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup comes first, so if both views are absent the exception names imageView.
      id = AppResources.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitle;
      // Assigning the generic result casts it, so a non-GambitTextView under this id throws
      // ClassCastException.
      GambitTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The unchecked root cast requires a ConstraintLayout at the top of the layout.
      return new ItemSectionsMenuBinding((ConstraintLayout) rootView, imageView, textViewTitle);
    }
    // Only a break leads here, so id is still the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
