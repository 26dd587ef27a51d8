/*
 * Binds the layout_menu_locale_switch layout: a ConstraintLayout root with a RadioGroup, two radio
 * buttons and an edition label of type GambitTextView. Either inflate overload ends in bind, which
 * also accepts an existing tree. bind finds the four children by id and returns a holder only when
 * each is found, otherwise throwing with the missing id's resource name.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class LayoutMenuLocaleSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as its own field, so callers reach each button directly without searching switchLocale.
   */
  @NonNull
  public final RadioButton radioInternational;

  @NonNull
  public final RadioButton radioSingapore;

  @NonNull
  public final RadioGroup switchLocale;

  @NonNull
  public final GambitTextView textViewEdition;

  public LayoutMenuLocaleSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioInternational, @NonNull RadioButton radioSingapore,
      @NonNull RadioGroup switchLocale, @NonNull GambitTextView textViewEdition) {
    this.rootView = rootView;
    this.radioInternational = radioInternational;
    this.radioSingapore = radioSingapore;
    this.switchLocale = switchLocale;
    this.textViewEdition = textViewEdition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the view is added to parent before bind
    // runs, so a bind failure leaves it attached.
    View root = inflater.inflate(R.layout.layout_menu_locale_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order starting with radioInternational, and id is updated before each
    // so the break path reports the first missing view.
    missingId: {
      id = R.id.radioInternational;
      RadioButton radioInternational = ViewBindings.findChildViewById(rootView, id);
      if (radioInternational == null) {
        break missingId;
      }

      id = R.id.radioSingapore;
      RadioButton radioSingapore = ViewBindings.findChildViewById(rootView, id);
      if (radioSingapore == null) {
        break missingId;
      }

      id = R.id.switchLocale;
      RadioGroup switchLocale = ViewBindings.findChildViewById(rootView, id);
      if (switchLocale == null) {
        break missingId;
      }

      id = R.id.textViewEdition;
      // A view of another class at this id fails at this assignment with ClassCastException, not
      // with the missing-id error.
      GambitTextView textViewEdition = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdition == null) {
        break missingId;
      }

      return new LayoutMenuLocaleSwitchBinding((ConstraintLayout) rootView, radioInternational,
          radioSingapore, switchLocale, textViewEdition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
