package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

/**
 * Binding for item_downloaded_pdf rows: a ConstraintLayout root with delete and title text views.
 */
public final class ItemDownloadedPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout downloadedPdfRoot;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtTitle;

  public ItemDownloadedPdfBinding(@NonNull ConstraintLayout downloadedPdfRoot,
      @NonNull AppCompatTextView txtDelete, @NonNull AppCompatTextView txtTitle) {
    this.downloadedPdfRoot = downloadedPdfRoot;
    this.txtDelete = txtDelete;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return downloadedPdfRoot;
  }

  @NonNull
  public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with sg.com.selsadex.appbt.R, while the child ids below come from
    // other R classes. Each child id must equal the id the layout declares, or its lookup returns
    // null.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_downloaded_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedPdfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      id = R.id.txtDelete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // txtTitle's id is taken from sg.com.selsadex.composescreen.R. The lookup succeeds only if the
      // layout uses this same id value.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here.
      return new ItemDownloadedPdfBinding((ConstraintLayout) rootView, txtDelete, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
