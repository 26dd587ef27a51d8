/*
 * Binds the item_settings_top_layout tree, which has twenty children. They are login and subscribe
 * areas with their buttons, a user text and profile image, and four icon-plus-layout pairs named
 * bookmark, horoscope, property and rewards. There is also a navigation container and a card, a
 * compose view and a template view named for a reader club. inflate builds the tree and bind
 * resolves the children in field order, returning a binding only when each lookup succeeds. A
 * failed lookup stops the sequence and throws with that id's resource name, so later ids are never
 * checked.
 */
package sg.com.selsadex.appbt.databinding;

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
import sg.com.selsadex.appbt.R;

public final class ItemSettingsTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Declared as plain View, so whatever class the layout places at this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View layoutReaderClubTemplate;

  /**
   * layoutSubscribe, like navigation, is a ConstraintLayout found somewhere below the root,
   * distinct from rootView itself.
   */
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
   * ComposeView is a View that hosts Compose UI content; this binding only holds the reference and
   * never sets that content.
   */
  @NonNull
  public final ComposeView viewReaderClubCompose;

  public ItemSettingsTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookmarkIcon, @NonNull LinearLayout bookmarkLayout,
      @NonNull AppCompatImageView horoscopeIcon, @NonNull LinearLayout horoscopeLayout,
      @NonNull GambitImageView iconProfile, @NonNull AppCompatImageView imgEllipse,
      @NonNull LinearLayout layoutLogin, @NonNull View layoutReaderClubTemplate,
      @NonNull ConstraintLayout layoutSubscribe, @NonNull LinearLayout layoutSubscribeDetail,
      @NonNull AppCompatButton loginBtn, @NonNull ConstraintLayout navigation,
      @NonNull AppCompatImageView propertyIcon, @NonNull LinearLayout propertyLayout,
      @NonNull AppCompatImageView rewardsIcon, @NonNull LinearLayout rewardsLayout,
      @NonNull AppCompatButton subBtn, @NonNull TextView txtUser,
      @NonNull CardView viewReaderClubApp, @NonNull ComposeView viewReaderClubCompose) {
    this.rootView = rootView;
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
    // Returns the same ConstraintLayout that bind received, which is the view callers add to or
    // find in a hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other item bindings, the layout id here comes from the directly imported
    // sg.com.selsadex.appbt.R.
    View root = inflater.inflate(R.layout.item_settings_top_layout, parent, false);
    // The inflater was told not to attach, so this addView is the only attach step. It needs a
    // non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids switch between sg.com.selsadex.appbt.R and com.zb.sph.zaobaosingapore.R. Each constant must
      // equal the id used in the inflated layout, or the lookup returns null.
      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      // The layout half of the bookmark pair uses the other R while its icon used the imported
      // one. Both constants must match ids in this tree.
      id = com.zb.sph.zaobaosingapore.R.id.bookmarkLayout;
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.horoscopeIcon;
      AppCompatImageView horoscopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeIcon == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.horoscopeLayout;
      LinearLayout horoscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeLayout == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.iconProfile;
      // iconProfile must be a GambitImageView. A different view class with this id throws
      // ClassCastException here rather than the missing-id exception.
      GambitImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.imgEllipse;
      AppCompatImageView imgEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgEllipse == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.layoutReaderClubTemplate;
      // The template view is looked up like the others, so its absence aborts the binding even
      // though it has no specific type.
      View layoutReaderClubTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReaderClubTemplate == null) {
        break missingId;
      }

      id = R.id.layoutSubscribe;
      ConstraintLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.layoutSubscribeDetail;
      LinearLayout layoutSubscribeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribeDetail == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.loginBtn;
      // loginBtn and subBtn are both AppCompatButton, each looked up by its own id from the other
      // R.
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.navigation;
      // navigation is reached only after the first eleven lookups succeed, so an earlier missing
      // view masks any problem with it.
      ConstraintLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.propertyIcon;
      AppCompatImageView propertyIcon = ViewBindings.findChildViewById(rootView, id);
      if (propertyIcon == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.propertyLayout;
      LinearLayout propertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyLayout == null) {
        break missingId;
      }

      id = R.id.rewardsIcon;
      // The rewards pair follows the same split as bookmark, horoscope and property: the icon
      // comes from the imported R and the layout from the other one.
      AppCompatImageView rewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIcon == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.rewardsLayout;
      LinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLayout == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.subBtn;
      AppCompatButton subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.viewReaderClubApp;
      // viewReaderClubApp must be a CardView; the lookup's generic result is cast at this
      // assignment.
      CardView viewReaderClubApp = ViewBindings.findChildViewById(rootView, id);
      if (viewReaderClubApp == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.viewReaderClubCompose;
      // As the final lookup, viewReaderClubCompose is reported missing only when all nineteen
      // earlier views were found.
      ComposeView viewReaderClubCompose = ViewBindings.findChildViewById(rootView, id);
      if (viewReaderClubCompose == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException. The
      // twenty found views are passed in field order.
      return new ItemSettingsTopLayoutBinding((ConstraintLayout) rootView, bookmarkIcon,
          bookmarkLayout, horoscopeIcon, horoscopeLayout, iconProfile, imgEllipse, layoutLogin,
          layoutReaderClubTemplate, layoutSubscribe, layoutSubscribeDetail, loginBtn, navigation,
          propertyIcon, propertyLayout, rewardsIcon, rewardsLayout, subBtn, txtUser,
          viewReaderClubApp, viewReaderClubCompose);
    }
    // Example: if navigation is absent, bind breaks with id equal to R.id.navigation.
    // getResourceName yields a package:id/navigation string that is appended to the fixed message.
    // An id unknown to the resources would make getResourceName itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
