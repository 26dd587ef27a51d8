/*
 * Wraps the tutorials_epaper_cover layout, giving typed access to its button and image. Either
 * inflate overload inflates the layout and delegates to bind, which resolves both ids below a
 * ConstraintLayout root into a new instance, or throws a NullPointerException naming the absent
 * id.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class TutorialsEpaperCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
    // The false argument makes inflate return the layout's root instead of parent, so bind
    // receives it; parent must then be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.tutorials_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsEpaperCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gotItEpaperCover is looked up before tutorialImg, so if both are absent the message names
      // gotItEpaperCover.
      id = R.id.gotItEpaperCover;
      AppCompatButton gotItEpaperCover = ViewBindings.findChildViewById(rootView, id);
      if (gotItEpaperCover == null) {
        break missingId;
      }

      id = R.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      return new TutorialsEpaperCoverBinding((ConstraintLayout) rootView, gotItEpaperCover,
          tutorialImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
