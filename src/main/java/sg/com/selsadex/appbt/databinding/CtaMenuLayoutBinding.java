/*
 * Binds a menu call-to-action layout: a title, description, decorator bar and button beneath a
 * ConstraintLayout root. inflate creates the views and attaches them to the parent only when
 * asked. bind requires all four children and returns a binding only if every lookup succeeds.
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

public final class CtaMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final View ctaDecoratorBar;

  @NonNull
  public final AppCompatTextView ctaDescription;

  @NonNull
  public final AppCompatTextView ctaTitle;

  public CtaMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaButton, @NonNull View ctaDecoratorBar,
      @NonNull AppCompatTextView ctaDescription, @NonNull AppCompatTextView ctaTitle) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.ctaDecoratorBar = ctaDecoratorBar;
    this.ctaDescription = ctaDescription;
    this.ctaTitle = ctaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtaMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cta_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, decorator bar, description, title; the first null breaks out with id
      // still holding that view's id.
      id = R.id.ctaButton;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaDecoratorBar;
      // The decorator bar is bound as a plain View, so any view type carrying this id satisfies
      // the lookup.
      View ctaDecoratorBar = ViewBindings.findChildViewById(rootView, id);
      if (ctaDecoratorBar == null) {
        break missingId;
      }

      id = R.id.ctaDescription;
      AppCompatTextView ctaDescription = ViewBindings.findChildViewById(rootView, id);
      if (ctaDescription == null) {
        break missingId;
      }

      id = R.id.ctaTitle;
      AppCompatTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      return new CtaMenuLayoutBinding((ConstraintLayout) rootView, ctaButton, ctaDecoratorBar,
          ctaDescription, ctaTitle);
    }
    // If only ctaTitle is missing, id is R.id.ctaTitle here and getResourceName yields a name
    // ending in id/ctaTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
