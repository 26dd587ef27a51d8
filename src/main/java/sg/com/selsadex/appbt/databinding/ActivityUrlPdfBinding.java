/*
 * Binds the app bar, an included error layout and the PDF view of the activity_url_pdf layout,
 * whose root is a ConstraintLayout. bind checks the three ids in order, wraps the error view in
 * its own ErrorFileNotFoundBinding, and builds the binding only when all three are found.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.dalvovik.views.pdf.PdfView;

public final class ActivityUrlPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Held as a nested binding rather than a View, so its inner views are reached as errorGroup's
   * fields and its root through errorGroup.getRoot().
   */
  @NonNull
  public final ErrorFileNotFoundBinding errorGroup;

  @NonNull
  public final PdfView pdfView;

  public ActivityUrlPdfBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ErrorFileNotFoundBinding errorGroup, @NonNull PdfView pdfView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorGroup = errorGroup;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_url_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlPdfBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      View errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      // The wrapping happens before pdfView is searched, so ErrorFileNotFoundBinding.bind runs
      // even when the later pdfView lookup fails.
      ErrorFileNotFoundBinding binding_errorGroup = ErrorFileNotFoundBinding.bind(errorGroup);

      id = R.id.pdfView;
      PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityUrlPdfBinding((ConstraintLayout) rootView, appBar, binding_errorGroup,
          pdfView);
    }
    // Resources.getResourceName gives the package:type/entry form, so the message names the
    // missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
