/*
 * Binds the downloaded_pdf_header layout, a ConstraintLayout root holding one required image view.
 * Inflating without a parent or with one, attached or not, always funnels into bind, which looks
 * the image up by id and throws with its resource name if it is absent.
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

/**
 * Child ids resolve through the imported com.zb.sph.zaobaosingapore.R, while the layout itself
 * comes from sg.com.selsadex.appbt.R.
 */
public final class DownloadedPdfHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPublication;

  /**
   * Stores both views unchecked. bind is what ensures that iconPublication is non-null.
   */
  public DownloadedPdfHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPublication) {
    this.rootView = rootView;
    this.iconPublication = iconPublication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedPdfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedPdfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified name is needed because the imported R here is not sg.com.selsadex.appbt.R.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.downloaded_pdf_header, parent, false);
    // attachToParent true with a null parent throws here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedPdfHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The only required child; if it is absent, the exception below names this id.
      id = R.id.iconPublication;
      ImageView iconPublication = ViewBindings.findChildViewById(rootView, id);
      if (iconPublication == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DownloadedPdfHeaderBinding((ConstraintLayout) rootView, iconPublication);
    }
    // Converts the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
