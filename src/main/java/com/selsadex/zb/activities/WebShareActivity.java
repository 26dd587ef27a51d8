/*
 * Shows the web page named by the launching Intent's "URL" extra in a WebView, with a back button
 * that closes the screen. A spinning image marks loading: it starts in onCreate and whenever the
 * WebView follows a link, and is hidden by dropping its alpha to 0 when a page finishes.
 * startAnimation and stopAnimation share the loadingIndicator view and loadingIndicatorAnimation
 * fields. Only http and https addresses are loaded, so any other value leaves the page blank with
 * the spinner still turning. Every exit and every activity started from here uses a fade
 * transition.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;

public class WebShareActivity extends Activity {
    
    /**
     * The spinner animation in use, replaced by each startAnimation call and cancelled by
     * stopAnimation.
     */
    private RotateAnimation loadingIndicatorAnimation;
    private ImageView loadingIndicator;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web_share_acitivty);
        
        // Crash reporting is registered only when the build flag is on.
        if (CommonConstants.ENABLE_CRASH_EMAIL) ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
        
        ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        WebView shareWebView = (WebView) findViewById(R.id.shareWebView);
        // JavaScript, script-opened windows and DOM storage are enabled so script-driven pages
        // work; overview mode zooms out so wide pages fit the screen width.
        shareWebView.getSettings().setJavaScriptEnabled(true);
        shareWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        shareWebView.getSettings().setBuiltInZoomControls(true);
        shareWebView.getSettings().setLoadWithOverviewMode(true);
        shareWebView.getSettings().setDomStorageEnabled(true);
        
        // Null when the extra is missing, which the load check below handles.
        String url = getIntent().getStringExtra("URL");
        
        // show the loading indicator while pages load
        shareWebView.setWebViewClient(new WebViewClient() {
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startAnimation();
                // Returning false lets the WebView load the link itself; the override only
                // restarts the spinner.
                return false;
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopAnimation();
            }
        });
        
        // actual loading of page
        if (url != null && isWebUrl(url)) {
            shareWebView.loadUrl(url);
        }
        
        // start progress indicator
        loadingIndicator = (ImageView) findViewById(R.id.loadingImage);
        startAnimation();
    }
    
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super so it applies to the closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    // Fade transition when pushing another activity
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    private void startAnimation() {
        
        // drop any previous animation
        if (loadingIndicatorAnimation != null) {
            loadingIndicatorAnimation = null;
        }
        
        // spin the loading indicator
        loadingIndicator.setVisibility(View.VISIBLE);
        // setAlpha(int) takes 0 to 255, so 255 undoes the 0 set by stopAnimation.
        loadingIndicator.setAlpha(255);
        // Turns from 0 to -360 degrees, counter-clockwise, about the view's centre (half its own
        // width and height); each turn takes 1500 ms at a steady speed and repeats forever.
        loadingIndicatorAnimation = new RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingIndicatorAnimation.setDuration(1500);
        loadingIndicatorAnimation.setInterpolator(new LinearInterpolator());
        loadingIndicatorAnimation.setRepeatMode(Animation.RESTART);
        loadingIndicatorAnimation.setRepeatCount(Animation.INFINITE);
        loadingIndicator.startAnimation(loadingIndicatorAnimation);
    }
    
    /**
     * Cancels the spin and hides the image through alpha 0 while its visibility stays VISIBLE.
     */
    private void stopAnimation() {
        loadingIndicatorAnimation.cancel();
        loadingIndicator.setAlpha(0);
    }
}
