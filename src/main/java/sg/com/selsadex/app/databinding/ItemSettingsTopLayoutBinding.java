/*
 * Gives typed access to the twenty child views of the item_settings_top_layout layout: icons and
 * their row layouts, login and subscribe areas, a user text view, a card view and a ComposeView.
 * Callers get a holder from either inflate method, which both inflate the layout and then call
 * bind, or from bind on an existing root. bind resolves every id in declaration order. It returns
 * a holder only when all are present and throws on the first absent one, so every field of a
 * holder made by bind refers to a real view inside the root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.app.R;

public final class ItemSettingsTopLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, taken from the argument of bind by a cast. getRoot returns it so the
   * caller can add the whole block to a hierarchy.
   */
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final LinearLayout bookmarkLayout;

  @NonNull
  public final AppCompatImageView horoscopeIcon;

  @NonNull
  public final LinearLayout horoscopeLayout;

  @NonNull
  public final GambitImageView iconProfile;

  @NonNull
  public final AppCompatImageView imgEllipse;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * Typed only as View, so any widget the layout places under this id satisfies the lookup. A
   * caller needing a specific type must cast it.
   */
  @NonNull
  public final View layoutReaderClubTemplate;

  @NonNull
  public final ConstraintLayout layoutSubscribe;

  @NonNull
  public final LinearLayout layoutSubscribeDetail;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final AppCompatImageView propertyIcon;

  @NonNull
  public final LinearLayout propertyLayout;

  @NonNull
  public final AppCompatImageView rewardsIcon;

  @NonNull
  public final LinearLayout rewardsLayout;

  @NonNull
  public final AppCompatButton subBtn;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final CardView viewReaderClubApp;

  /**
   * Compose content has to be set on this view by the caller. bind only finds it and does not give
   * it any content.
   */
  @NonNull
  public final ComposeView viewReaderClubCompose;

  /**
   * Stores the given views without checking them. Only bind guarantees that every argument was
   * actually found under the root, so a direct call bypasses the missing-view check.
   */
  public ItemSettingsTopLayoutBinding(ConstraintLayout root, AppCompatImageView bookmarkIcon,
      LinearLayout bookmarkLayout, AppCompatImageView horoscopeIcon, LinearLayout horoscopeLayout,
      GambitImageView iconProfile, AppCompatImageView imgEllipse, LinearLayout layoutLogin,
      View layoutReaderClubTemplate, ConstraintLayout layoutSubscribe,
      LinearLayout layoutSubscribeDetail, AppCompatButton loginBtn, ConstraintLayout navigation,
      AppCompatImageView propertyIcon, LinearLayout propertyLayout, AppCompatImageView rewardsIcon,
      LinearLayout rewardsLayout, AppCompatButton subBtn, TextView txtUser,
      CardView viewReaderClubApp, ComposeView viewReaderClubCompose) {
    this.root = root;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkLayout = bookmarkLayout;
    this.horoscopeIcon = horoscopeIcon;
    this.horoscopeLayout = horoscopeLayout;
    this.iconProfile = iconProfile;
    this.imgEllipse = imgEllipse;
    this.layoutLogin = layoutLogin;
    this.layoutReaderClubTemplate = layoutReaderClubTemplate;
    this.layoutSubscribe = layoutSubscribe;
    this.layoutSubscribeDetail = layoutSubscribeDetail;
    this.loginBtn = loginBtn;
    this.navigation = navigation;
    this.propertyIcon = propertyIcon;
    this.propertyLayout = propertyLayout;
    this.rewardsIcon = rewardsIcon;
    this.rewardsLayout = rewardsLayout;
    this.subBtn = subBtn;
    this.txtUser = txtUser;
    this.viewReaderClubApp = viewReaderClubApp;
    this.viewReaderClubCompose = viewReaderClubCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes take effect only once it is added somewhere that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is attached by the addView below
    // only when attachToParent is true, and a true value with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_settings_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block on null, skipping the return. Since id is
    // reassigned before each lookup, the error path always sees the id that was just tried. The
    // order of checks therefore decides which view is reported when several are absent.
    missingId: {
      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkLayout;
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.horoscopeIcon;
      AppCompatImageView horoscopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeIcon == null) {
        break missingId;
      }

      id = R.id.horoscopeLayout;
      LinearLayout horoscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeLayout == null) {
        break missingId;
      }

      id = R.id.iconProfile;
      GambitImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.imgEllipse;
      AppCompatImageView imgEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgEllipse == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // This lookup accepts a view of any type, unlike the typed lookups around it.
      id = R.id.layoutReaderClubTemplate;
      View layoutReaderClubTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReaderClubTemplate == null) {
        break missingId;
      }

      id = R.id.layoutSubscribe;
      ConstraintLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutSubscribeDetail;
      LinearLayout layoutSubscribeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribeDetail == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.navigation;
      ConstraintLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.propertyIcon;
      AppCompatImageView propertyIcon = ViewBindings.findChildViewById(rootView, id);
      if (propertyIcon == null) {
        break missingId;
      }

      id = R.id.propertyLayout;
      LinearLayout propertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyLayout == null) {
        break missingId;
      }

      id = R.id.rewardsIcon;
      AppCompatImageView rewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIcon == null) {
        break missingId;
      }

      id = R.id.rewardsLayout;
      LinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLayout == null) {
        break missingId;
      }

      id = R.id.subBtn;
      AppCompatButton subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.viewReaderClubApp;
      CardView viewReaderClubApp = ViewBindings.findChildViewById(rootView, id);
      if (viewReaderClubApp == null) {
        break missingId;
      }

      // Last check before construction. Reaching the return means all twenty child ids resolved
      // under the root.
      id = R.id.viewReaderClubCompose;
      ComposeView viewReaderClubCompose = ViewBindings.findChildViewById(rootView, id);
      if (viewReaderClubCompose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws a ClassCastException here
      // even though every child was found.
      return new ItemSettingsTopLayoutBinding((ConstraintLayout) rootView, bookmarkIcon,
          bookmarkLayout, horoscopeIcon, horoscopeLayout, iconProfile, imgEllipse, layoutLogin,
          layoutReaderClubTemplate, layoutSubscribe, layoutSubscribeDetail, loginBtn, navigation,
          propertyIcon, propertyLayout, rewardsIcon, rewardsLayout, subBtn, txtUser,
          viewReaderClubApp, viewReaderClubCompose);
    }
    // The numeric id is turned into its full resource name, of the form package:id/entry. For
    // example, if both loginBtn and subBtn are absent, loginBtn is checked first, so the message
    // ends in id/loginBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
