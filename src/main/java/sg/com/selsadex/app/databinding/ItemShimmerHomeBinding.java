/*
 * Binds the home placeholder layout, whose five child views are all optional, so binding never
 * fails because a child is missing. Both inflate methods inflate the layout and pass it to bind.
 * bind stores whatever the lookups return, null included, together with the root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemShimmerHomeBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any root view the layout uses is accepted.
   */
  public final View rootView;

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
    // Returns the root exactly as passed to bind, without a cast.
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below, and attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeBinding bind(@NonNull View rootView) {
    // No lookup here is checked, so any id missing from this layout simply yields null in the
    // matching field.
    LinearLayout llItemBottom = ViewBindings.findChildViewById(rootView, AppResources.id.ll_item_bottom);
    LinearLayout llItemMiddle1 = ViewBindings.findChildViewById(rootView, AppResources.id.ll_item_middle1);
    LinearLayout llItemMiddle2 = ViewBindings.findChildViewById(rootView, AppResources.id.ll_item_middle2);
    View view2 = ViewBindings.findChildViewById(rootView, AppResources.id.view2);
    View view3 = ViewBindings.findChildViewById(rootView, AppResources.id.view3);
    // The result always has a non-null root, but callers must null-check each of the five child
    // fields before use.
    return new ItemShimmerHomeBinding(rootView, llItemBottom, llItemMiddle1, llItemMiddle2, view2, view3);
  }
}
