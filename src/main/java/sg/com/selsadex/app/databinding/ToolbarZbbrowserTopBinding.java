/*
 * Holds typed references to the views of the toolbar_zbbrowser_top layout, whose root is a Toolbar
 * containing three image buttons, two guidelines and a GambitTextView title. Both inflate methods
 * build the view tree and pass it to bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up the six children in a fixed order and builds the binding only
 * when all of them are found. Otherwise it throws a NullPointerException that names the first
 * missing id, so a returned binding never has a null field.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ToolbarZbbrowserTopBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnRefresh;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final GambitTextView title;

  /**
   * This is the same object as rootView, because bind fills both fields from one cast of the root.
   */
  @NonNull
  public final Toolbar toolbar;

  public ToolbarZbbrowserTopBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnRefresh, @NonNull AppCompatImageButton btnShare,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull GambitTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarZbbrowserTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent but with attach set to false, so parent only supplies
   * layout parameters and the view is added afterwards by hand. Passing attachToParent as true
   * therefore needs a non-null parent. bind runs after the add, so if a lookup fails the view has
   * already been attached.
   */
  @NonNull
  public static ToolbarZbbrowserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.toolbar_zbbrowser_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarZbbrowserTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break out of this labeled block then leaves id
    // holding the first child that was not found, and the later lookups are skipped. For example,
    // if btnBack is found but btnRefresh is not, id equals AppResources.id.btnRefresh when the
    // block exits.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnRefresh;
      AppCompatImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = AppResources.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The guidelines are required just like the buttons, so a layout without either one makes
      // bind throw.
      id = AppResources.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = AppResources.id.title;
      GambitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the toolbar itself, so it is cast rather than looked up. A root of any other
      // type fails here with a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarZbbrowserTopBinding((Toolbar) rootView, btnBack, btnRefresh, btnShare,
          guidelineLeftMargin, guidelineRightMargin, title, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // with something like ":id/btnRefresh" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
