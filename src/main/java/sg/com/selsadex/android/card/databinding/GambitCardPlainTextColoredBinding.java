/*
 * Binds the gambit_card_plain_text_colored layout, which exposes a single GambitTextView named
 * cardText. inflate adds the layout into the given parent and binds that parent, making it the
 * root. bind returns the binding once cardText is found. Otherwise it throws a
 * NullPointerException naming R.id.cardText, the only id it checks.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardPlainTextColoredBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitTextView cardText;

  public GambitCardPlainTextColoredBinding(@NonNull View rootView,
      @NonNull GambitTextView cardText) {
    this.rootView = rootView;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardPlainTextColoredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached to it and then looked up under it. A
    // null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_plain_text_colored, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardPlainTextColoredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cardText;
      GambitTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      return new GambitCardPlainTextColoredBinding(rootView, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
