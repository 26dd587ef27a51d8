/*
 * Binds the base_dialog layout: a ConstraintLayout root with a title, a description, a primary and
 * a secondary button, and five Guideline views. The guidelines are kept as fields too, so bind
 * requires them to exist in the tree just like the visible widgets. Both inflate methods feed into
 * bind, which resolves the nine children by id in order. It throws a NullPointerException naming
 * the first one that is absent.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class BaseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton baseDialogButtonPrimary;

  @NonNull
  public final AppCompatButton baseDialogButtonSecondary;

  @NonNull
  public final AppCompatTextView baseDialogDescription;

  @NonNull
  public final AppCompatTextView baseDialogTitle;

  /**
   * The five Guideline fields are held like any other view, so renaming or removing a guideline id
   * in the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineButtonTop;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineLogoOverlap;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * Stores ten references as given. After the root, the arguments follow the same order in which
   * bind looks the views up.
   */
  public BaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton baseDialogButtonPrimary,
      @NonNull AppCompatButton baseDialogButtonSecondary,
      @NonNull AppCompatTextView baseDialogDescription,
      @NonNull AppCompatTextView baseDialogTitle, @NonNull Guideline guidelineButtonTop,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineLogoOverlap, @NonNull Guideline guidelineRightMargin) {
    this.rootView = rootView;
    this.baseDialogButtonPrimary = baseDialogButtonPrimary;
    this.baseDialogButtonSecondary = baseDialogButtonSecondary;
    this.baseDialogDescription = baseDialogDescription;
    this.baseDialogTitle = baseDialogTitle;
    this.guidelineButtonTop = guidelineButtonTop;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineLogoOverlap = guidelineLogoOverlap;
    this.guidelineRightMargin = guidelineRightMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block exits carrying the id of the first lookup that failed. If all nine succeed, the
    // return inside the block skips the throw below.
    missingId: {
      id = AppResources.id.baseDialogButtonPrimary;
      AppCompatButton baseDialogButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonPrimary == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogButtonSecondary;
      AppCompatButton baseDialogButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonSecondary == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogDescription;
      AppCompatTextView baseDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogDescription == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogTitle;
      AppCompatTextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      // The guideline lookups come after the buttons and text views. A layout missing both a
      // button and a guideline therefore reports the button.
      id = AppResources.id.guidelineButtonTop;
      Guideline guidelineButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonTop == null) {
        break missingId;
      }

      id = AppResources.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLogoOverlap;
      Guideline guidelineLogoOverlap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoOverlap == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the other nine arguments are known to be
      // non-null at this point.
      return new BaseDialogBinding((ConstraintLayout) rootView, baseDialogButtonPrimary,
          baseDialogButtonSecondary, baseDialogDescription, baseDialogTitle, guidelineButtonTop,
          guidelineCenterVertical, guidelineLeftMargin, guidelineLogoOverlap, guidelineRightMargin);
    }
    // For example, a missing baseDialogTitle produces a message ending in that id's full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
