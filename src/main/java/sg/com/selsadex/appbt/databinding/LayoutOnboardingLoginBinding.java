/*
 * Holds typed references to the views of the onboarding login layout, so callers can reach them
 * without repeated id lookups. Each inflate overload creates the layout and passes its root to
 * bind. bind resolves every required child id in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws, naming the first id that was absent. The fields are
 * final and are set once in the constructor.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

/**
 * A view binding wrapper for passing the values of layout_onboarding_login.xml
 */
public final class LayoutOnboardingLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the passed view, so a layout whose root is
   * another type fails there with a ClassCastException.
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
   * Stores the references exactly as given and does no lookup or checking. The non-null guarantee
   * on these fields comes from bind, which rejects any missing view before calling this.
   */
  public LayoutOnboardingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueClick, @NonNull ImageView imgEllipseCenter,
      @NonNull View line, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout loginClick,
      @NonNull AppCompatTextView loginDesc, @NonNull AppCompatTextView loginText,
      @NonNull ConstraintLayout loginView, @NonNull ConstraintLayout subscribeClick,
      @NonNull AppCompatTextView subscribeDesc, @NonNull AppCompatTextView subscribeText,
      @NonNull ConstraintLayout subscribeView) {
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
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_onboarding_login, parent, false);
    // Attaching is done by hand here. A true attachToParent with a null parent throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingLoginBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null. For example, if loginText is absent, the
    // lookups stop there, the later ids are never tried, and control falls to the throw below with
    // id equal to R.id.loginText.
    missingId: {
      id = R.id.continueClick;
      AppCompatTextView continueClick = ViewBindings.findChildViewById(rootView, id);
      if (continueClick == null) {
        break missingId;
      }

      id = R.id.imgEllipseCenter;
      ImageView imgEllipseCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgEllipseCenter == null) {
        break missingId;
      }

      // This id comes from the R class of the composescreen package, not this module's R.
      id = sg.com.selsadex.composescreen.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loginClick;
      ConstraintLayout loginClick = ViewBindings.findChildViewById(rootView, id);
      if (loginClick == null) {
        break missingId;
      }

      id = R.id.loginDesc;
      AppCompatTextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.loginText;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loginView;
      ConstraintLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.subscribeClick;
      ConstraintLayout subscribeClick = ViewBindings.findChildViewById(rootView, id);
      if (subscribeClick == null) {
        break missingId;
      }

      id = R.id.subscribeDesc;
      AppCompatTextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      AppCompatTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      ConstraintLayout subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      return new LayoutOnboardingLoginBinding((ConstraintLayout) rootView, continueClick,
          imgEllipseCenter, line, linearLayout, loginClick, loginDesc, loginText, loginView,
          subscribeClick, subscribeDesc, subscribeText, subscribeView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
