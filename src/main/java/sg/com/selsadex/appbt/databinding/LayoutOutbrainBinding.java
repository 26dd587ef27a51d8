/*
 * Holds typed references to the views of the layout_outbrain layout, which has a ConstraintLayout
 * root holding two image views, a text view and a RecyclerView. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and either returns a binding holding all
 * four or throws, naming the first ID it could not find. The fields are final, so one binding
 * always reflects one inflated view tree.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class LayoutOutbrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView outBrainAdChoices;

  @NonNull
  public final AppCompatImageView outBrainBrandImg;

  @NonNull
  public final AppCompatTextView outBrainViewability;

  @NonNull
  public final RecyclerView recommendationLayout;

  public LayoutOutbrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView outBrainAdChoices, @NonNull AppCompatImageView outBrainBrandImg,
      @NonNull AppCompatTextView outBrainViewability,
      @NonNull RecyclerView recommendationLayout) {
    this.rootView = rootView;
    this.outBrainAdChoices = outBrainAdChoices;
    this.outBrainBrandImg = outBrainBrandImg;
    this.outBrainViewability = outBrainViewability;
    this.recommendationLayout = recommendationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutbrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutbrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so layout params are still taken from parent when
    // it is non-null, and attaching is done separately below. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_outbrain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutbrainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.outBrainAdChoices;
      AppCompatImageView outBrainAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (outBrainAdChoices == null) {
        break missingId;
      }

      id = R.id.outBrainBrandImg;
      AppCompatImageView outBrainBrandImg = ViewBindings.findChildViewById(rootView, id);
      if (outBrainBrandImg == null) {
        break missingId;
      }

      id = R.id.outBrainViewability;
      AppCompatTextView outBrainViewability = ViewBindings.findChildViewById(rootView, id);
      if (outBrainViewability == null) {
        break missingId;
      }

      id = R.id.recommendationLayout;
      RecyclerView recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all four children were found.
      return new LayoutOutbrainBinding((ConstraintLayout) rootView, outBrainAdChoices,
          outBrainBrandImg, outBrainViewability, recommendationLayout);
    }
    // This is reached only through a break, so id holds the first ID whose lookup returned null.
    // For example, it is outBrainBrandImg when outBrainAdChoices was found but outBrainBrandImg
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
