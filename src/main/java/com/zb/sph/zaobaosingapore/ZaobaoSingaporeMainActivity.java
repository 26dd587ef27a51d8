package com.zb.sph.zaobaosingapore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

import com.nullwire.trace.ExceptionHandler;
import com.selsadex.sphpushnotificationandroidgcm.SphPushNotification;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.pdf.AutoDeleteOldPapers;
import com.selsadex.zb.userpreference.UserPreference;
import com.selsadex.zb.util.CountryInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the first activity of the Application. It does the following
 * <p>
 * 1. Set the content view for the activity.
 * <p>
 * 2. Register the remote crash handler if enabled.
 * <p>
 * 3. After a short delay, open ZBBaseActivity and delete old papers in the
 * background.
 * <p>
 * 4. Set the Required Paramteres to Push Notification Library
 * <p>
 * 5. Call Push Library initialize method
 */
public class ZaobaoSingaporeMainActivity extends Activity {

    // Kept so that leaving this screen before the delay cancels the pending start.
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zaobao_singapore_main);
        if (CommonConstants.ENABLE_CRASH_EMAIL) {
            ExceptionHandler.register(this,
                    "http://crashreports.example/temp/remotestacktrace/server.php");
        }

        int delay = 1000; // delay for 1 sec.

        // Timer tasks run on the Timer's own background thread, not the UI thread.
        timer = new Timer();

        /**
         * itMainIntent Intent to hold the ZBBaseActivity to show the
         * pdf. Flow of code gets diverted to ZBBaseActivity thru this Intent.
         */
        timer.schedule(new TimerTask() {

            public void run() {

                Intent itMainIntent = new Intent(ZaobaoSingaporeMainActivity.this,
                        ZBBaseActivity.class);
                // This is sent as an int extra, so it has to be read back as an int.
                itMainIntent.putExtra("APP_TYPE", 2);
                startActivity(itMainIntent);
                // This uses the application context, so the deletion is not tied to this activity,
                // which finishes on the next line.
                AutoDeleteOldPapers.instance.deletePapersOlderThanOneWeekInBackground(getApplicationContext());
                // Finishing after startActivity keeps this screen out of the back stack.
                ZaobaoSingaporeMainActivity.this.finish();

            }
        }, delay); // end of timer

        Timer pushNotification = new Timer();

        // Push setup fires at 8 seconds, about 7 seconds after the task above has finished this
        // activity.
        pushNotification.schedule(new TimerTask() {

            @Override
            public void run() {
                initializePush();
            }
        }, 8000);

    }

    /**
     * This method sets the required parameters for GCM PushNotification.,
     *
     * It also sets the development flag from the build type.
     */
    private void initializePush() {
        // All settings below are applied before initialize is called.
        SphPushNotification sphPush = SphPushNotification.instance;
        // Sender Id
        sphPush.setSenderId("YOUR_PUSH_SENDER_ID");
        // App Name
        sphPush.setAppName("ZoabaoAndroidROW");
        // API User Name
        sphPush.setApiUserName("YOUR_API_USER_NAME");
        // API Password
        sphPush.setApiPassword("YOUR_API_PASSWORD");
        // Startup activity of app
        sphPush.setStartupActivityOfApp("com.zb.sph.zaobaosingapore.ZaobaoSingaporeMainActivity");
        // Web View Activity to launch external URL from GCM
        sphPush.setWebViewActivityToLaunchExternalUrlFromGcm("com.zb.sph.zaobaosingapore.WebViewActivity");
        // if user has enabled custom notification tone
        if (UserPreference.getInstance(ZaobaoSingaporeMainActivity.this)
                .checkIfCustomNotificationToneEnabled()) {
            // set the custom sound to push notification library
            sphPush.setCustomSound("sound.wav");
            // The sound and this flag always change together. An enabled tone gives the sound and
            // false, and a disabled tone gives null and true.
            sphPush.setUnregisterDontWantToReceivePushNotification(false);
        } else {
            sphPush.setCustomSound(null);
            sphPush.setUnregisterDontWantToReceivePushNotification(true);
        }
        // hide Alerts
        sphPush.setShowAlerts(false);
        // if the current build type is development
        if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
            sphPush.setDevelopment(true);
        } else {
            sphPush.setDevelopment(false);
        }
        // initialize the push notification
        sphPush.initialize(getApplicationContext(), getIntent());
        // Country info is sent only after initialize, under the key appinfo1.
        if (CommonConstants.COLLECT_COUNTRY_INFO) {
            CountryInfo countryInfo = new CountryInfo(
                    getApplicationContext());
            String country = countryInfo.getCountry();
            sphPush.updateAppInfo("appinfo1", country);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Every new intent reruns the whole push setup, including initialize.
        initializePush();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_zaobao_singapore_main, menu);
        return true;
    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);
    }

    public void finish() {

        super.finish();
    }

}
