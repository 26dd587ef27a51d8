/*
 * Gives typed access to a section title variant whose ConstraintLayout root holds a right arrow
 * image, a title text and a line break view. The inflate overloads create the tree and route it
 * through bind. bind checks the three children in the order arrowRight, txtTitle, viewLineBreak
 * and reports the first one it cannot find by its resource name.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardSectionTitleBtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewLineBreak;

  public GambitCardSectionTitleBtBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitImageView arrowRight, @NonNull GambitTextView txtTitle,
      @NonNull View viewLineBreak) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.txtTitle = txtTitle;
    this.viewLineBreak = viewLineBreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardSectionTitleBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the parent only contributes layout params, and
   * attachment happens through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static GambitCardSectionTitleBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gambit_card_section_title_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardSectionTitleBtBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and falls through to the exception with id
    // still naming the view that failed; e.g. if both txtTitle and viewLineBreak are missing, only
    // txtTitle is reported because its check runs first.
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

      id = R.id.viewLineBreak;
      View viewLineBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBreak == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GambitCardSectionTitleBtBinding((ConstraintLayout) rootView, arrowRight, txtTitle,
          viewLineBreak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
