/*
 * Binds the section footer layout's views to final fields, with the arrow and title required and
 * the guidelines and top line optional. inflate places the layout's views into the given parent
 * and binds that parent. bind throws a NullPointerException naming the first required id it cannot
 * find.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * The view binding is a replacement of findViewById().
 * Instead of use this
 *
 * TextView textView = view.findViewById(R.id.test_view); 
 *
 * We can use this.
 *
 * GambitCardSectionFooterBinding binding = GambitCardSectionFooterBinding.bind(view);
 *      binding.arrowRight;
 */
public final class GambitCardSectionFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitImageView arrowRight;

  /**
   * Optional, as are guidelineStart and lineTop: bind stores null when the layout has no such
   * view, so check before use.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final View lineTop;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Stores the views as given; only bind checks that the arrow and title exist.
   */
  public GambitCardSectionFooterBinding(@NonNull View rootView,
      @NonNull GambitImageView arrowRight, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineStart, @Nullable View lineTop, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lineTop = lineTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind then searches and keeps as root.
    inflater.inflate(R.layout.gambit_card_section_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardSectionFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // No null check here or for the next two lookups, so their absence never stops binding.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new GambitCardSectionFooterBinding(rootView, arrowRight, guidelineEnd, guidelineStart,
          lineTop, txtTitle);
    }
    // If, say, arrowRight is missing, the break comes right after its lookup and the message ends
    // with a resource name ending in id/arrowRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
