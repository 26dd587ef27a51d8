/*
 * Binds the dialog_touch_id_denied layout: a ConstraintLayout root holding a barrier, six
 * guidelines, a got-it button, a logo image and two text views, eleven children in all. Callers
 * either inflate through an inflate overload, which ends in bind, or hand an inflated root
 * straight to bind. bind resolves every child by id in one fixed sequence and builds the binding
 * only when all eleven are found. A single absent child stops the sequence and raises an exception
 * naming that id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class DialogTouchIdDeniedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barrier and the guidelines are ConstraintLayout helpers, not visible widgets, yet bind
   * treats them as required like the others, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonGotIt;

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
   * Assigns each view without any check, so a binding built here directly can hold nulls despite
   * the annotations. Only bind guarantees that every field is non-null.
   */
  public DialogTouchIdDeniedBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button buttonGotIt, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineLeftButtonMargin, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineLogoOverlap, @NonNull Guideline guidelineRightButtonMargin,
      @NonNull Guideline guidelineRightMargin, @NonNull ImageView imageViewTouchLogo,
      @NonNull TextView textViewTouchIDDescription, @NonNull TextView textViewTouchIDHeadline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonGotIt = buttonGotIt;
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
  public static DialogTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters, and attaching follows as a separate
    // step, so bind always receives the inflated root rather than the parent. If attachToParent is
    // true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_touch_id_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdDeniedBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves it naming the
    // view that failed. Lookups follow alphabetical order of id name, from barrier to
    // textViewTouchIDHeadline. If barrier and imageViewTouchLogo are both absent, only barrier is
    // reported, because the sequence stops at the first miss.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonGotIt;
      Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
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

      // Reached only when all eleven lookups succeed. A root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new DialogTouchIdDeniedBinding((ConstraintLayout) rootView, barrier, buttonGotIt,
          guidelineCenterVertical, guidelineLeftButtonMargin, guidelineLeftMargin,
          guidelineLogoOverlap, guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo,
          textViewTouchIDDescription, textViewTouchIDHeadline);
    }
    // The numeric id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
