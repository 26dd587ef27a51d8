/*
 * Binds the home_screen_dialog_compose layout, a ConstraintLayout root holding one ComposeView, so
 * callers can reach the ComposeView through dialogComposeView. inflate creates the view tree
 * unattached, optionally adds it to the parent, and then calls bind. bind looks up the single
 * required id and throws a NullPointerException naming it if the view is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class HomeScreenDialogComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dialogComposeView;

  public HomeScreenDialogComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dialogComposeView) {
    this.rootView = rootView;
    this.dialogComposeView = dialogComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenDialogComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenDialogComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; when attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_screen_dialog_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenDialogComposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the cast to ConstraintLayout relies on the
      // layout's root type.
      return new HomeScreenDialogComposeBinding((ConstraintLayout) rootView, dialogComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
