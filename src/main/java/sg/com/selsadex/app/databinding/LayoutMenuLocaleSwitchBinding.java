/*
 * Holds typed references to the locale switch layout: a radio group with two radio buttons, an
 * edition label using the app's own text view type, and the ConstraintLayout root. Either inflate
 * overload passes its view to bind. bind either returns a binding with all four children set or
 * throws for the first one it cannot find.
 */
package sg.com.selsadex.app.databinding;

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
import sg.com.selsadex.app.AppResources;

public final class LayoutMenuLocaleSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadioButton radioInternational;

  @NonNull
  public final RadioButton radioSingapore;

  @NonNull
  public final RadioGroup switchLocale;

  @NonNull
  public final GambitTextView textViewEdition;

  public LayoutMenuLocaleSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull RadioButton radioInternational, @NonNull RadioButton radioSingapore,
      @NonNull RadioGroup switchLocale, @NonNull GambitTextView textViewEdition) {
    this.root = root;
    this.radioInternational = radioInternational;
    this.radioSingapore = radioSingapore;
    this.switchLocale = switchLocale;
    this.textViewEdition = textViewEdition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens once below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_menu_locale_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLocaleSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, radio buttons before their group. id is reassigned before
      // each lookup, so the failure path knows which view was absent.
      id = AppResources.id.radioInternational;
      RadioButton radioInternational = ViewBindings.findChildViewById(rootView, id);
      if (radioInternational == null) {
        break missingId;
      }
      id = AppResources.id.radioSingapore;
      RadioButton radioSingapore = ViewBindings.findChildViewById(rootView, id);
      if (radioSingapore == null) {
        break missingId;
      }
      id = AppResources.id.switchLocale;
      // The radio group is found by searching from the root, not from the buttons, so the binding
      // does not check that the buttons sit inside this group.
      RadioGroup switchLocale = ViewBindings.findChildViewById(rootView, id);
      if (switchLocale == null) {
        break missingId;
      }
      id = AppResources.id.textViewEdition;
      GambitTextView textViewEdition = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdition == null) {
        break missingId;
      }
      return new LayoutMenuLocaleSwitchBinding((ConstraintLayout) rootView, radioInternational,
          radioSingapore, switchLocale, textViewEdition);
    }
    // The resource name, in package:type/entry form, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
