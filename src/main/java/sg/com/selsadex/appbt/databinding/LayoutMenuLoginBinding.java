/*
 * Binds the layout_menu_login layout, a ConstraintLayout root with three GambitTextView children:
 * textViewLoggedInLabel, textViewLoggedInUser and textViewWelcomeLabel. The inflate overloads
 * inflate the layout and delegate to bind, which can also wrap a tree inflated elsewhere. bind
 * requires all three by id and throws with the first missing id's resource name if any is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class LayoutMenuLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView textViewLoggedInLabel;

  @NonNull
  public final GambitTextView textViewLoggedInUser;

  @NonNull
  public final GambitTextView textViewWelcomeLabel;

  /**
   * The public constructor does no checks; only bind ensures the views come from one tree and are
   * non-null.
   */
  public LayoutMenuLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView textViewLoggedInLabel, @NonNull GambitTextView textViewLoggedInUser,
      @NonNull GambitTextView textViewWelcomeLabel) {
    this.rootView = rootView;
    this.textViewLoggedInLabel = textViewLoggedInLabel;
    this.textViewLoggedInUser = textViewLoggedInUser;
    this.textViewWelcomeLabel = textViewWelcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the throw after the block names the view that was
    // not found.
    missingId: {
      id = R.id.textViewLoggedInLabel;
      GambitTextView textViewLoggedInLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoggedInLabel == null) {
        break missingId;
      }

      id = R.id.textViewLoggedInUser;
      GambitTextView textViewLoggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoggedInUser == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeLabel;
      GambitTextView textViewWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass.
      return new LayoutMenuLoginBinding((ConstraintLayout) rootView, textViewLoggedInLabel,
          textViewLoggedInUser, textViewWelcomeLabel);
    }
    // A missing view is reported as a NullPointerException whose message holds the id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
