/*
 * Binds a prompt layout made of a logo image, headline and description text, two buttons and six
 * guidelines, all children of a ConstraintLayout root. bind resolves the eleven children by id in
 * field order and stops at the first absent one. A layout change that drops or renames any of
 * them, even a guideline, makes binding fail at runtime with that name in the message. inflate
 * builds the tree and routes it through bind, and getRoot hands back the root for placing in a
 * container.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class LayoutFingerprintEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEnable;

  /**
   * Guidelines draw nothing, yet bind treats each of them as a required child just like the
   * buttons and texts. Removing one from the layout breaks binding.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineLeftButtonMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineLogoOverlap;

  @NonNull
  public final Guideline guidelineRightButtonMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ImageView imageViewTouchLogo;

  @NonNull
  public final TextView textViewTouchIDDescription;

  @NonNull
  public final TextView textViewTouchIDHeadline;

  /**
   * The constructor performs no checks; only bind verifies that every argument was actually found.
   */
  public LayoutFingerprintEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonEnable,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineLeftButtonMargin,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineLogoOverlap,
      @NonNull Guideline guidelineRightButtonMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull ImageView imageViewTouchLogo, @NonNull TextView textViewTouchIDDescription,
      @NonNull TextView textViewTouchIDHeadline) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonEnable = buttonEnable;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLeftButtonMargin = guidelineLeftButtonMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineLogoOverlap = guidelineLogoOverlap;
    this.guidelineRightButtonMargin = guidelineRightButtonMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.imageViewTouchLogo = imageViewTouchLogo;
    this.textViewTouchIDDescription = textViewTouchIDDescription;
    this.textViewTouchIDHeadline = textViewTouchIDHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFingerprintEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerprintEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params to the root without attaching it; addView attaches only when
    // asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fingerprint_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingerprintEnableBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Suppose guidelineLogoOverlap and textViewTouchIDHeadline are both missing. The first five
    // lookups succeed, and the sixth breaks with id equal to R.id.guidelineLogoOverlap. The
    // headline is never looked up.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonEnable;
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineLeftButtonMargin;
      Guideline guidelineLeftButtonMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftButtonMargin == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = R.id.guidelineLogoOverlap;
      Guideline guidelineLogoOverlap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoOverlap == null) {
        break missingId;
      }

      id = R.id.guidelineRightButtonMargin;
      Guideline guidelineRightButtonMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightButtonMargin == null) {
        break missingId;
      }

      id = R.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.imageViewTouchLogo;
      ImageView imageViewTouchLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouchLogo == null) {
        break missingId;
      }

      id = R.id.textViewTouchIDDescription;
      TextView textViewTouchIDDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchIDDescription == null) {
        break missingId;
      }

      id = R.id.textViewTouchIDHeadline;
      TextView textViewTouchIDHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchIDHeadline == null) {
        break missingId;
      }

      // All eleven children were found. The root cast throws ClassCastException if the view is not
      // a ConstraintLayout, which the lookups above do not check.
      return new LayoutFingerprintEnableBinding((ConstraintLayout) rootView, buttonCancel,
          buttonEnable, guidelineCenterVertical, guidelineLeftButtonMargin, guidelineLeftMargin,
          guidelineLogoOverlap, guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo,
          textViewTouchIDDescription, textViewTouchIDHeadline);
    }
    // id still holds the value from the last assignment before the break, so the message names the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
