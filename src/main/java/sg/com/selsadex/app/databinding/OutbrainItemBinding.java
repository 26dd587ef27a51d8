/*
 * Binds an item layout with an image, title, date-or-source text, a second image and an end line
 * to typed fields. It also binds two guidelines and a gap view that may be absent. Both inflate
 * overloads lead to bind, which checks the five required children in a fixed order and throws on
 * the first absent one; the optional ones stay null. Callers must null-check guidelineEnd,
 * guidelineStart and viewGap before using them.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.R;

/**
 * ViewBinding for outbrain_item.xml
 */
public final class OutbrainItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no view with this id; bind does not treat that as an error.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageView imgView;

  /**
   * Typed as a plain View, so any view type carrying this id passes bind.
   */
  @NonNull
  public final View lineEnd;

  @NonNull
  public final GambitImageView outBrainAdChoicesImg;

  @NonNull
  public final GambitTextView txtDateOrSource;

  @NonNull
  public final GambitTextView txtTitle;

  @Nullable
  public final View viewGap;

  public OutbrainItemBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineStart, @NonNull GambitImageView imgView, @NonNull View lineEnd,
      @NonNull GambitImageView outBrainAdChoicesImg, @NonNull GambitTextView txtDateOrSource,
      @NonNull GambitTextView txtTitle, @Nullable View viewGap) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgView = imgView;
    this.lineEnd = lineEnd;
    this.outBrainAdChoicesImg = outBrainAdChoicesImg;
    this.txtDateOrSource = txtDateOrSource;
    this.txtTitle = txtTitle;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutbrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutbrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.outbrain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static OutbrainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing;
    // the guidelines and viewGap are optional.
    int id;
    missingId: {
      // id is set for the optional lookups too, but no break follows them and id is overwritten
      // before any exception. The reported id is therefore always that of a required view.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      id = R.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.outBrainAdChoicesImg;
      GambitImageView outBrainAdChoicesImg = ViewBindings.findChildViewById(rootView, id);
      if (outBrainAdChoicesImg == null) {
        break missingId;
      }

      // Checks stop at the first absent view. If both lineEnd and txtTitle are absent, bind breaks
      // at lineEnd and the message names only lineEnd.
      id = R.id.txtDateOrSource;
      GambitTextView txtDateOrSource = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOrSource == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Looked up last, after every required view has been found, so it never changes which id is
      // reported.
      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);

      return new OutbrainItemBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          imgView, lineEnd, outBrainAdChoicesImg, txtDateOrSource, txtTitle, viewGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
