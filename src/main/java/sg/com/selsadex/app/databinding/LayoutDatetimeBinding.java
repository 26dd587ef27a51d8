/*
 * Ties the date-time layout to typed fields. An inflate overload expands the layout and may attach
 * it, then passes the root to bind. bind resolves seven required children in a fixed order and
 * wraps them with the ConstraintLayout root. The children are two date texts, two Groups, a
 * drop-down icon and two "by" labels. Lookup stops at the first missing id, which is then named in
 * a NullPointerException. A partly built binding is never returned.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutDatetimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstDate;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final AppCompatImageView iconDropDown;

  @NonNull
  public final AppCompatTextView secondDate;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatTextView textFirstDateBy;

  @NonNull
  public final AppCompatTextView textSecondDateBy;

  public LayoutDatetimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstDate, @NonNull Group firstGroup,
      @NonNull AppCompatImageView iconDropDown, @NonNull AppCompatTextView secondDate,
      @NonNull Group secondGroup, @NonNull AppCompatTextView textFirstDateBy,
      @NonNull AppCompatTextView textSecondDateBy) {
    this.rootView = rootView;
    this.firstDate = firstDate;
    this.firstGroup = firstGroup;
    this.iconDropDown = iconDropDown;
    this.secondDate = secondDate;
    this.secondGroup = secondGroup;
    this.textFirstDateBy = textFirstDateBy;
    this.textSecondDateBy = textSecondDateBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params. Attaching is done
    // by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatetimeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.firstDate;
      AppCompatTextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      // A Group is a helper view inside the ConstraintLayout, so it is found by id the same way as
      // the visible widgets.
      id = AppResources.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = AppResources.id.iconDropDown;
      AppCompatImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
        break missingId;
      }

      // Checks run in field order. If both secondDate and textSecondDateBy are missing, the error
      // names secondDate, because it is checked first.
      id = AppResources.id.secondDate;
      AppCompatTextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = AppResources.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = AppResources.id.textFirstDateBy;
      AppCompatTextView textFirstDateBy = ViewBindings.findChildViewById(rootView, id);
      if (textFirstDateBy == null) {
        break missingId;
      }

      id = AppResources.id.textSecondDateBy;
      AppCompatTextView textSecondDateBy = ViewBindings.findChildViewById(rootView, id);
      if (textSecondDateBy == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before any ClassCastException from a root that is not a ConstraintLayout.
      return new LayoutDatetimeBinding((ConstraintLayout) rootView, firstDate, firstGroup,
          iconDropDown, secondDate, secondGroup, textFirstDateBy, textSecondDateBy);
    }
    // id still holds the value set just before the break, so the message names exactly the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
