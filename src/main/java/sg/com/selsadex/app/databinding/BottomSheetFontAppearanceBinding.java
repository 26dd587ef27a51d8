/*
 * Binds the bottom_sheet_font_appearance layout, where the ConstraintLayout root doubles as the
 * bottom sheet. The root holds a ComposeView, a GambitTextView label and a cancel TextView. bind
 * takes the root itself as bottomSheet without an id lookup, then finds the three children by id
 * and throws on the first one missing.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class BottomSheetFontAppearanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it from the root directly.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ComposeView fontSizeComposeView;

  @NonNull
  public final GambitTextView labelFontSize;

  @NonNull
  public final TextView textCancel;

  /**
   * Stores the references unchecked; bottomSheet is expected to be the root, as bind passes it.
   */
  public BottomSheetFontAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ComposeView fontSizeComposeView,
      @NonNull GambitTextView labelFontSize, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.fontSizeComposeView = fontSizeComposeView;
    this.labelFontSize = labelFontSize;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the separate addView below.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_font_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root counts as the bottom sheet, so this needs no lookup and can never trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // This id has an underscored resource name while the field is fontSizeComposeView, so the
      // error message shows the underscored form.
      id = AppResources.id.font_size_compose_view;
      ComposeView fontSizeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeComposeView == null) {
        break missingId;
      }

      // Lookups run compose view, label, then cancel text, and a failure reports the first of
      // these that is missing.
      id = AppResources.id.labelFontSize;
      GambitTextView labelFontSize = ViewBindings.findChildViewById(rootView, id);
      if (labelFontSize == null) {
        break missingId;
      }

      id = AppResources.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // rootView and bottomSheet are passed as the same object.
      return new BottomSheetFontAppearanceBinding((ConstraintLayout) rootView, bottomSheet,
          fontSizeComposeView, labelFontSize, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
