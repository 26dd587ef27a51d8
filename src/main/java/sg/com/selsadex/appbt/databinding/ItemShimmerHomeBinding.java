/*
 * Binds item_shimmer_home, where every child reference is optional. bind looks up three linear
 * layouts and two plain views under the root, stores whatever it finds, and leaves null for any
 * absent ID, so it never throws for a missing view. The root is kept as a plain View with no cast.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemShimmerHomeBinding implements ViewBinding {
  /**
   * Typed as View and taken without a cast, so bind accepts a root of any view type.
   */
  @NonNull
  public final View rootView;

  /**
   * Null when the layout in use lacks this ID. The same is true of every other child field here,
   * so callers must check each one before use.
   */
  @Nullable
  public final LinearLayout llItemBottom;

  @Nullable
  public final LinearLayout llItemMiddle1;

  @Nullable
  public final LinearLayout llItemMiddle2;

  @Nullable
  public final View view2;

  @Nullable
  public final View view3;

  public ItemShimmerHomeBinding(@NonNull View rootView, @Nullable LinearLayout llItemBottom,
      @Nullable LinearLayout llItemMiddle1, @Nullable LinearLayout llItemMiddle2,
      @Nullable View view2, @Nullable View view3) {
    this.rootView = rootView;
    this.llItemBottom = llItemBottom;
    this.llItemMiddle1 = llItemMiddle1;
    this.llItemMiddle2 = llItemMiddle2;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that a given parent only supplies layout params. Attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.item_shimmer_home, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeBinding bind(@NonNull View rootView) {
    // All views are optional and may be absent from the layout.
    LinearLayout llItemBottom = ViewBindings.findChildViewById(rootView, R.id.ll_item_bottom);
    LinearLayout llItemMiddle1 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle1);
    LinearLayout llItemMiddle2 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle2);
    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
    View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
    // Built unconditionally. A root holding none of these IDs yields a binding whose five child
    // fields are all null.
    return new ItemShimmerHomeBinding(rootView, llItemBottom, llItemMiddle1, llItemMiddle2, view2,
        view3);
  }
}
