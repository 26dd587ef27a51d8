/*
 * Binds a call-to-action layout: a ConstraintLayout holding a button and a line of text. bind
 * finds both by id and returns them with the cast root, or throws a NullPointerException naming
 * whichever was absent first.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class CtaArticleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatTextView ctaLineText;

  public CtaArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaButton, @NonNull AppCompatTextView ctaLineText) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.ctaLineText = ctaLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtaArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The explicit addView below keeps the attach
    // step under the caller's attachToParent flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.cta_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctaButton is checked before ctaLineText, so when both are missing the message names
      // ctaButton.
      id = R.id.ctaButton;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaLineText;
      AppCompatTextView ctaLineText = ViewBindings.findChildViewById(rootView, id);
      if (ctaLineText == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root of another type gives
      // ClassCastException instead of the missing-id error.
      return new CtaArticleLayoutBinding((ConstraintLayout) rootView, ctaButton, ctaLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
