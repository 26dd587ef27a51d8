/*
 * Exposes the panel's close, done and clear-all-download buttons and its delete panel, all
 * resolved below a ConstraintLayout root. inflate builds the tree, optionally attaching it to a
 * parent, and bind looks the four views up in declaration order. The first id not found is turned
 * into its resource name and thrown as a NullPointerException, so a binding exists only when all
 * four are present.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class CoverHeaderPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClearAllDownload;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout panelDelete;

  public CoverHeaderPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClearAllDownload, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnDone, @NonNull ConstraintLayout panelDelete) {
    this.rootView = rootView;
    this.btnClearAllDownload = btnClearAllDownload;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.panelDelete = panelDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverHeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverHeaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app's layout resource, while the view ids below come from the imported R class.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.cover_header_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverHeaderPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClearAllDownload;
      AppCompatButton btnClearAllDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAllDownload == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.panelDelete;
      // panelDelete is a nested ConstraintLayout found beneath the root, distinct from rootView.
      ConstraintLayout panelDelete = ViewBindings.findChildViewById(rootView, id);
      if (panelDelete == null) {
        break missingId;
      }

      return new CoverHeaderPanelBinding((ConstraintLayout) rootView, btnClearAllDownload, btnClose,
          btnDone, panelDelete);
    }
    // For example, if btnDone is absent, the break leaves id at R.id.btnDone, so the message ends
    // in id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
