/*
 * Gives typed access to the layout_touch_id_denied resource: a ConstraintLayout root with a
 * button, four Guidelines, an ImageView and two TextViews. The inflate overloads create the tree
 * and hand it to bind. bind looks up all eight children by id, in field order, and then calls the
 * constructor. The first missing child stops binding with a NullPointerException that names its
 * resource id, so a binding never holds a null view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_touch_id_denied
 */
public final class LayoutTouchIdDeniedBinding implements ViewBinding {
  /**
   * Each non-root field is set once in the constructor from a view found under the resource id of
   * the same name.
   */
  @NonNull
  public final Button buttonGotIt;

  /**
   * The four Guideline fields are required like the visible views; a layout that drops any of them
   * fails bind.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineLogoOverlap;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ImageView imageViewTouchLogo;

  @NonNull
  public final TextView textViewTouchIDDescription;

  @NonNull
  public final TextView textViewTouchIDHeadline;

  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout root;

  /**
   * Inflate method for view AppResources.layout.layout_touch_id_denied.
   */
  @NonNull
  public static LayoutTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_touch_id_denied.
   */
  @NonNull
  public static LayoutTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens only through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View view = inflater.inflate(AppResources.layout.layout_touch_id_denied, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public LayoutTouchIdDeniedBinding(ConstraintLayout root, Button buttonGotIt,
      Guideline guidelineCenterVertical, Guideline guidelineLeftMargin,
      Guideline guidelineLogoOverlap, Guideline guidelineRightMargin,
      ImageView imageViewTouchLogo, TextView textViewTouchIDDescription,
      TextView textViewTouchIDHeadline) {
    this.root = root;
    this.buttonGotIt = buttonGotIt;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineLogoOverlap = guidelineLogoOverlap;
    this.guidelineRightMargin = guidelineRightMargin;
    this.imageViewTouchLogo = imageViewTouchLogo;
    this.textViewTouchIDDescription = textViewTouchIDDescription;
    this.textViewTouchIDHeadline = textViewTouchIDHeadline;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_touch_id_denied.
   */
  @NonNull
  public static LayoutTouchIdDeniedBinding bind(@NonNull View view) {
    // id is assigned before each lookup so that, after a break, it identifies the first missing
    // view; with a missing guidelineLogoOverlap, the button and the first two guidelines are
    // found, and the message names guidelineLogoOverlap.
    int id;
    missingId: {
      id = AppResources.id.buttonGotIt;
      Button buttonGotIt = ViewBindings.findChildViewById(view, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = AppResources.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(view, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(view, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLogoOverlap;
      Guideline guidelineLogoOverlap = ViewBindings.findChildViewById(view, id);
      if (guidelineLogoOverlap == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(view, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = AppResources.id.imageViewTouchLogo;
      ImageView imageViewTouchLogo = ViewBindings.findChildViewById(view, id);
      if (imageViewTouchLogo == null) {
        break missingId;
      }

      id = AppResources.id.textViewTouchIDDescription;
      TextView textViewTouchIDDescription = ViewBindings.findChildViewById(view, id);
      if (textViewTouchIDDescription == null) {
        break missingId;
      }

      id = AppResources.id.textViewTouchIDHeadline;
      TextView textViewTouchIDHeadline = ViewBindings.findChildViewById(view, id);
      if (textViewTouchIDHeadline == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which must stay in step with the field
      // assignments there.
      return new LayoutTouchIdDeniedBinding((ConstraintLayout) view, buttonGotIt,
          guidelineCenterVertical, guidelineLeftMargin, guidelineLogoOverlap, guidelineRightMargin,
          imageViewTouchLogo, textViewTouchIDDescription, textViewTouchIDHeadline);
    }
    // getResourceName turns the saved id into a readable resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
