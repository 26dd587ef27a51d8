/*
 * Binds the base_dialog layout: a ConstraintLayout root and nine child views, namely two buttons,
 * a title and description text, and five Guideline views. Callers use inflate to build the tree or
 * bind for one they already have; both paths end in bind, which searches the nine ids in a fixed
 * order and constructs the binding only when all are found. Because the Guidelines are looked up
 * like any other child, the layout has to keep all five for binding to succeed, even though they
 * only position other views.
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

import com.zb.sph.zaobaosingapore.R;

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
   * Guidelines are invisible ConstraintLayout helpers that other views are constrained to; moving
   * one at runtime through its layout parameters shifts every view constrained to it.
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
   * The two buttons share a type, as do title and description and the five guidelines, so only
   * argument order keeps them apart when constructing directly.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is named in the exception.
    int id;
    // Lookups run buttons, description, title, then the five guidelines; if baseDialogTitle is
    // missing, the block breaks with its id, so the exception names baseDialogTitle and no
    // guideline is searched.
    missingId: {
      id = R.id.baseDialogButtonPrimary;
      AppCompatButton baseDialogButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonPrimary == null) {
        break missingId;
      }

      id = R.id.baseDialogButtonSecondary;
      AppCompatButton baseDialogButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonSecondary == null) {
        break missingId;
      }

      id = R.id.baseDialogDescription;
      AppCompatTextView baseDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogDescription == null) {
        break missingId;
      }

      id = R.id.baseDialogTitle;
      AppCompatTextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      // The remaining ids are read from a different R class than the first four; findChildViewById
      // only compares the numeric values.
      id = sg.com.selsadex.appbt.R.id.guidelineButtonTop;
      Guideline guidelineButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonTop == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineLogoOverlap;
      Guideline guidelineLogoOverlap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoOverlap == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the guidelines
      // are passed in the order they were found, matching the constructor.
      return new BaseDialogBinding((ConstraintLayout) rootView, baseDialogButtonPrimary,
          baseDialogButtonSecondary, baseDialogDescription, baseDialogTitle, guidelineButtonTop,
          guidelineCenterVertical, guidelineLeftMargin, guidelineLogoOverlap, guidelineRightMargin);
    }
    // Reaching this line means one of the nine lookups failed; getResourceName turns its id into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
