/*
 * Wraps the keyword_item layout, a ConstraintLayout root with three required children: a plain
 * view, an image button and a title of a custom text view type. inflate creates the tree and
 * passes the root to bind. bind checks the three children in that order and throws on the first
 * one missing, so a returned binding always has every field set.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class KeywordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view type with this id satisfies the check.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageButton btnKeyword;

  @NonNull
  public final GambitTextView txtTitle;

  public KeywordItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageButton btnKeyword, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnKeyword = btnKeyword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned, then adds it to the parent only
    // when asked.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnKeyword;
      AppCompatImageButton btnKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyword == null) {
        break missingId;
      }

      // Unlike the two ids above, which come from the imported R class, this id is read from a
      // different, fully qualified R class.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new KeywordItemBinding((ConstraintLayout) rootView, bottomLine, btnKeyword, txtTitle);
    }
    // Because of the check order, if btnKeyword and txtTitle are both missing, the message names
    // btnKeyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
