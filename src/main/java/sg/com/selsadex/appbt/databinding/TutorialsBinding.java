/*
 * Wraps the tutorials layout, exposing its button and image as typed fields. inflate builds the
 * layout and hands the root to bind, which requires both child ids under a ConstraintLayout root
 * and throws a NullPointerException naming the first one missing.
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

public final class TutorialsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotIt;

  @NonNull
  public final AppCompatImageView tutorialImg;

  public TutorialsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton gotIt,
      @NonNull AppCompatImageView tutorialImg) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.tutorialImg = tutorialImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not parent; the manual addView
    // afterwards needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the missing id for the message below.
    missingId: {
      id = R.id.gotIt;
      AppCompatButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      // Only reached after both views are found; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new TutorialsBinding((ConstraintLayout) rootView, gotIt, tutorialImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
