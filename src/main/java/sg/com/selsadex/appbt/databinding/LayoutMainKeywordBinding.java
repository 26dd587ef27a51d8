/*
 * Binds the layout_main_keyword layout: a ConstraintLayout root with a keyword text, a keyword
 * image button and two plain views named as top and bottom lines. Both inflate overloads end in
 * bind, which finds the four children by id and returns a holder only when all are found,
 * otherwise throwing with the first missing id's name.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

/**
 * Binds layout_main_keyword. The layout and the mainKeyword and topLine ids come from
 * sg.com.selsadex.appbt.R, while bottomLine and btnKeyword come from the imported R. Both sets must
 * match the ids the layout declares.
 */
public final class LayoutMainKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageButton btnKeyword;

  @NonNull
  public final AppCompatTextView mainKeyword;

  /**
   * Also a plain View; no narrower cast is applied to it.
   */
  @NonNull
  public final View topLine;

  public LayoutMainKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageButton btnKeyword, @NonNull AppCompatTextView mainKeyword,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnKeyword = btnKeyword;
    this.mainKeyword = mainKeyword;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated through sg.com.selsadex.appbt.R rather than the imported R. The parent only lends layout
    // params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.layout_main_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks after any addView, so with attachToParent true a missing child
    // throws while the view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMainKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is bottomLine, btnKeyword, mainKeyword, topLine; id is set before each
      // search so the message after a break names the first absent view.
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

      // Fully qualified so the id comes from sg.com.selsadex.appbt.R, since the simple name R
      // resolves to the imported class.
      id = sg.com.selsadex.appbt.R.id.mainKeyword;
      AppCompatTextView mainKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mainKeyword == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new LayoutMainKeywordBinding((ConstraintLayout) rootView, bottomLine, btnKeyword,
          mainKeyword, topLine);
    }
    // The name is looked up through the root's Resources to turn the numeric id into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
