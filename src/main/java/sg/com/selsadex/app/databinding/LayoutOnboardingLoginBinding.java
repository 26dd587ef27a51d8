/*
 * Wraps an inflated onboarding login layout, giving typed, non-null access to its ConstraintLayout
 * root and twelve named child views. A caller either calls inflate, which builds the tree from the
 * layout resource and hands it to bind, or calls bind on a tree it already has. bind resolves each
 * child by id in a fixed order and throws at the first one it cannot find, so a returned binding
 * never holds a null field. All fields are final and set once by the constructor.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutOnboardingLoginBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout. getRoot returns it, and it is the
   * view to attach when the binding was inflated without a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueClick;

  @NonNull
  public final ImageView imgEllipseCenter;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout loginClick;

  @NonNull
  public final AppCompatTextView loginDesc;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final ConstraintLayout subscribeClick;

  @NonNull
  public final AppCompatTextView subscribeDesc;

  @NonNull
  public final AppCompatTextView subscribeText;

  @NonNull
  public final ConstraintLayout subscribeView;

  /**
   * Does no checking of its own. Only bind guarantees that the arguments are non-null, so code
   * that constructs a binding directly must supply real views.
   */
  public LayoutOnboardingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueClick, @NonNull ImageView imgEllipseCenter,
      @NonNull View line, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout loginClick, @NonNull AppCompatTextView loginDesc,
      @NonNull AppCompatTextView loginText, @NonNull ConstraintLayout loginView,
      @NonNull ConstraintLayout subscribeClick, @NonNull AppCompatTextView subscribeDesc,
      @NonNull AppCompatTextView subscribeText, @NonNull ConstraintLayout subscribeView) {
    this.rootView = rootView;
    this.continueClick = continueClick;
    this.imgEllipseCenter = imgEllipseCenter;
    this.line = line;
    this.linearLayout = linearLayout;
    this.loginClick = loginClick;
    this.loginDesc = loginDesc;
    this.loginText = loginText;
    this.loginView = loginView;
    this.subscribeClick = subscribeClick;
    this.subscribeDesc = subscribeDesc;
    this.subscribeText = subscribeText;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(AppResources.layout.layout_onboarding_login, parent, false);
    // parent is dereferenced only here, so null is acceptable as long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that could not be found.
    int id;
    missingId: {
      // Every step sets id before searching, and lookups run in field order and stop at the first
      // absence. For example, if loginDesc were missing, id would end as AppResources.id.loginDesc
      // and the six views after it would never be searched.
      id = AppResources.id.continueClick;
      AppCompatTextView continueClick = ViewBindings.findChildViewById(rootView, id);
      if (continueClick == null) {
        break missingId;
      }

      id = AppResources.id.imgEllipseCenter;
      ImageView imgEllipseCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgEllipseCenter == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.loginClick;
      ConstraintLayout loginClick = ViewBindings.findChildViewById(rootView, id);
      if (loginClick == null) {
        break missingId;
      }

      id = AppResources.id.loginDesc;
      AppCompatTextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = AppResources.id.loginText;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = AppResources.id.loginView;
      ConstraintLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = AppResources.id.subscribeClick;
      ConstraintLayout subscribeClick = ViewBindings.findChildViewById(rootView, id);
      if (subscribeClick == null) {
        break missingId;
      }

      id = AppResources.id.subscribeDesc;
      AppCompatTextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = AppResources.id.subscribeText;
      AppCompatTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = AppResources.id.subscribeView;
      ConstraintLayout subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // passed root is not itself a ConstraintLayout.
      return new LayoutOnboardingLoginBinding((ConstraintLayout) rootView, continueClick,
          imgEllipseCenter, line, linearLayout, loginClick, loginDesc, loginText, loginView,
          subscribeClick, subscribeDesc, subscribeText, subscribeView);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
