/*
 * Holds typed references to the views of the font-appearance bottom sheet layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * itself fills both rootView and bottomSheet, so the two fields refer to the same
 * ConstraintLayout.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class BottomSheetFontAppearanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final GambitTextView labelFontSize;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView textCancel;

  public BottomSheetFontAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull GambitTextView labelFontSize,
      @NonNull LinearLayout layoutFontSize, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.labelFontSize = labelFontSize;
    this.layoutFontSize = layoutFontSize;
    this.seekBar = seekBar;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive layout params from it
    // without adding the view. The add happens below only when asked, and parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_font_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFontAppearanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.labelFontSize;
      GambitTextView labelFontSize = ViewBindings.findChildViewById(rootView, id);
      if (labelFontSize == null) {
        break missingId;
      }

      id = R.id.layoutFontSize;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      return new BottomSheetFontAppearanceBinding((ConstraintLayout) rootView, bottomSheet,
          labelFontSize, layoutFontSize, seekBar, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
