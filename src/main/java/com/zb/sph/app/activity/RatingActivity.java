/*
 * Runs a three-stage rating prompt that cannot be dismissed with Back. It opens at the nudge
 * stage, where the positive answer moves to the review prompt and the negative one to the feedback
 * prompt. From either of those, the positive answer opens the store listing or the feedback
 * screen, and both answers mark rating done and close. showStage swaps the message and button
 * texts and records the stage that the click handlers switch on.
 */
package com.zb.sph.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.EventTracker;
import com.zb.sph.zaobaosingapore.R;

public class RatingActivity extends BaseActivity {

    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(com.facebook.R.id.message)
    TextView mMessage;
    @BindView(R.id.dialog_layout)
    LinearLayout mDialogLayout;
    @BindView(com.karumi.dexter.R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.animate_layout)
    LinearLayout mAnimateLayout;

    /**
     * Stage currently shown; set only by showStage and read by both click handlers to pick the
     * next step.
     */
    private RatingStage currentStage;

    private void openFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    private void openStoreRating() {
        // Which package id is used depends on the China build check; the market URI is tried
        // first, and the web listing is used when no activity handles it. Any other exception is
        // printed and nothing opens.
        String packageName = AppUtils.isChinaBuild() ? "com.example.newsreader.china" : "com.example.newsreader.singapore";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStage(RatingStage stage) {
        Log.d("RatingActivity", "showDialog " + stage);
        currentStage = stage;
        int mMessageRes = 0;
        int mPositiveRes = 0;
        int mNegativeRes = 0;
        // Each of the three stages sets all three resource ids.
        switch (stage) {
            case NUDGE:
                mMessageRes = R.string.rating_nudge_message;
                mPositiveRes = R.string.rating_nudge_positive;
                mNegativeRes = R.string.rating_nudge_negative;
                break;
            case FEEDBACK:
                mMessageRes = R.string.rating_feedback_message;
                mPositiveRes = R.string.rating_feedback_positive;
                mNegativeRes = R.string.rating_feedback_negative;
                break;
            case REVIEW:
                mMessageRes = R.string.rating_review_message;
                mPositiveRes = R.string.rating_review_positive;
                mNegativeRes = R.string.rating_review_negative;
                break;
        }
        mMessage.setText(mMessageRes);
        mBtnPositive.setText(mPositiveRes);
        mBtnNegative.setText(mNegativeRes);

        // The first stage slides the whole dialog in from the top; later stages fade in only the
        // inner layout, so the dialog stays put while its content changes.
        if(stage == RatingStage.NUDGE){
            Animation mAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
            mDialogLayout.startAnimation(mAnim);
        }else{
            Animation mAnim = AnimationUtils.loadAnimation(this, R.anim.fadein);
            mAnimateLayout.startAnimation(mAnim);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        ButterKnife.bind(this);

        showStage(RatingStage.NUDGE);
        // Rating is marked done as soon as the prompt is shown; the closing branches set it again.
        EventTracker.setRatingDone(true);
    }

    @OnClick(R.id.btn_negative)
    public void onNegative() {
        Log.d("RatingActivity", "onNegative" + currentStage);
        switch (currentStage) {
            case NUDGE:
                showStage(RatingStage.FEEDBACK);
                break;
            case FEEDBACK:
                //Fall down to request close
            case REVIEW:
                EventTracker.setRatingDone(true);
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_positive)
    public void onPositive() {
        Log.d("RatingActivity", "onPositive " + currentStage);
        switch (currentStage) {
            case NUDGE:
                showStage(RatingStage.REVIEW);
                break;
            case FEEDBACK:
                openFeedback();
                EventTracker.setRatingDone(true);
                finish();
                break;
            case REVIEW:
                openStoreRating();
                EventTracker.setRatingDone(true);
                finish();
                break;
        }
    }

    /**
     * Skips super, so the only ways out are the closing branches of the two click handlers.
     */
    @Override
    public void onBackPressed() {
        //prevent dismiss
    }

    /**
     * NUDGE always comes first, followed by either FEEDBACK or REVIEW.
     */
    private enum RatingStage {
        NUDGE,
        FEEDBACK,
        REVIEW
    }
}
