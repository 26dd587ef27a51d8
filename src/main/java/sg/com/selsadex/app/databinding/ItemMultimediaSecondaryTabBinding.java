/*
 * Binds a secondary tab layout whose ConstraintLayout root must contain a tabLabel text view;
 * inflate hands the root to bind, which finds that view once and stores it with the root, or
 * throws naming the id when it is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemMultimediaSecondaryTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabLabel;

  public ItemMultimediaSecondaryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabLabel) {
    this.rootView = rootView;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaSecondaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultimediaSecondaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the attach branch below dereferences it, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_multimedia_secondary_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaSecondaryTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.tabLabel;
      // Declared as plain TextView, so any TextView subclass under this id is accepted by the
      // cast.
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // The root cast is unchecked; a top-level view other than ConstraintLayout throws
      // ClassCastException.
      return new ItemMultimediaSecondaryTabBinding((ConstraintLayout) rootView, tabLabel);
    }
    // Reached only by the break, so the message names tabLabel, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
