/*
 * Binds the login migration layout, exposing its ConstraintLayout root and one text view. inflate
 * produces the tree and hands it to bind, which resolves the single child by id and refuses to
 * construct the binding if that child is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutOnboardingLoginMigrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView migrationLoginText;

  public LayoutOnboardingLoginMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView migrationLoginText) {
    this.rootView = rootView;
    this.migrationLoginText = migrationLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingLoginMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingLoginMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.layout_onboarding_login_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingLoginMigrationBinding bind(@NonNull View rootView) {
    int id = AppResources.id.migrationLoginText;
    AppCompatTextView migrationLoginText = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labeled block, so the missing-view error is raised inline,
    // carrying the child's resolved resource name.
    if (migrationLoginText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when the text
    // view was found.
    return new LayoutOnboardingLoginMigrationBinding((ConstraintLayout) rootView,
        migrationLoginText);
  }
}
