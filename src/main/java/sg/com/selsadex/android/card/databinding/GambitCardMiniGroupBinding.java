/*
 * Builds a typed holder for the three MiniCardView children of the gambit_card_mini_group layout.
 * inflate adds the layout's views straight into the given parent and then passes that parent to
 * bind, so the parent becomes the binding's root. bind looks each child up by id in a fixed order.
 * It returns a binding holding all three, or throws a NullPointerException naming the first id it
 * could not find.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.MiniCardView;

public final class GambitCardMiniGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MiniCardView layoutContainerMiniCard1;

  @NonNull
  public final MiniCardView layoutContainerMiniCard2;

  @NonNull
  public final MiniCardView layoutContainerMiniCard3;

  public GambitCardMiniGroupBinding(@NonNull View rootView,
      @NonNull MiniCardView layoutContainerMiniCard1, @NonNull MiniCardView layoutContainerMiniCard2,
      @NonNull MiniCardView layoutContainerMiniCard3) {
    this.rootView = rootView;
    this.layoutContainerMiniCard1 = layoutContainerMiniCard1;
    this.layoutContainerMiniCard2 = layoutContainerMiniCard2;
    this.layoutContainerMiniCard3 = layoutContainerMiniCard3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardMiniGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to the parent and bind then searches that
    // parent, so without a parent there is nothing to bind. The check throws with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_mini_group, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardMiniGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutContainer_mini_card1;
      MiniCardView layoutContainerMiniCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerMiniCard1 == null) {
        break missingId;
      }

      id = R.id.layoutContainer_mini_card2;
      MiniCardView layoutContainerMiniCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerMiniCard2 == null) {
        break missingId;
      }

      id = R.id.layoutContainer_mini_card3;
      MiniCardView layoutContainerMiniCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerMiniCard3 == null) {
        break missingId;
      }

      return new GambitCardMiniGroupBinding(rootView, layoutContainerMiniCard1,
          layoutContainerMiniCard2, layoutContainerMiniCard3);
    }
    // Example: if card1 and card2 are found but card3 is not, id still holds
    // layoutContainer_mini_card3 and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
