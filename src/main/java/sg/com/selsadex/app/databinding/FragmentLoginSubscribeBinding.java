/*
 * Holds typed references to the views of the fragment_login_subscribe layout, so callers reach
 * each child without their own ID lookups. A binding comes either from inflate, which builds the
 * layout from AppResources.layout.fragment_login_subscribe and may add it to a parent, or from
 * bind on a root that is already inflated; both routes end in bind. bind resolves ten child IDs
 * under the root and throws at the first one that is absent, so a returned binding has every field
 * set. The root has to be a ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class FragmentLoginSubscribeBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; every other field is a view found
   * beneath it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final Barrier buttonsTopBarrier;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewDescription;

  public FragmentLoginSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull Button btnClose, @NonNull Button btnLogin,
      @NonNull Button btnSubscribe, @NonNull ImageView buttonCancel,
      @NonNull Barrier buttonsTopBarrier, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineRightMargin, @NonNull ImageView imageView,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnSubscribe = btnSubscribe;
    this.buttonCancel = buttonCancel;
    this.buttonsTopBarrier = buttonsTopBarrier;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.imageView = imageView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML have no
    // parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params of the parent's type, while
    // attachment is always false here and left to the addView call below.
    View root = inflater.inflate(AppResources.layout.fragment_login_subscribe, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed;
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = AppResources.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if both btnLogin and textViewDescription are absent,
      // the exception names btnLogin, which is checked third, rather than textViewDescription,
      // which is checked tenth.
      id = AppResources.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResources.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = AppResources.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = AppResources.id.buttonsTopBarrier;
      Barrier buttonsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopBarrier == null) {
        break missingId;
      }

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

      id = AppResources.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentLoginSubscribeBinding((ConstraintLayout) rootView, bottomSpace, btnClose,
          btnLogin, btnSubscribe, buttonCancel, buttonsTopBarrier, guidelineLeftMargin,
          guidelineRightMargin, imageView, textViewDescription);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
