/*
 * Binds an expandable section row on a CardView root with collapse and expand icons, a section
 * icon and a name label. inflate passes the inflated root to bind, which looks up the four
 * children in a fixed order and stops at the first one absent. The exception names that id; on
 * success the constructor stores all four references with the root, and callers then drive them
 * through the public fields.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ItemMoreSectionBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final GambitImageView imageViewCollapse;

  @NonNull
  public final GambitImageView imageViewExpand;

  @NonNull
  public final GambitImageView imageViewIcon;

  @NonNull
  public final GambitTextView txtViewSectionName;

  public ItemMoreSectionBinding(@NonNull CardView rootView,
      @NonNull GambitImageView imageViewCollapse, @NonNull GambitImageView imageViewExpand,
      @NonNull GambitImageView imageViewIcon, @NonNull GambitTextView txtViewSectionName) {
    this.rootView = rootView;
    this.imageViewCollapse = imageViewCollapse;
    this.imageViewExpand = imageViewExpand;
    this.imageViewIcon = imageViewIcon;
    this.txtViewSectionName = txtViewSectionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params during inflation; attaching is done below and dereferences
    // parent, so a null parent is only valid with attachToParent false.
    View root = inflater.inflate(AppResources.layout.item_more_section, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemMoreSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run collapse, expand, icon, name; if, say, both the expand and icon views
      // are absent, the search stops at expand and only that id is reported.
      id = AppResources.id.imageViewCollapse;
      GambitImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse == null) {
        break missingId;
      }

      id = AppResources.id.imageViewExpand;
      // Each assignment casts the generic result, so a view of the wrong type under one of these
      // ids throws ClassCastException instead of reaching the throw below.
      GambitImageView imageViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpand == null) {
        break missingId;
      }

      id = AppResources.id.imageViewIcon;
      GambitImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = AppResources.id.txtViewSectionName;
      // The name label is the last requirement; once it is found, no path to the throw remains.
      GambitTextView txtViewSectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSectionName == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top-level view must be a CardView.
      return new ItemMoreSectionBinding((CardView) rootView, imageViewCollapse, imageViewExpand,
          imageViewIcon, txtViewSectionName);
    }
    // id keeps the value from the failed lookup, so the resource name in the message matches the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
