/*
 * Binds the regular article card layout's views to typed final fields. inflate places the layout's
 * views into the given parent and binds that parent. bind finds each child by id, turns the
 * container into a nested article actions binding and throws a NullPointerException naming the
 * first id it cannot find. All six child fields are required, so a successful bind never leaves
 * one null.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * The view binding is a replacement of findViewById().
 * Instead of use this
 *
 * TextView textView = view.findViewById(R.id.test_view); 
 *
 * We can use this.
 *
 * GambitCardRegularArticleBinding binding = GambitCardRegularArticleBinding.bind(view);
 *      binding.guidelineEnd;
 */
public final class GambitCardRegularArticleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Nested binding built from the container view, so the container's own children are reached
   * through it rather than through a raw View.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final GambitTextView txtDate;

  public GambitCardRegularArticleBinding(@NonNull View rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewHeadline, @NonNull GambitTextView txtDate) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutContainer = layoutContainer;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewHeadline = textViewHeadline;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardRegularArticleBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    // Makes a null parent fail immediately with the message "parent", since the annotation is not
    // checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the parent is what bind receives and what getRoot
    // later returns.
    inflater.inflate(R.layout.gambit_card_regular_article, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardRegularArticleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name whichever required view was missing.
    int id;
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found, before the three text views are checked; if one
      // of them is missing, this nested binding is discarded.
      GambitContainerArticleActionsBinding bindingLayoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = R.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new GambitCardRegularArticleBinding(rootView, guidelineEnd, guidelineStart,
          bindingLayoutContainer, textViewBrandedSponsoredContent, textViewHeadline, txtDate);
    }
    // If, say, txtDate is absent, id still equals R.id.txtDate and the message ends with a
    // resource name ending in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
