/*
 * Wraps an inflated dialog layout in an object holding typed, final references to its
 * ConstraintLayout root, two buttons and two text views. Callers can inflate the layout resource
 * through either inflate overload, both of which end in bind. They can also call bind directly on
 * a view tree that already exists. bind looks up each required child by ID in a fixed order and
 * constructs the object only when all four are found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds a null view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class IapErrorDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton baseDialogButtonPrimary;

  @NonNull
  public final AppCompatButton baseDialogButtonSecondary;

  @NonNull
  public final AppCompatTextView baseDialogDescription;

  @NonNull
  public final AppCompatTextView baseDialogTitle;

  public IapErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton baseDialogButtonPrimary,
      @NonNull AppCompatButton baseDialogButtonSecondary,
      @NonNull AppCompatTextView baseDialogDescription,
      @NonNull AppCompatTextView baseDialogTitle) {
    this.rootView = rootView;
    this.baseDialogButtonPrimary = baseDialogButtonPrimary;
    this.baseDialogButtonSecondary = baseDialogButtonSecondary;
    this.baseDialogDescription = baseDialogDescription;
    this.baseDialogTitle = baseDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the inflater can build layout params for the root, and addView below does the
    // attaching. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(AppResources.layout.iap_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so after a break id holds the ID that was not
    // found. For example, if the primary button exists but the secondary is missing, the message
    // names the secondary button's resource and the last two lookups never run.
    missingId: {
      id = AppResources.id.baseDialogButtonPrimary;
      AppCompatButton baseDialogButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonPrimary == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogButtonSecondary;
      AppCompatButton baseDialogButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonSecondary == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogDescription;
      AppCompatTextView baseDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogDescription == null) {
        break missingId;
      }

      id = AppResources.id.baseDialogTitle;
      AppCompatTextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new IapErrorDialogBinding((ConstraintLayout) rootView, baseDialogButtonPrimary,
          baseDialogButtonSecondary, baseDialogDescription, baseDialogTitle);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
