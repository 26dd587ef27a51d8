/*
 * Holds typed references to the two text views of the trailing portrait video layout: a title and
 * a text view used as a home button. inflate inflates the layout and passes its root to bind,
 * which finds both children by id and builds the instance, or throws naming the first id that is
 * missing.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class FragmentTrailingProtraitVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goToHomeButton;

  @NonNull
  public final TextView mainTitle;

  public FragmentTrailingProtraitVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goToHomeButton, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.goToHomeButton = goToHomeButton;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailingProtraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailingProtraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent while
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_trailing_protrait_video, parent, false);
    // This path calls addView directly, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailingProtraitVideoBinding bind(@NonNull View rootView) {
    int id;
    // goToHomeButton is checked before mainTitle, so if both are missing the message names
    // goToHomeButton.
    missingId: {
      id = R.id.goToHomeButton;
      TextView goToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeButton == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentTrailingProtraitVideoBinding((ConstraintLayout) rootView, goToHomeButton,
          mainTitle);
    }
    // Reached only when a lookup broke out of the block; the resource name of the failed id goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
