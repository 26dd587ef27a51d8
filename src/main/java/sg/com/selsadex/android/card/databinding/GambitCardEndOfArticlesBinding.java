/*
 * Binds the end-of-articles layout by inflating it straight into a caller-supplied parent and then
 * searching that parent for the txtTitle text view. The root it keeps is the parent itself, so
 * getRoot returns the caller's ViewGroup rather than a view created by inflation.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;

public final class GambitCardEndOfArticlesBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final AppCompatTextView txtTitle;

  public GambitCardEndOfArticlesBinding(View rootView,
      AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static GambitCardEndOfArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CardResources.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is whichever view was searched, and through inflate that is the parent.
      return new GambitCardEndOfArticlesBinding(rootView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GambitCardEndOfArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check backs the annotation at runtime: a null parent fails here with the message
    // "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The title then sits
    // beneath parent, which is why bind is given parent rather than the view returned here.
    inflater.inflate(CardResources.layout.gambit_card_end_of_articles, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
