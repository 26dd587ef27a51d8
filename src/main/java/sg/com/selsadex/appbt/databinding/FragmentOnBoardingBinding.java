/*
 * Wraps an inflated onboarding layout and holds typed references to its four included sub-layouts,
 * each as its own nested binding. inflate builds the view tree from the layout resource and hands
 * it to bind, or bind can be called on a tree that already exists. bind resolves the children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance never holds a null field.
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

import sg.com.selsadex.appbt.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by calling the included layout's own bind on the child view, so any failure in that
   * nested bind escapes this class's bind.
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
    // With a null parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params
    // here; the addView below does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Labeled block: any break skips the return and falls to the throw; e.g. if the first two
    // children exist but notificationLayout does not, the break at its check leaves id equal to
    // R.id.notificationLayout.
    missingId: {
      id = R.id.loginLayout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      LayoutOnboardingLoginBinding binding_loginLayout = LayoutOnboardingLoginBinding.bind(loginLayout);

      id = R.id.loginMigrationStatusLayout;
      View loginMigrationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMigrationStatusLayout == null) {
        break missingId;
      }
      LayoutOnboardingLoginMigrationBinding binding_loginMigrationStatusLayout = LayoutOnboardingLoginMigrationBinding.bind(loginMigrationStatusLayout);

      id = R.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      LayoutOnboardingNotificationBinding binding_notificationLayout = LayoutOnboardingNotificationBinding.bind(notificationLayout);

      id = R.id.welcomeLayout;
      View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }
      LayoutOnboardingWelcomeBinding binding_welcomeLayout = LayoutOnboardingWelcomeBinding.bind(welcomeLayout);

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, binding_loginLayout,
          binding_loginMigrationStatusLayout, binding_notificationLayout, binding_welcomeLayout);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
