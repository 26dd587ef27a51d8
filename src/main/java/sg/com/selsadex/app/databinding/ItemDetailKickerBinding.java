/*
 * Binds a ConstraintLayout row that must contain a kickerLabel text view: inflate builds the
 * layout and passes the root to bind, which finds the label once and stores it next to the root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemDetailKickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView kickerLabel;

  public ItemDetailKickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView kickerLabel) {
    this.rootView = rootView;
    this.kickerLabel = kickerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailKickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailKickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(AppResources.layout.item_detail_kicker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemDetailKickerBinding bind(@NonNull View rootView) {
    // id tracks the resource being looked up, so the code after the labelled block can name the
    // view that was absent.
    int id;
    missingId: {
      id = AppResources.id.kickerLabel;
      View kickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (kickerLabel == null) {
        break missingId;
      }

      // The root is cast unchecked, so a top-level view other than ConstraintLayout throws
      // ClassCastException.
      return new ItemDetailKickerBinding((ConstraintLayout) rootView, (AppCompatTextView) kickerLabel);
    }
    // Reached only by the break above; the name comes back in package:type/entry form, so the
    // message ends in id/kickerLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
