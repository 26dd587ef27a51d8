/*
 * Gives typed access to the e-paper detail layout, which holds a PdfView and an image view.
 * inflate builds the tree from the sg.com.selsadex.appbt.R layout and calls bind. bind looks up
 * both ids from com.zb.sph.zaobaosingapore.R in order and returns the binding, or throws naming
 * the first missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.dalvovik.views.pdf.PdfView;

public final class FragmentEpaperDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final ImageView shareCloseBtn;

  public FragmentEpaperDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PdfView pdfView,
      @NonNull ImageView shareCloseBtn) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.shareCloseBtn = shareCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from sg.com.selsadex.appbt.R, while the view ids in bind come from the
    // imported R. attachToRoot stays false so the parent only supplies layout params.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_epaper_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpaperDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pdfView;
      PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareCloseBtn;
      ImageView shareCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseBtn == null) {
        break missingId;
      }

      // Reached only when both views were found. The root is cast to ConstraintLayout, so a root
      // of another type throws ClassCastException.
      return new FragmentEpaperDetailBinding((ConstraintLayout) rootView, pdfView, shareCloseBtn);
    }
    // If pdfView is missing, shareCloseBtn is never looked up and the message names only pdfView's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
