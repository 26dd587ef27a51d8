/*
 * Holds typed references for the fragment_on_boarding layout, a ConstraintLayout whose four
 * tracked children are each wrapped in a binding class of their own. inflate creates the layout
 * and passes it to bind. For each of the four IDs in turn, bind finds the view under the root,
 * stops with a NullPointerException naming the ID if the view is absent, and otherwise hands it to
 * the matching binding's bind. The result exposes only those four sub-bindings and the root.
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

import sg.com.selsadex.app.AppResources;

public final class FragmentOnBoardingBinding implements ViewBinding {
  /**
   * The outermost view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  /**
   * All four fields are binding objects for included parts of the layout, not views; they are
   * reached through these objects.
   */
  @NonNull
  public final LayoutOnboardingLoginBinding loginLayout;

  @NonNull
  public final LayoutOnboardingLoginMigrationBinding loginMigrationStatusLayout;

  @NonNull
  public final LayoutOnboardingNotificationBinding notificationLayout;

  @NonNull
  public final LayoutOnboardingWelcomeBinding welcomeLayout;

  public FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOnboardingLoginBinding loginLayout,
      @NonNull LayoutOnboardingLoginMigrationBinding loginMigrationStatusLayout,
      @NonNull LayoutOnboardingNotificationBinding notificationLayout,
      @NonNull LayoutOnboardingWelcomeBinding welcomeLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.loginMigrationStatusLayout = loginMigrationStatusLayout;
    this.notificationLayout = notificationLayout;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params have no
    // parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params; attachment is always false here and
    // done below.
    View root = inflater.inflate(AppResources.layout.fragment_on_boarding, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block leaves id holding the ID that failed, while success returns
    // from inside it.
    missingId: {
      id = AppResources.id.loginLayout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      // Each nested bind runs before the next ID is looked up, so an exception it throws for its
      // own children propagates out first; the IDs after it are then never checked.
      LayoutOnboardingLoginBinding binding_loginLayout = LayoutOnboardingLoginBinding.bind(loginLayout);

      id = AppResources.id.loginMigrationStatusLayout;
      View loginMigrationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMigrationStatusLayout == null) {
        break missingId;
      }
      LayoutOnboardingLoginMigrationBinding binding_loginMigrationStatusLayout = LayoutOnboardingLoginMigrationBinding.bind(loginMigrationStatusLayout);

      id = AppResources.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      LayoutOnboardingNotificationBinding binding_notificationLayout = LayoutOnboardingNotificationBinding.bind(notificationLayout);

      id = AppResources.id.welcomeLayout;
      View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }
      LayoutOnboardingWelcomeBinding binding_welcomeLayout = LayoutOnboardingWelcomeBinding.bind(welcomeLayout);

      // The cast requires the root to be a ConstraintLayout, and any other type throws
      // ClassCastException here.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, binding_loginLayout,
          binding_loginMigrationStatusLayout, binding_notificationLayout, binding_welcomeLayout);
    }
    // getResourceName gives the package:type/entry name for the failing numeric ID, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
