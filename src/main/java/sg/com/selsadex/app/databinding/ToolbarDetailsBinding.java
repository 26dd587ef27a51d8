/*
 * Binds the details toolbar: a Toolbar root with back, bookmark, font size and speech image
 * buttons, a subscribe button and a divider view. inflate creates the tree from toolbar_details
 * and passes it to bind. bind looks up the six children one after another and aborts with a
 * NullPointerException naming the first absent ID. The toolbar field is the root itself, so
 * rootView and toolbar hold the same instance.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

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
   * Typed only as View, so any widget carrying this ID satisfies the lookup.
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
    // The parent is used only for layout parameters here; the explicit addView below performs the
    // attach when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.toolbar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btnBack, btnBookmark, btnFontSize, btnSpeech, btnToolbarSubscribe,
    // line. A layout missing both btnSpeech and line reports only btnSpeech.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnBookmark;
      AppCompatImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = AppResources.id.btnFontSize;
      AppCompatImageButton btnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = AppResources.id.btnSpeech;
      AppCompatImageButton btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = AppResources.id.btnToolbarSubscribe;
      // Declared as AppCompatButton, unlike the four image buttons above. The generic lookup
      // result is cast at this assignment, so a view of another class with this ID raises
      // ClassCastException.
      AppCompatButton btnToolbarSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSubscribe == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup for the toolbar: the root is reused, and a non-Toolbar root fails with
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarDetailsBinding((Toolbar) rootView, btnBack, btnBookmark, btnFontSize,
          btnSpeech, btnToolbarSubscribe, line, toolbar);
    }
    // getResourceName resolves the ID to its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
