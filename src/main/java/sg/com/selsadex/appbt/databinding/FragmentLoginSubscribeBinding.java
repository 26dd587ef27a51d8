/*
 * Inflates the login/subscribe layout and collects typed references to its nine child views, plus
 * its ConstraintLayout root, in one holder whose fields never change. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and either builds the holder or throws
 * with the name of the first id it could not find. Callers reach the child views through the
 * public final fields and the layout root through getRoot.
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

public final class FragmentLoginSubscribeBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; every other field is a view that bind found under this root by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final View bottomSpace;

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

  /**
   * Stores the given views with no checks of its own. bind is the path that guarantees each
   * argument was found, so a direct caller must pass non-null views in exactly this parameter
   * order.
   */
  public FragmentLoginSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull Button btnLogin, @NonNull Button btnSubscribe,
      @NonNull ImageView buttonCancel, @NonNull Barrier buttonsTopBarrier,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull ImageView imageView, @NonNull TextView textViewDescription) {
    this.rootConstraintLayout = rootView;
    this.bottomSpace = bottomSpace;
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
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when attaching. Passing parent still lets the
    // inflater build layout params for the root, and inflating with true would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_login_subscribe, parent, false);
    // When attaching, parent must be non-null, because a null parent with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonsTopBarrier;
      Barrier buttonsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopBarrier == null) {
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

      // Unlike the other ids in this method, this one is read from a separate R class named in
      // full, so the lookup matches whatever integer that class holds for imageView.
      id = sg.com.selsadex.composescreen.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new FragmentLoginSubscribeBinding((ConstraintLayout) rootView, bottomSpace, btnLogin,
          btnSubscribe, buttonCancel, buttonsTopBarrier, guidelineLeftMargin, guidelineRightMargin,
          imageView, textViewDescription);
    }
    // Reached only through break, so id still holds the first lookup that returned null. For
    // example, if btnLogin and textViewDescription are both absent, id is R.id.btnLogin and only
    // that name is reported. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
