/*
 * Exposes the gotItEpaperCover button and the tutorialImg image of the tutorials_epaper_cover
 * layout, whose root is a ConstraintLayout. Both inflate methods create the view tree and then
 * call bind, which also works on a root inflated elsewhere. bind builds the binding only when both
 * children are found, and otherwise throws a NullPointerException naming the missing id.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class TutorialsEpaperCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This button is looked up by the id gotItEpaperCover rather than gotIt, so a layout that
   * declares only gotIt does not satisfy this binding.
   */
  @NonNull
  public final AppCompatButton gotItEpaperCover;

  @NonNull
  public final AppCompatImageView tutorialImg;

  public TutorialsEpaperCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton gotItEpaperCover, @NonNull AppCompatImageView tutorialImg) {
    this.rootView = rootView;
    this.gotItEpaperCover = gotItEpaperCover;
    this.tutorialImg = tutorialImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent for layout parameters but does not attach the view. Adding it is a
    // separate step, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.tutorials_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsEpaperCoverBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if the button and the image are both absent, the reported id
    // is gotItEpaperCover.
    missingId: {
      id = AppResources.id.gotItEpaperCover;
      AppCompatButton gotItEpaperCover = ViewBindings.findChildViewById(rootView, id);
      if (gotItEpaperCover == null) {
        break missingId;
      }

      id = AppResources.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new TutorialsEpaperCoverBinding((ConstraintLayout) rootView, gotItEpaperCover,
          tutorialImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
