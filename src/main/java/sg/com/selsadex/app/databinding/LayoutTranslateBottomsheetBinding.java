/*
 * Gives typed access to the layout_translate_bottomsheet resource, whose root is a
 * NestedScrollView. The layout holds a close button, two guidelines, headers and texts for the
 * from and to sides, a show-more label and a top line view. The inflate overloads build the tree
 * and pass it to bind. bind looks up the nine children by id, in field order, and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package sg.com.selsadex.app.databinding;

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
import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_translate_bottomsheet
 */
public final class LayoutTranslateBottomsheetBinding implements ViewBinding {
  /**
   * Every non-root field is filled from a lookup by the resource id of the same name.
   */
  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * textViewShowMore and textViewTranslateToText are looked up as GambitTextView, while the other
   * text fields are plain TextView.
   */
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
   * Declared as plain View, so any view type under the topLine id satisfies bind.
   */
  @NonNull
  public final View topLine;

  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns it.
   */
  public final NestedScrollView root;

  /**
   * Inflate method for view AppResources.layout.layout_translate_bottomsheet.
   */
  @NonNull
  public static LayoutTranslateBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_translate_bottomsheet.
   */
  @NonNull
  public static LayoutTranslateBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; joining the parent happens
    // through addView below.
    View view = inflater.inflate(AppResources.layout.layout_translate_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  public LayoutTranslateBottomsheetBinding(NestedScrollView root, Button buttonClose,
      Guideline guidelineEnd, Guideline guidelineStart, GambitTextView textViewShowMore,
      TextView textViewTranslateFromHeader, TextView textViewTranslateFromText,
      TextView textViewTranslateToHeader, GambitTextView textViewTranslateToText, View topLine) {
    this.root = root;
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

  /**
   * Bind method for layout resource AppResources.layout.layout_translate_bottomsheet.
   */
  @NonNull
  public static LayoutTranslateBottomsheetBinding bind(@NonNull View view) {
    // id is set before each of the nine lookups, so a break leaves it at the first missing view;
    // if textViewTranslateToHeader is absent, the six earlier lookups succeed, and the message
    // names that header while textViewTranslateToText and topLine are never searched.
    int id;
    missingId: {
      id = AppResources.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(view, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = AppResources.id.textViewShowMore;
      GambitTextView textViewShowMore = ViewBindings.findChildViewById(view, id);
      if (textViewShowMore == null) {
        break missingId;
      }

      id = AppResources.id.textViewTranslateFromHeader;
      TextView textViewTranslateFromHeader = ViewBindings.findChildViewById(view, id);
      if (textViewTranslateFromHeader == null) {
        break missingId;
      }

      id = AppResources.id.textViewTranslateFromText;
      TextView textViewTranslateFromText = ViewBindings.findChildViewById(view, id);
      if (textViewTranslateFromText == null) {
        break missingId;
      }

      id = AppResources.id.textViewTranslateToHeader;
      TextView textViewTranslateToHeader = ViewBindings.findChildViewById(view, id);
      if (textViewTranslateToHeader == null) {
        break missingId;
      }

      id = AppResources.id.textViewTranslateToText;
      GambitTextView textViewTranslateToText = ViewBindings.findChildViewById(view, id);
      if (textViewTranslateToText == null) {
        break missingId;
      }

      id = AppResources.id.topLine;
      // A view of any type under this id is accepted, because the local variable is typed View.
      View topLine = ViewBindings.findChildViewById(view, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView; the argument
      // order must match the constructor's parameters.
      return new LayoutTranslateBottomsheetBinding((NestedScrollView) view, buttonClose,
          guidelineEnd, guidelineStart, textViewShowMore, textViewTranslateFromHeader,
          textViewTranslateFromText, textViewTranslateToHeader, textViewTranslateToText, topLine);
    }
    // The message gives the missing view's resource name rather than its number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
