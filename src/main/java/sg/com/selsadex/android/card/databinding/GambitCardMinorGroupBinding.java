/*
 * Builds a typed holder for the two MinorCardView children of the gambit_card_minor_group layout.
 * inflate adds the layout to the given parent and binds against that parent, so the parent is the
 * binding's root. bind finds the two cards by id, card1 first. It returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.MinorCardView;

public final class GambitCardMinorGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MinorCardView layoutContainerMinorCard1;

  @NonNull
  public final MinorCardView layoutContainerMinorCard2;

  public GambitCardMinorGroupBinding(@NonNull View rootView,
      @NonNull MinorCardView layoutContainerMinorCard1,
      @NonNull MinorCardView layoutContainerMinorCard2) {
    this.rootView = rootView;
    this.layoutContainerMinorCard1 = layoutContainerMinorCard1;
    this.layoutContainerMinorCard2 = layoutContainerMinorCard2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardMinorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added to it and then searched in it. A null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_minor_group, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardMinorGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutContainer_minor_card1;
      MinorCardView layoutContainerMinorCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerMinorCard1 == null) {
        break missingId;
      }

      id = R.id.layoutContainer_minor_card2;
      MinorCardView layoutContainerMinorCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerMinorCard2 == null) {
        break missingId;
      }

      return new GambitCardMinorGroupBinding(rootView, layoutContainerMinorCard1,
          layoutContainerMinorCard2);
    }
    // If card1 exists but card2 does not, id holds layoutContainer_minor_card2 here and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
