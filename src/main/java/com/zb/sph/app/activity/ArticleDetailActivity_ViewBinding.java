/*
 * Binds ArticleDetailActivity's view fields to views found under a source view and sends clicks on
 * eight of them to the activity's handler methods, then undoes all of it in unbind. The
 * constructor looks up each id in turn and assigns the typed view to the target's field. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. Each
 * listener is a ButterKnife DebouncingOnClickListener, which drops a click that arrives before
 * clicking is re-enabled on the main thread. unbind clears target, so a second call throws.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is the only marker
   * that bindings are already cleared.
   */
  private ArticleDetailActivity target;

  /**
   * The eight view fields are kept only so unbind can remove each click listener after the
   * target's own field has been nulled.
   */
  private View viewTextToSpeech;

  private View viewShare;

  private View viewComment;

  private View viewSpeedFaster;

  private View viewSpeedSlower;

  private View viewHelpScreenOverlay;

  private View viewRetry;

  private View viewReward;

  /**
   * source is the root searched for every id; each findRequired call throws if the id is absent,
   * and the description string names the field and method for that error.
   */
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", HackyViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPagination = Utils.findRequiredViewAsType(source, R.id.pagination, "field 'mPagination'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so one instance
    // serves as both the field value and the listener host.
    view = Utils.findRequiredView(source, R.id.action_text_to_speech, "field 'mBtnTextToSpeech' and method 'onClickTextToSpeech'");
    target.mBtnTextToSpeech = Utils.castView(view, R.id.action_text_to_speech, "field 'mBtnTextToSpeech'", ImageView.class);
    viewTextToSpeech = view;
    // The listener calls the constructor's final target parameter, not this.target, so it still
    // reaches the activity after unbind nulls the field; that is why unbind also removes each
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextToSpeech();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_share, "field 'mBtnShare' and method 'onShareButtonClicked'");
    target.mBtnShare = Utils.castView(view, R.id.action_share, "field 'mBtnShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_comment, "field 'mBtnComment' and method 'openComments'");
    target.mBtnComment = Utils.castView(view, R.id.action_comment, "field 'mBtnComment'", ImageView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openComments();
      }
    });
    target.mSpeedControlLayout = Utils.findRequiredViewAsType(source, R.id.speed_control_layout, "field 'mSpeedControlLayout'", RelativeLayout.class);
    target.mSpeedControlBar = Utils.findRequiredViewAsType(source, R.id.speed_control, "field 'mSpeedControlBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.speed_faster, "field 'mSpeedUp' and method 'onClickSpeedFaster'");
    target.mSpeedUp = Utils.castView(view, R.id.speed_faster, "field 'mSpeedUp'", TextView.class);
    viewSpeedFaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedFaster();
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_slower, "field 'mSpeedDown' and method 'onClickSpeedSlower'");
    target.mSpeedDown = Utils.castView(view, R.id.speed_slower, "field 'mSpeedDown'", TextView.class);
    viewSpeedSlower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedSlower();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpscreen_overlay, "field 'mHelpScreenOverlay' and method 'helpScreenClicked'");
    // No cast here, so any view type with this id is accepted for the overlay field.
    target.mHelpScreenOverlay = view;
    viewHelpScreenOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpScreenClicked();
      }
    });
    // Bound as a plain View with no click handler, so it needs no tracking field for unbind.
    target.mProgressBarLayout = Utils.findRequiredView(source, R.id.progress_bar_Layout, "field 'mProgressBarLayout'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onRetryClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.textRewards = Utils.findRequiredViewAsType(source, R.id.text_rewards, "field 'textRewards'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_reward, "field 'mActionReward' and method 'openRewardPage'");
    target.mActionReward = Utils.castView(view, R.id.action_reward, "field 'mActionReward'", LinearLayout.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRewardPage();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before clearing, so the nulling below still has the activity while the
    // null check makes a repeated unbind fail at once.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the view tree after unbinding;
    // the order of these assignments does not matter.
    target.mViewPager = null;
    target.mToolbar = null;
    target.mPagination = null;
    target.mBtnTextToSpeech = null;
    target.mBtnShare = null;
    target.mBtnComment = null;
    target.mSpeedControlLayout = null;
    target.mSpeedControlBar = null;
    target.mSpeedUp = null;
    target.mSpeedDown = null;
    target.mHelpScreenOverlay = null;
    target.mProgressBarLayout = null;
    target.mBtnRetry = null;
    target.textRewards = null;
    target.mActionReward = null;

    // The listeners are detached as well, because each one still holds the activity through the
    // captured constructor parameter.
    viewTextToSpeech.setOnClickListener(null);
    viewTextToSpeech = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewSpeedFaster.setOnClickListener(null);
    viewSpeedFaster = null;
    viewSpeedSlower.setOnClickListener(null);
    viewSpeedSlower = null;
    viewHelpScreenOverlay.setOnClickListener(null);
    viewHelpScreenOverlay = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
  }
}
