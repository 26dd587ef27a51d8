/*
 * Binds the tutorials_author layout: a ConstraintLayout root holding three guidelines, two buttons
 * named for top and bottom positions, and a tutorialImg image. Calling either inflate method, or
 * passing an existing root to bind, ends in bind. bind looks up all six children one after another
 * and returns a binding only when every one of them is found. The first absent id stops the
 * lookups and is reported in a NullPointerException, so the fields of a returned binding are never
 * null.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class TutorialsAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All three Guideline fields are required by bind in the same way as the visible views, so
   * removing a guideline from the layout makes binding fail.
   */
  @NonNull
  public final Guideline bottomHorizontalGuide;

  /**
   * Both buttons are required, and the layout must declare gotItBtBottom and gotItBtTop as
   * separate ids.
   */
  @NonNull
  public final Button gotItBtBottom;

  @NonNull
  public final Button gotItBtTop;

  @NonNull
  public final Guideline topHorizontalGuide;

  @NonNull
  public final AppCompatImageView tutorialImg;

  @NonNull
  public final Guideline verticalGuide;

  public TutorialsAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomHorizontalGuide, @NonNull Button gotItBtBottom,
      @NonNull Button gotItBtTop, @NonNull Guideline topHorizontalGuide,
      @NonNull AppCompatImageView tutorialImg, @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.bottomHorizontalGuide = bottomHorizontalGuide;
    this.gotItBtBottom = gotItBtBottom;
    this.gotItBtTop = gotItBtTop;
    this.topHorizontalGuide = topHorizontalGuide;
    this.tutorialImg = tutorialImg;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialsAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, and the view is added to it
   * afterwards. With attachToParent set to true, parent must not be null.
   */
  @NonNull
  public static TutorialsAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.tutorials_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottomHorizontalGuide, gotItBtBottom, gotItBtTop,
    // topHorizontalGuide, tutorialImg, verticalGuide, and id always holds the one being tried. For
    // example, if only verticalGuide is absent, the first five lookups succeed and the message
    // names verticalGuide.
    missingId: {
      id = AppResources.id.bottomHorizontalGuide;
      Guideline bottomHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuide == null) {
        break missingId;
      }

      id = AppResources.id.gotItBtBottom;
      Button gotItBtBottom = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtBottom == null) {
        break missingId;
      }

      id = AppResources.id.gotItBtTop;
      Button gotItBtTop = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtTop == null) {
        break missingId;
      }

      id = AppResources.id.topHorizontalGuide;
      Guideline topHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuide == null) {
        break missingId;
      }

      id = AppResources.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      id = AppResources.id.verticalGuide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      return new TutorialsAuthorBinding((ConstraintLayout) rootView, bottomHorizontalGuide,
          gotItBtBottom, gotItBtTop, topHorizontalGuide, tutorialImg, verticalGuide);
    }
    // The numeric id is turned into its resource name so the exception text identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
