/*
 * Binds the onboarding login migration layout, exposing its root and its single required text
 * view. inflate creates the layout and delegates to bind. bind looks up the one child id and
 * throws, naming that id, if it is missing.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

/**
 * A view binding wrapper for passing the values of layout_onboarding_login_migration.xml
 */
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
    // Inflating without attaching keeps the returned view as the layout root, so the cast in bind
    // applies to it. Attaching, when requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.layout_onboarding_login_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingLoginMigrationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean migrationLoginText is missing, and id still
    // holds that id for the message below.
    missingId: {
      id = R.id.migrationLoginText;
      AppCompatTextView migrationLoginText = ViewBindings.findChildViewById(rootView, id);
      if (migrationLoginText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with a ClassCastException.
      return new LayoutOnboardingLoginMigrationBinding((ConstraintLayout) rootView,
          migrationLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
