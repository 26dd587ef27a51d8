/*
 * Binds the browser toolbar's bottom bar: a ConstraintLayout root with left and right image
 * buttons and two margin guidelines. bind takes the root as the bottomBar field, then finds the
 * two buttons and two guidelines in order. It throws a NullPointerException with the resource name
 * of the first one absent. Both inflate overloads build the tree from toolbar_zbbrowser_bottom and
 * finish in bind.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ToolbarZbbrowserBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatImageButton btnLeft;

  @NonNull
  public final AppCompatImageButton btnRight;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  public ToolbarZbbrowserBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull AppCompatImageButton btnLeft,
      @NonNull AppCompatImageButton btnRight, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineRightMargin) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarZbbrowserBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarZbbrowserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.toolbar_zbbrowser_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarZbbrowserBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id holds any value. A failed cast throws instead of breaking out, so the
      // message step never reads an unset id.
      ConstraintLayout bottomBar = (ConstraintLayout) rootView;

      id = AppResources.id.btnLeft;
      AppCompatImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btnRight;
      AppCompatImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Lookups are confined to this root's descendants, so other layouts can reuse these
      // guideline IDs without clashing.
      id = AppResources.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      return new ToolbarZbbrowserBottomBinding((ConstraintLayout) rootView, bottomBar, btnLeft,
          btnRight, guidelineLeftMargin, guidelineRightMargin);
    }
    // Java requires id to be definitely assigned here. Every break follows an assignment, which is
    // why id is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
