/*
 * Wraps the tutorials_author layout so its views are reached through typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind, which finds
 * six required child views by id and stores them with the root in a new instance. bind can also be
 * used on a view inflated elsewhere, provided its root is a ConstraintLayout holding every listed
 * id.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class TutorialsAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomHorizontalGuide;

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

  @NonNull
  public static TutorialsAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // bind needs; attaching happens by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tutorials_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsAuthorBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottomHorizontalGuide;
      // The search covers views below rootView, not rootView itself; a view with this id but
      // another type fails with ClassCastException here.
      Guideline bottomHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuide == null) {
        break missingId;
      }

      id = R.id.gotItBtBottom;
      Button gotItBtBottom = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtBottom == null) {
        break missingId;
      }

      id = R.id.gotItBtTop;
      Button gotItBtTop = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtTop == null) {
        break missingId;
      }

      id = R.id.topHorizontalGuide;
      Guideline topHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuide == null) {
        break missingId;
      }

      id = R.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      id = R.id.verticalGuide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new TutorialsAuthorBinding((ConstraintLayout) rootView, bottomHorizontalGuide,
          gotItBtBottom, gotItBtTop, topHorizontalGuide, tutorialImg, verticalGuide);
    }
    // Because lookups run in order, only the first absent view is named, so missing both
    // bottomHorizontalGuide and tutorialImg reports bottomHorizontalGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
