/*
 * Gives direct access to the gotIt button and the tutorialImg image of the tutorials_article
 * layout, whose root is a ConstraintLayout. The inflate methods create the view tree and hand it
 * to bind, which also accepts a root the caller has already inflated. A binding is returned only
 * when both children exist, and otherwise bind throws.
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

public final class TutorialsArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotIt;

  @NonNull
  public final AppCompatImageView tutorialImg;

  public TutorialsArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton gotIt, @NonNull AppCompatImageView tutorialImg) {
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
    // parent is used here only for layout parameters. The add happens below, so attachToParent set
    // to true with a null parent cannot succeed.
    View root = inflater.inflate(AppResources.layout.tutorials_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialsArticleBinding bind(@NonNull View rootView) {
    int id;
    // gotIt is checked before tutorialImg, so when both are absent the error names gotIt.
    missingId: {
      id = AppResources.id.gotIt;
      AppCompatButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = AppResources.id.tutorialImg;
      AppCompatImageView tutorialImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even
      // after both children were found.
      return new TutorialsArticleBinding((ConstraintLayout) rootView, gotIt, tutorialImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
