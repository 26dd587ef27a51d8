/*
 * Wraps the home_screen_dialog_compose layout, a ConstraintLayout root holding one ComposeView, in
 * a binding with both as final fields. inflate builds the tree, and bind finds the ComposeView by
 * ID or throws a NullPointerException naming it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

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
    // Attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.home_screen_dialog_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenDialogComposeBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block. The null check throws directly with the ID's
    // resource name.
    int id = AppResources.id.dialogComposeView;
    ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
    if (dialogComposeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a ConstraintLayout at the top of the layout and throws
    // ClassCastException otherwise.
    return new HomeScreenDialogComposeBinding((ConstraintLayout) rootView, dialogComposeView);
  }
}
