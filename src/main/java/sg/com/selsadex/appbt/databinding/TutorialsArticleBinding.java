/*
 * Binds the tutorials_article layout, a ConstraintLayout root holding a button and an image, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * both children by ID and throws a NullPointerException naming the first absent one, so a returned
 * binding never holds a null view.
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

public final class TutorialsArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotIt;

  @NonNull
  public final AppCompatImageView tutorialImg;

  public TutorialsArticleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton gotIt,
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
  public static TutorialsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the layout root rather than parent; attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.tutorials_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsArticleBinding bind(@NonNull View rootView) {
    int id;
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

      // The root cast happens only after both lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TutorialsArticleBinding((ConstraintLayout) rootView, gotIt, tutorialImg);
    }
    // If gotIt is missing, id still holds gotIt's ID and tutorialImg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
