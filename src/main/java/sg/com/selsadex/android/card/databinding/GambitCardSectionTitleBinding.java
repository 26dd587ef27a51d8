/*
 * Binds a section title's arrow image and title text, with the caller's container itself serving
 * as the root. inflate puts the layout's content into the given parent and then runs bind on that
 * parent, so the lookups search the parent's descendants. bind can also be called directly on a
 * view that already contains both children.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardSectionTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitCardSectionTitleBinding(@NonNull View rootView,
      @NonNull GambitImageView arrowRight, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // No cast is made, so any View holding both children under these ids can serve as the root.
      return new GambitCardSectionTitleBinding(rootView, arrowRight, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent must be non-null because the layout is inflated into it and the parent, not a new
   * view, becomes the binding root; a null parent throws at once with the message "parent".
   */
  @NonNull
  public static GambitCardSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_section_title, parent);
    return bind(parent);
  }
}
