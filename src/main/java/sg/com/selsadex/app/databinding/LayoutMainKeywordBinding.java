/*
 * Holds typed references to the main keyword layout: a ConstraintLayout root, the keyword text, an
 * image button and two plain views for the top and bottom lines. Inflating through either
 * overload, or calling bind on an existing view, yields a binding only if all four children are
 * found.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutMainKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageButton btnKeyword;

  @NonNull
  public final AppCompatTextView mainKeyword;

  @NonNull
  public final View topLine;

  public LayoutMainKeywordBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull AppCompatImageButton btnKeyword, @NonNull AppCompatTextView mainKeyword,
      @NonNull View topLine) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.btnKeyword = btnKeyword;
    this.mainKeyword = mainKeyword;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the inflater then ignores the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(AppResources.layout.layout_main_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.bottomLine;
      // bottomLine and topLine are typed only as View, so any view class with these IDs satisfies
      // the lookup.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }
      id = AppResources.id.btnKeyword;
      AppCompatImageButton btnKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyword == null) {
        break missingId;
      }
      id = AppResources.id.mainKeyword;
      AppCompatTextView mainKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mainKeyword == null) {
        break missingId;
      }
      id = AppResources.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // The cast to ConstraintLayout comes last and throws ClassCastException for any other root
      // type.
      return new LayoutMainKeywordBinding((ConstraintLayout) rootView, bottomLine, btnKeyword,
          mainKeyword, topLine);
    }
    // Reached only through a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
