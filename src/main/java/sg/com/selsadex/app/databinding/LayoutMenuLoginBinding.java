/*
 * Holds typed references to the menu login header layout: its ConstraintLayout root and three text
 * views for the welcome label, the logged-in label and the logged-in user. Both inflate overloads
 * hand the inflated view to bind. bind resolves the three labels by ID and builds the binding only
 * when all are present.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class LayoutMenuLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GambitTextView textViewLoggedInLabel;

  @NonNull
  public final GambitTextView textViewLoggedInUser;

  @NonNull
  public final GambitTextView textViewWelcomeLabel;

  public LayoutMenuLoginBinding(@NonNull ConstraintLayout root,
      @NonNull GambitTextView textViewLoggedInLabel, @NonNull GambitTextView textViewLoggedInUser,
      @NonNull GambitTextView textViewWelcomeLabel) {
    this.root = root;
    this.textViewLoggedInLabel = textViewLoggedInLabel;
    this.textViewLoggedInUser = textViewLoggedInUser;
    this.textViewWelcomeLabel = textViewWelcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the root's layout parameters for
    // the caller to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below is the only attach, and
    // it dereferences parent.
    View root = inflater.inflate(AppResources.layout.layout_menu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from any lookup breaks out with id still set to that view's ID, so only the first
      // missing label is named.
      id = AppResources.id.textViewLoggedInLabel;
      GambitTextView textViewLoggedInLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoggedInLabel == null) {
        break missingId;
      }
      id = AppResources.id.textViewLoggedInUser;
      GambitTextView textViewLoggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoggedInUser == null) {
        break missingId;
      }
      id = AppResources.id.textViewWelcomeLabel;
      GambitTextView textViewWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeLabel == null) {
        break missingId;
      }
      // Because the cast comes last, a root that is not a ConstraintLayout throws
      // ClassCastException only after all three labels are found.
      return new LayoutMenuLoginBinding((ConstraintLayout) rootView, textViewLoggedInLabel,
          textViewLoggedInUser, textViewWelcomeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
