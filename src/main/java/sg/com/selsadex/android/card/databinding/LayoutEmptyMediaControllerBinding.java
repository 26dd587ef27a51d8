/*
 * Holds a typed reference to the layout_empty_media_controller layout, whose root is itself a
 * BrightcoveControlBar. There are no children to look up, so bind only rejects a null view and
 * casts it. Both fields of the resulting holder point to that one control bar. inflate creates the
 * layout unattached, adds it to a parent when asked, and hands the view to bind.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;

import sg.com.selsadex.android.card.CardResources;

public final class LayoutEmptyMediaControllerBinding implements ViewBinding {
  public final BrightcoveControlBar rootView;

  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  public LayoutEmptyMediaControllerBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull BrightcoveControlBar brightcoveControlBar) {
    this.rootView = rootView;
    this.brightcoveControlBar = brightcoveControlBar;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the control bar itself as the return value, while parent still
    // shapes its layout parameters.
    View root = inflater.inflate(CardResources.layout.layout_empty_media_controller, parent, false);
    // parent has to be non-null in this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMediaControllerBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only point that rejects null. Casting null succeeds in
    // Java, so without this check a holder with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a BrightcoveControlBar, this cast throws ClassCastException.
    return new LayoutEmptyMediaControllerBinding((BrightcoveControlBar) rootView,
        (BrightcoveControlBar) rootView);
  }
}
