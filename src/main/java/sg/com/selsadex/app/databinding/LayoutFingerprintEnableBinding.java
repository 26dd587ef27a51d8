/*
 * Ties the fingerprint-enable layout to typed fields. These are two buttons, six guidelines, a
 * logo image, and a headline and description text, all under a ConstraintLayout root. The inflate
 * overloads expand the layout resource and may attach it to a parent, then delegate to bind. bind
 * resolves the eleven children one by one in a fixed order and builds the binding only if every
 * one exists. Otherwise it throws a NullPointerException naming the first id it could not find, so
 * callers get either a full binding or an exception.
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
 * Every field is final and set once in the constructor. The fields point at views inside the
 * inflated tree, not at copies, so changes made through them show on screen.
 */
public final class LayoutFingerprintEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEnable;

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
   * Takes the root and the views already found. It checks nothing itself, so callers that skip
   * bind must supply views that really belong to the root.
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
    // Detached inflation: no parent layout params, and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerprintEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params that suit
    // the parent. Attaching is done below only on request, and then parent must not be null.
    View root = inflater.inflate(AppResources.layout.layout_fingerprint_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingerprintEnableBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.buttonCancel;
      // findChildViewById searches the views below rootView, not the root itself. A null result
      // sends control to the throw.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = AppResources.id.buttonEnable;
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      // Guidelines are zero-size helper views inside the ConstraintLayout, so they are required
      // and found by id like the visible widgets.
      id = AppResources.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLeftButtonMargin;
      Guideline guidelineLeftButtonMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftButtonMargin == null) {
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

      // The six guidelines are checked in field order. If every guideline were missing, the error
      // would name guidelineCenterVertical, since it comes first.
      id = AppResources.id.guidelineRightButtonMargin;
      Guideline guidelineRightButtonMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightButtonMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = AppResources.id.imageViewTouchLogo;
      ImageView imageViewTouchLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouchLogo == null) {
        break missingId;
      }

      id = AppResources.id.textViewTouchIDDescription;
      TextView textViewTouchIDDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchIDDescription == null) {
        break missingId;
      }

      // Last check. Reaching the return means all eleven lookups returned non-null views.
      id = AppResources.id.textViewTouchIDHeadline;
      TextView textViewTouchIDHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchIDHeadline == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      return new LayoutFingerprintEnableBinding((ConstraintLayout) rootView, buttonCancel,
          buttonEnable, guidelineCenterVertical, guidelineLeftButtonMargin, guidelineLeftMargin,
          guidelineLogoOverlap, guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo,
          textViewTouchIDDescription, textViewTouchIDHeadline);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, a layout without buttonEnable but with buttonCancel reports buttonEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
