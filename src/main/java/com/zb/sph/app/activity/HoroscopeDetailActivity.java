/*
 * Shows a swipeable pager of horoscopes passed in by intent and can read the current one aloud,
 * moving page by page. onCreate reads the list and start position, sets up speech, then builds the
 * pager. The pager listener keeps position and the page label in step, and while speaking is on it
 * starts reading each newly selected content page. When a page finishes, the completion callback
 * moves the pager forward, which fires that listener again. This loop continues until the last
 * page or a stop. Leaving by back or by the toolbar up button returns the current position as the
 * activity result.
 */
package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comscore.analytics.comScore;
import com.zb.sph.app.adapter.HoroscopePagerAdapter;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.analytics.ContentCategory;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.app.util.AppUtils;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

import lib.core.speech.SpeechCompletionListener;
import lib.core.speech.SpeechInitListener;
import lib.core.speech.SpeechManager;
import lib.viewpager.transforms.effects.PageTransformer;

import java.util.List;
import java.util.Locale;

public class HoroscopeDetailActivity extends BaseActivity {

    private static final String TAG = "HoroscopeDetailActivity";

    /**
     * Hides the speed controls 3000 ms after it is started; onTick is empty and only onFinish
     * acts. The timer starts when the controls appear or when a drag ends, and is cancelled when
     * the bar moves or the controls hide.
     */
    private CountDownTimer speedControlTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            hideSpeedControls();
        }
    };

    private HoroscopePagerAdapter pagerAdapter;

    @BindView(R.id.pagination)
    TextView mPagination;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.action_text_to_speech)
    ImageView mBtnTextToSpeech;

    @BindView(R.id.action_share)
    ImageView mBtnShare;

    @BindView(R.id.speed_control_layout)
    RelativeLayout mSpeedControlLayout;

    @BindView(R.id.speed_control)
    SeekBar mSpeedControlBar;

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    /**
     * speaking is the user's on/off toggle, and speechReady is set once the engine reports a
     * successful init. speechRate mirrors the manager's rate, and position is the pager index that
     * the page listener, speech and share all read.
     */
    private SpeechManager speechManager;
    private boolean speaking;
    private boolean speechReady;
    private float speechRate = 0;
    private List<Horoscope> horoscopes;
    private int position;

    /**
     * Animates only when the controls are visible, so repeat calls from stopSpeaking and the timer
     * do nothing. Cancelling the timer here drops any pending hide.
     */
    private void hideSpeedControls() {
        if (mSpeedControlLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
            mSpeedControlLayout.setAnimation(animation);
            mSpeedControlLayout.setVisibility(View.GONE);
            speedControlTimer.cancel();
        }
    }

    private void setupViews() {
        setupPager();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Without a "position" extra the pager opens at index 0.
        position = intent.getIntExtra("position", 0);
        horoscopes = intent.getParcelableArrayListExtra("horoscope.list");
    }

    /**
     * Writes the current page index into the launching intent and returns it as the result, so the
     * caller can scroll to the page the user ended on. When this activity sits inside a parent
     * activity, the result is set on the parent instead.
     */
    private void setResultPosition() {
        //return position to be scrolled to.
        Intent i = getIntent();
        i.putExtra("position", position);
        if (getParent() == null) {
            setResult(RESULT_OK, i);
        } else {
            getParent().setResult(RESULT_OK, i);
        }
    }

    private void setupPager() {
        pagerAdapter = new HoroscopePagerAdapter(getSupportFragmentManager(), this, horoscopes);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                updatePagination();

                // Non-content pages are shown but not read. While speaking stays on, the next
                // content page that is selected resumes reading.
                if (speaking && !pagerAdapter.isNonContentPage(i)) {
                    startSpeaking();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mViewPager.setPageTransformer(true, new PageTransformer());
        // Jumps to the page from the intent before the first label update, so the label matches
        // the opening page.
        mViewPager.setCurrentItem(position);

        updatePagination();
    }

    /**
     * Gets the shared SpeechManager and registers an init listener. The read-aloud button is made
     * visible only here, after init succeeds. Any exception during setup is only printed.
     */
    private void initSpeech() {
        try {
            speechManager = SpeechManager.getInstance(getApplicationContext());
            speechManager.setInitListener(new SpeechInitListener() {
                @Override
                public void onSuccess() {
                    // The callback can come after the activity has started finishing, so state and
                    // views are touched only while it is still active.
                    if (!isFinishing() && speechManager != null) {
                        Log.d(TAG, "SpeechManager init onSuccess");

                        speechReady = true;
                        speechManager.setAutoAdvance(true);
                        // Maps the rate onto the seek bar at ten steps per 1.0: a rate of 1.0
                        // gives progress 10, and 1.5 gives 15.
                        speechRate = speechManager.getSpeechRate();
                        speechManager.setSpeechRate(speechRate);
                        if (mSpeedControlBar != null) mSpeedControlBar
                                .setProgress(Math.round(speechRate * 10));
                        if (mBtnTextToSpeech != null) mBtnTextToSpeech.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError() {
                    Log.e(TAG, "SpeechManager init failed");
                }
            });

            mSpeedControlBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Any movement of the bar cancels the pending auto-hide, so the controls stay
                    // up while the user adjusts them.
                    speedControlTimer.cancel();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress maps to a rate of progress × 0.1, so 15 gives 1.5. Progress 0 is
                    // raised to 0.1, which keeps the rate above zero. The stored rate is whatever
                    // the manager reports after the set.
                    int progress = seekBar.getProgress();
                    float newSpeechRate;
                    if (progress != 0) newSpeechRate = (progress * 0.1f);
                    else newSpeechRate = 0.1f;

                    speechManager.setSpeechRate(newSpeechRate);
                    speechRate = speechManager.getSpeechRate();

                    // Speech in progress is stopped and the current page is read again from its
                    // start at the new rate.
                    if (speechManager.isSpeaking()) {
                        speechManager.stop();
                        startSpeaking();
                    }

                    speedControlTimer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSpeedControls() {
        if (mSpeedControlLayout.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
            mSpeedControlLayout.setAnimation(animation);
            mSpeedControlLayout.setVisibility(View.VISIBLE);
            speedControlTimer.start();
        }
    }

    private void broadcastStartSpeaking() {
        Intent intent = new Intent("STARTED_SPEAKING_AUTOSCROLL");
        intent.putExtra("type", "stickers");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reads the horoscope at position, its daily text followed by its weekly text, keyed by its id
     * and in Chinese. The icon switches to "on" first, and the speed controls are shown once the
     * call returns. Any exception is only printed.
     */
    private void startSpeaking() {
        try {
            mBtnTextToSpeech.setImageResource(R.drawable.ic_speech_on_white);

            Horoscope horoscope = horoscopes.get(position);
            String textToBeSpoken = horoscope.getDailyContent() + horoscope.getWeeklyContent();
            speechManager.speak(horoscope.getId(), textToBeSpoken, new SpeechCompletionListener() {
                @Override
                public void onStart() {
                    Log.d(TAG, "startSpeakingCurrentArticle onStart");
                    broadcastStartSpeaking();
                    comScore.onUxActive();
                }

                @Override
                public void onDone() {
                    Log.d(TAG, "startSpeakingCurrentArticle onDone");
                    broadcastStopSpeaking();
                    // Advances only while the user still has speaking on; otherwise reading simply
                    // ends after this page.
                    if (speaking) {
                        // advance to the next page that can be read aloud
                        runOnUiThread(() -> {
                            Log.d(TAG, "mPosition = " + position);
                            if (position < horoscopes.size() && !isFinishing()) {
                                // Example: at position 2, next is 3, and if page 3 is a
                                // non-content page it becomes 4. If next reaches the adapter's
                                // page count, reading stops. Otherwise setting the page fires
                                // onPageSelected, which reads the new page.
                                int next = position + 1;
                                if (pagerAdapter.isNonContentPage(next)) {
                                    next = next + 1;
                                }
                                if (next < pagerAdapter.getCount()) {
                                    position = next;
                                    mViewPager.setCurrentItem(position, true);
                                } else {
                                    stopSpeaking();
                                }
                            }
                        });
                    }
                    comScore.onUxInactive();
                }

                @Override
                public void onError() {
                    // A speech error turns reading off and resets the speech notification, so the
                    // user must tap the button to read again.
                    stopSpeaking();
                    AppUtils.resetSpeechNotification(HoroscopeDetailActivity.this);
                    comScore.onUxInactive();
                }

            }, Locale.CHINESE);
            showSpeedControls();

            AnalyticsTracker.Events.trackContent(horoscope.getId(),
                                                 "Speech",
                                                 null,
                                                 null,
                                                 ContentCategory.HOROSCOPE.getValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void broadcastStopSpeaking() {
        Intent stop = new Intent("STOPPED_SPEAKING_STOP_AUTOSCROLL");
        stop.putExtra("type", "2");
        LocalBroadcastManager.getInstance(this).sendBroadcast(stop);
    }

    private void stopSpeaking() {
        try {
            // Leaves speaking false whatever its value. It then stops the engine, resets the icon,
            // broadcasts the stop and hides the speed controls.
            if (this.speaking) {
                this.speaking = !this.speaking;
            }
            speechManager.stop();
            mBtnTextToSpeech.setImageResource(R.drawable.ic_speech_off_white);
            broadcastStopSpeaking();
            hideSpeedControls();
            comScore.onUxInactive();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updatePagination() {
        if (getSupportActionBar() == null) {
            return;
        }
        mPagination.setText(pagerAdapter.getPageTitle(position));
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // won't receive the position.
        setResultPosition();
        super.onBackPressed();
    }

    @OnClick(R.id.action_text_to_speech)
    public void onClickTextToSpeech() {
        // Each tap flips the toggle: turning it on reads the current page, and turning it off
        // stops all speech.
        speaking = !speaking;
        if (speaking) {
            startSpeaking();
        } else {
            stopSpeaking();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_detail);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        readIntent();
        initSpeech();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResultPosition();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Speech stops whenever the activity leaves the foreground, which also turns the
            // toggle off.
            stopSpeaking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.action_share)
    public void onShareButtonClicked() {
        // Shares the sign, the "today" label, the daily text and the article link with tracking
        // parameters added, through the system chooser. The share is then logged.
        Horoscope horoscope = horoscopes.get(position);
        if (horoscope == null) {
            return;
        }

        String title = horoscope.getSign();
        String content = horoscope.getSign() + "\n"
                + getResources().getString(R.string.horoscope_today) + "\n"
                + horoscope.getDailyContent() + "\n"
                + AppUtils.appendUtmParams(horoscope.getArticleUrl(), "utm_source=ZB_Android&utm_medium=share        ");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        startActivity(Intent.createChooser(sendIntent,
                                           getResources().getString(R.string.share_to)));

        AnalyticsTracker.Events.trackContent(horoscope.getId(),
                                             "Share",
                                             null,
                                             null,
                                             ContentCategory.HOROSCOPE.getValue());
    }
}
