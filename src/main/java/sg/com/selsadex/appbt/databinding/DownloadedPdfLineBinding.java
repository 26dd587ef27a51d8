/*
 * Wraps the root LinearLayout of the downloaded_pdf_line layout. Inflation and binding only check
 * and cast the root, since the layout declares no child views with ids.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.appbt.R;

public final class DownloadedPdfLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DownloadedPdfLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedPdfLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedPdfLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching stays a separate step that throws at
    // addView when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.downloaded_pdf_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedPdfLineBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard. A null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DownloadedPdfLineBinding((LinearLayout) rootView);
  }
}
