/*
 * Wraps the fingerprint dialog layout, a ConstraintLayout with cancel and use-password buttons,
 * three guidelines and a RelativeLayout sensor area. It also holds two image views and four text
 * views, giving twelve required children. The inflate overloads build the tree from the layout
 * resource and pass it to bind, which checks each child in a fixed order and throws on the first
 * absent one. A successful bind returns an instance whose public final fields reach every child.
 * Holding both the normal and the failed image and text views lets a caller toggle between them on
 * the same instance without new lookups.
 */
package sg.com.selsadex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.loginmodule.R;

public final class ViewFingerprintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonUsePassword;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView imageViewFingerprint;

  @NonNull
  public final ImageView imageViewFingerprintFailed;

  /**
   * Typed as RelativeLayout, so a layout change that gives this id a different view type breaks
   * where the lookup result is used as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutFingerprintSensorView;

  @NonNull
  public final TextView textViewLoginDescription;

  @NonNull
  public final TextView textViewLoginTitle;

  @NonNull
  public final TextView textViewTouchSensor;

  @NonNull
  public final TextView textViewTouchSensorFailed;

  public ViewFingerprintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonUsePassword,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull Guideline guidelineTopMargin, @NonNull ImageView imageViewFingerprint,
      @NonNull ImageView imageViewFingerprintFailed,
      @NonNull RelativeLayout layoutFingerprintSensorView,
      @NonNull TextView textViewLoginDescription, @NonNull TextView textViewLoginTitle,
      @NonNull TextView textViewTouchSensor, @NonNull TextView textViewTouchSensorFailed) {
    // Only assigns fields; no view is looked up or checked here, so direct callers carry the
    // non-null duty that bind otherwise enforces.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonUsePassword = buttonUsePassword;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.imageViewFingerprint = imageViewFingerprint;
    this.imageViewFingerprintFailed = imageViewFingerprintFailed;
    this.layoutFingerprintSensorView = layoutFingerprintSensorView;
    this.textViewLoginDescription = textViewLoginDescription;
    this.textViewLoginTitle = textViewLoginTitle;
    this.textViewTouchSensor = textViewTouchSensor;
    this.textViewTouchSensorFailed = textViewTouchSensorFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes tied to a container are not resolved, and the
    // returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog's own root view, which bind needs,
    // instead of the parent; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.view_fingerprint_dialog, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFingerprintDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Twelve checks run in the order the fields are declared. Because id is reassigned before each
    // lookup, a tree missing both imageViewFingerprintFailed and textViewLoginTitle reports only
    // imageViewFingerprintFailed, the earlier of the two.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonUsePassword;
      Button buttonUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsePassword == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = R.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.guidelineTopMargin;
      Guideline guidelineTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

      id = R.id.imageViewFingerprint;
      ImageView imageViewFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerprint == null) {
        break missingId;
      }

      id = R.id.imageViewFingerprintFailed;
      ImageView imageViewFingerprintFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerprintFailed == null) {
        break missingId;
      }

      // The sensor area is looked up like any other view, so a missing container fails the bind
      // even when the views listed after it are present.
      id = R.id.layoutFingerprintSensorView;
      RelativeLayout layoutFingerprintSensorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintSensorView == null) {
        break missingId;
      }

      id = R.id.textViewLoginDescription;
      TextView textViewLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginDescription == null) {
        break missingId;
      }

      id = R.id.textViewLoginTitle;
      TextView textViewLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginTitle == null) {
        break missingId;
      }

      id = R.id.textViewTouchSensor;
      TextView textViewTouchSensor = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchSensor == null) {
        break missingId;
      }

      id = R.id.textViewTouchSensorFailed;
      TextView textViewTouchSensorFailed = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouchSensorFailed == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewFingerprintDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonUsePassword, guidelineLeftMargin, guidelineRightMargin, guidelineTopMargin,
          imageViewFingerprint, imageViewFingerprintFailed, layoutFingerprintSensorView,
          textViewLoginDescription, textViewLoginTitle, textViewTouchSensor,
          textViewTouchSensorFailed);
    }
    // Maps the id left by the failing check to its full resource name so the message points to the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
