/*
 * Wraps the layout_author layout, whose root is itself a ComposeView. The binding therefore holds
 * no child views, and getRoot returns that ComposeView. bind only checks its argument and casts
 * it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.R;

public final class LayoutAuthorBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public LayoutAuthorBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard. A null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ComposeView.
    return new LayoutAuthorBinding((ComposeView) rootView);
  }
}
