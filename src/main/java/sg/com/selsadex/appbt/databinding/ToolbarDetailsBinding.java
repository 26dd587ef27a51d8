/*
 * Binds the toolbar_details layout, a Toolbar root carrying back, bookmark, font-size and speech
 * image buttons, a subscribe button and a line view. inflate creates the layout and passes its
 * root to bind; bind can also wrap a view inflated elsewhere. bind looks up the six children in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 * Every field of a returned binding therefore refers to a view inside the root.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class ToolbarDetailsBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnBookmark;

  @NonNull
  public final AppCompatImageButton btnFontSize;

  @NonNull
  public final AppCompatImageButton btnSpeech;

  @NonNull
  public final AppCompatButton btnToolbarSubscribe;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarDetailsBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnBookmark, @NonNull AppCompatImageButton btnFontSize,
      @NonNull AppCompatImageButton btnSpeech, @NonNull AppCompatButton btnToolbarSubscribe,
      @NonNull View line, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnFontSize = btnFontSize;
    this.btnSpeech = btnSpeech;
    this.btnToolbarSubscribe = btnToolbarSubscribe;
    this.line = line;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.toolbar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, and each sets id before searching, so after a break id
    // names the first absent view.
    missingId: {
      // The IDs come from several R classes; each constant must resolve to the ID actually used in
      // toolbar_details, or the lookup returns null and bind throws.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.btnBookmark;
      AppCompatImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.btnFontSize;
      AppCompatImageButton btnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.btnSpeech;
      AppCompatImageButton btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.btnToolbarSubscribe;
      AppCompatButton btnToolbarSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSubscribe == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // toolbar is the root itself, cast to Toolbar; a root of another type makes this cast and
      // the one in the constructor call throw ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarDetailsBinding((Toolbar) rootView, btnBack, btnBookmark, btnFontSize,
          btnSpeech, btnToolbarSubscribe, line, toolbar);
    }
    // Example: with btnBack, btnBookmark and btnFontSize present but btnSpeech absent, id holds
    // btnSpeech's ID, and getResourceName turns it into the package:id/btnSpeech form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
