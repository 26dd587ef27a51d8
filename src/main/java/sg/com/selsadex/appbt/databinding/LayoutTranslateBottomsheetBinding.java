/*
 * Wraps the translation bottom sheet layout, a NestedScrollView with a close button, "from" and
 * "to" headers and texts, a show-more label, a top line and two guidelines. Callers either inflate
 * it, getting a detached or parent-attached tree, or bind an existing tree; both paths end in
 * bind, which fills all nine child fields or throws. The text fields mix plain TextView and
 * GambitTextView, and each lookup is assigned at its declared type, so the layout's children must
 * be of matching classes.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class LayoutTranslateBottomsheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitTextView textViewShowMore;

  @NonNull
  public final TextView textViewTranslateFromHeader;

  @NonNull
  public final TextView textViewTranslateFromText;

  @NonNull
  public final TextView textViewTranslateToHeader;

  @NonNull
  public final GambitTextView textViewTranslateToText;

  /**
   * Typed as a plain View, so a view of any class with the id topLine satisfies bind.
   */
  @NonNull
  public final View topLine;

  /**
   * Only stores the references; callers who build the binding directly skip the missing-view
   * checks that bind performs.
   */
  public LayoutTranslateBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonClose, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull GambitTextView textViewShowMore, @NonNull TextView textViewTranslateFromHeader,
      @NonNull TextView textViewTranslateFromText, @NonNull TextView textViewTranslateToHeader,
      @NonNull GambitTextView textViewTranslateToText, @NonNull View topLine) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textViewShowMore = textViewShowMore;
    this.textViewTranslateFromHeader = textViewTranslateFromHeader;
    this.textViewTranslateFromText = textViewTranslateFromText;
    this.textViewTranslateToHeader = textViewTranslateToHeader;
    this.textViewTranslateToText = textViewTranslateToText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the flag below alone decides attaching; a non-null parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_translate_bottomsheet, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateBottomsheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Declared as GambitTextView, while the neighbouring headers are plain TextView; a view with
      // this id of another class fails the assignment with ClassCastException instead of taking
      // the missing-id path.
      id = R.id.textViewShowMore;
      GambitTextView textViewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMore == null) {
        break missingId;
      }

      id = R.id.textViewTranslateFromHeader;
      TextView textViewTranslateFromHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslateFromHeader == null) {
        break missingId;
      }

      id = R.id.textViewTranslateFromText;
      TextView textViewTranslateFromText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslateFromText == null) {
        break missingId;
      }

      id = R.id.textViewTranslateToHeader;
      TextView textViewTranslateToHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslateToHeader == null) {
        break missingId;
      }

      id = R.id.textViewTranslateToText;
      GambitTextView textViewTranslateToText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslateToText == null) {
        break missingId;
      }

      id = R.id.topLine;
      // Because the type is View, this lookup can fail only when the view is absent, never because
      // of its class.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all nine children are present; the root must be a NestedScrollView or
      // the cast throws ClassCastException.
      return new LayoutTranslateBottomsheetBinding((NestedScrollView) rootView, buttonClose,
          guidelineEnd, guidelineStart, textViewShowMore, textViewTranslateFromHeader,
          textViewTranslateFromText, textViewTranslateToHeader, textViewTranslateToText, topLine);
    }
    // If buttonClose is absent, nothing else is checked: id stays R.id.buttonClose, the first id
    // tried, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
