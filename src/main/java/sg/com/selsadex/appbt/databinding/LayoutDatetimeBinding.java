/*
 * Holds references to a layout with two date text views, each with a label text view and a
 * ConstraintLayout Group, plus a drop-down icon, all under a ConstraintLayout root. bind resolves
 * all seven children in a fixed order. It either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first missing id. Both inflate overloads go through
 * bind, so the same check applies whichever entry point a caller uses.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets that parent's layout params but is not attached; attaching
    // happens only through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatetimeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // The checks run in field order. If secondDate and textSecondDateBy are both absent, the block
    // breaks at secondDate with id set to R.id.secondDate, and textSecondDateBy is never searched.
    missingId: {
      id = R.id.firstDate;
      AppCompatTextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper that still sits in the tree as a child view with its
      // own id, so it is found the same way as the text views.
      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.iconDropDown;
      AppCompatImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
        break missingId;
      }

      id = R.id.secondDate;
      AppCompatTextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.textFirstDateBy;
      AppCompatTextView textFirstDateBy = ViewBindings.findChildViewById(rootView, id);
      if (textFirstDateBy == null) {
        break missingId;
      }

      id = R.id.textSecondDateBy;
      AppCompatTextView textSecondDateBy = ViewBindings.findChildViewById(rootView, id);
      if (textSecondDateBy == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded. The cast throws ClassCastException
      // if the supplied root is not a ConstraintLayout.
      return new LayoutDatetimeBinding((ConstraintLayout) rootView, firstDate, firstGroup,
          iconDropDown, secondDate, secondGroup, textFirstDateBy, textSecondDateBy);
    }
    // This line is reached only through a break, so id is the value assigned just before the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
