/*
 * Holds typed references to the views of the layout_keyword_snack_bar layout: the root
 * LinearLayout and the button and message text views. Both inflate overloads inflate the layout
 * and hand the result to bind, which can also wrap a view tree inflated elsewhere. bind finds each
 * required child by id and throws if any is absent, so an instance built by bind never holds a
 * null view.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class LayoutKeywordSnackBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewSnackBarButton;

  @NonNull
  public final AppCompatTextView textViewSnackBarMessage;

  public LayoutKeywordSnackBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewSnackBarButton,
      @NonNull AppCompatTextView textViewSnackBarMessage) {
    this.rootView = rootView;
    this.textViewSnackBarButton = textViewSnackBarButton;
    this.textViewSnackBarMessage = textViewSnackBarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; the view is attached separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyword_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found.
    missingId: {
      id = R.id.textViewSnackBarButton;
      AppCompatTextView textViewSnackBarButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarButton == null) {
        break missingId;
      }

      id = R.id.textViewSnackBarMessage;
      AppCompatTextView textViewSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarMessage == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutKeywordSnackBarBinding((LinearLayout) rootView, textViewSnackBarButton,
          textViewSnackBarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
