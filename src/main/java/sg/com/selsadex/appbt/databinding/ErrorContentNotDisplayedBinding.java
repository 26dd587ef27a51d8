/*
 * Binds the error_content_not_displayed layout: a header text, a message text, an open-in-browser
 * button and a top Guideline inside a ConstraintLayout. inflate delegates to bind, which requires
 * all four children and checks them in field order. It stops at the first missing one and throws a
 * NullPointerException carrying that view's resource name. The only state is the final fields, set
 * once in the constructor.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ErrorContentNotDisplayedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorHeader;

  @NonNull
  public final AppCompatTextView errorMessageTextView;

  @NonNull
  public final AppCompatButton errorOpenInBrowserBtn;

  /**
   * bind treats the Guideline as required like the visible views, so removing it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Guideline guidelineTop;

  public ErrorContentNotDisplayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorHeader, @NonNull AppCompatTextView errorMessageTextView,
      @NonNull AppCompatButton errorOpenInBrowserBtn, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.errorMessageTextView = errorMessageTextView;
    this.errorOpenInBrowserBtn = errorOpenInBrowserBtn;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorContentNotDisplayedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so inflation gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorContentNotDisplayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_content_not_displayed, parent, false);
    // The view is added after inflation, which keeps one path for both cases. A null parent with
    // true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorContentNotDisplayedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The success path returns inside the block, so leaving it through a break always means a view
    // was missing, and id names it.
    missingId: {
      AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, R.id.errorHeader);
      if (errorHeader == null) {
        id = R.id.errorHeader;
        break missingId;
      }

      AppCompatTextView errorMessageTextView = ViewBindings.findChildViewById(rootView,
          R.id.errorMessageTextView);
      if (errorMessageTextView == null) {
        id = R.id.errorMessageTextView;
        break missingId;
      }

      AppCompatButton errorOpenInBrowserBtn = ViewBindings.findChildViewById(rootView,
          R.id.errorOpenInBrowserBtn);
      if (errorOpenInBrowserBtn == null) {
        id = R.id.errorOpenInBrowserBtn;
        break missingId;
      }

      // This view is checked last, so it is reported only when the two text views and the button
      // are all present.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        id = R.id.guidelineTop;
        break missingId;
      }

      return new ErrorContentNotDisplayedBinding((ConstraintLayout) rootView, errorHeader,
          errorMessageTextView, errorOpenInBrowserBtn, guidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
