/*
 * Binds the ad item layout. Its root ConstraintLayout also serves as the ads container, alongside
 * a RelativeLayout and top and bottom guidelines. The inflate overloads build the view and pass it
 * to bind, which finds the three children in order and throws, naming the first missing id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;

/**
 * Use the {@link GambitItemAdsStBinding#inflate} static method to create an instance of
 * this class.
 */
public final class GambitItemAdsStBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the same object as rootLayout, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout adsContainerLayout;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  public GambitItemAdsStBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adsContainerLayout, @NonNull RelativeLayout adsLayout,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop) {
    this.rootLayout = rootView;
    this.adsContainerLayout = adsContainerLayout;
    this.adsLayout = adsLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GambitItemAdsStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemAdsStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gambit_item_ads_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemAdsStBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, so no id check applies;
      // the cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout adsContainerLayout = (ConstraintLayout) rootView;

      // id is recorded before each search, so a break reports the view that was missing.
      id = R.id.adsLayout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, giving both fields the same instance.
      return new GambitItemAdsStBinding((ConstraintLayout) rootView, adsContainerLayout, adsLayout,
          guidelineBottom, guidelineTop);
    }
    // Converts the recorded id to its resource name for the message; for example, a missing top
    // guideline reports the name of R.id.guidelineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
