/*
 * Holds typed references to the keyword snack bar layout's root LinearLayout and its two text
 * views. Both inflate overloads end in bind, which can also be called on an existing view. bind
 * finds each child by resource ID and throws if one is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutKeywordSnackBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView textViewSnackBarButton;

  @NonNull
  public final AppCompatTextView textViewSnackBarMessage;

  public LayoutKeywordSnackBarBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView textViewSnackBarButton,
      @NonNull AppCompatTextView textViewSnackBarMessage) {
    this.root = root;
    this.textViewSnackBarButton = textViewSnackBarButton;
    this.textViewSnackBarMessage = textViewSnackBarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens once below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_keyword_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and later
    // lookups are skipped.
    missingId: {
      id = AppResources.id.textViewSnackBarButton;
      AppCompatTextView textViewSnackBarButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarButton == null) {
        break missingId;
      }
      id = AppResources.id.textViewSnackBarMessage;
      AppCompatTextView textViewSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarMessage == null) {
        break missingId;
      }
      // The root cast runs only after both children are found, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutKeywordSnackBarBinding((LinearLayout) rootView, textViewSnackBarButton,
          textViewSnackBarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
