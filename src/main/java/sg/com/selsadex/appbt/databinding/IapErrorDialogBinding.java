/*
 * Binds the iap_error_dialog layout: a ConstraintLayout root with primary and secondary
 * AppCompatButtons and AppCompatTextViews for the title and description. inflate builds the view
 * tree unattached, adds it to the parent only on request, and passes the root to bind. bind checks
 * the four ids in order inside a labelled block; the first one missing ends the block and is
 * reported by resource name in a NullPointerException.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

public final class IapErrorDialogBinding implements ViewBinding {
  @NonNull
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
    // Delegates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from sg.com.selsadex.appbt.R, while the view ids in bind come from the
    // imported com.zb.sph.zaobaosingapore.R class.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.iap_error_dialog, parent, false);
    // A true attachToParent with a null parent throws at addView, so this overload needs a parent
    // whenever it is asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapErrorDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; its last value is the one reported when the block is left
    // early.
    int id;
    missingId: {
      id = R.id.baseDialogButtonPrimary;
      AppCompatButton baseDialogButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonPrimary == null) {
        break missingId;
      }

      id = R.id.baseDialogButtonSecondary;
      AppCompatButton baseDialogButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogButtonSecondary == null) {
        break missingId;
      }

      id = R.id.baseDialogDescription;
      AppCompatTextView baseDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogDescription == null) {
        break missingId;
      }

      id = R.id.baseDialogTitle;
      AppCompatTextView baseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitle == null) {
        break missingId;
      }

      return new IapErrorDialogBinding((ConstraintLayout) rootView, baseDialogButtonPrimary,
          baseDialogButtonSecondary, baseDialogDescription, baseDialogTitle);
    }
    // getResourceName maps the int id back to its full resource name, e.g. one ending in
    // id/baseDialogTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
