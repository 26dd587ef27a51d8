/*
 * Holds typed references to the views of the outbrain_item layout, so callers reach them without
 * their own lookups. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up five required children and stops at the first
 * missing one with a NullPointerException naming it. The two guidelines and viewGap are optional
 * and stay null when absent, and the root must be a ConstraintLayout.
 */
package sg.com.selsadex.appbt.databinding;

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
import sg.com.selsadex.appbt.R;

public final class OutbrainItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView imgView;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final GambitImageView outBrainAdChoicesImg;

  @NonNull
  public final GambitTextView txtDateOrSource;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Null when the bound layout has no view with this id, so callers must check it before use, as
   * with guidelineStart and viewGap.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final View viewGap;

  public OutbrainItemBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineStart, @NonNull GambitImageView imgView,
      @NonNull View lineEnd, @NonNull GambitImageView outBrainAdChoicesImg,
      @NonNull GambitTextView txtDateOrSource, @NonNull GambitTextView txtTitle,
      @Nullable View viewGap) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.lineEnd = lineEnd;
    this.outBrainAdChoicesImg = outBrainAdChoicesImg;
    this.txtDateOrSource = txtDateOrSource;
    this.txtTitle = txtTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutbrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-built layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutbrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching
    // happens separately below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.outbrain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutbrainItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Both guidelines are fetched before any required check and are never tested, so a missing
      // guideline never ends the block.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
      // Required ids come from three R classes (composescreen, appbt and zaobaosingapore), and
      // each view in the layout must carry the id from the class used for it here, or its lookup
      // returns null.
      id = sg.com.selsadex.composescreen.R.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.outBrainAdChoicesImg;
      GambitImageView outBrainAdChoicesImg = ViewBindings.findChildViewById(rootView, id);
      if (outBrainAdChoicesImg == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.txtDateOrSource;
      GambitTextView txtDateOrSource = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOrSource == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      View viewGap = ViewBindings.findChildViewById(rootView, R.id.viewGap);

      // The cast runs only after every required view is found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new OutbrainItemBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          imgView, lineEnd, outBrainAdChoicesImg, txtDateOrSource, txtTitle, viewGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
