/*
 * Binds the dialog_touch_id_permission layout: a ConstraintLayout root with cancel and enable
 * buttons, six guidelines, a logo image, two text views and one plain view, twelve children in
 * all. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and pass the root to bind. bind checks each child by id in one fixed order and returns a
 * binding only when every one is present. Otherwise it throws, naming the first id that was not
 * found.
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

public final class DialogTouchIdPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons are required, so a layout variant that drops either one fails in bind rather than
   * yielding a binding with a null button.
   */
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
   * Held as a plain View, so whatever widget class the layout uses for this id is accepted without
   * a cast.
   */
  @NonNull
  public final View view;

  /**
   * Copies each argument into its field without checks. Going through bind is what ensures that
   * all twelve are non-null.
   */
  public DialogTouchIdPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonEnable,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineLeftButtonMargin,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineLogoOverlap,
      @NonNull Guideline guidelineRightButtonMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull ImageView imageViewTouchLogo, @NonNull TextView textViewTouchIDDescription,
      @NonNull TextView textViewTouchIDHeadline, @NonNull View view) {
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
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so no container layout parameters apply and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout parameters resolve while bind still
    // receives the inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_touch_id_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdPermissionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup first stores its id, so a break leaves id set to the failing view. The order is
    // alphabetical by id name: with both buttonEnable and view absent, the exception names
    // buttonEnable.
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

      // Last in the sequence, so this id is reported only when every other child was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogTouchIdPermissionBinding((ConstraintLayout) rootView, buttonCancel,
          buttonEnable, guidelineCenterVertical, guidelineLeftButtonMargin, guidelineLeftMargin,
          guidelineLogoOverlap, guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo,
          textViewTouchIDDescription, textViewTouchIDHeadline, view);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
