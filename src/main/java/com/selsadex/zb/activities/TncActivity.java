/*
 * Shows the terms and conditions page for the current app type in a WebView and returns the user's
 * answer to the caller. Both buttons set RESULT_OK with a "result" extra of "YES" or "NO" and then
 * finish, so a caller must read the extra, not the result code. A rotating image spins while pages
 * load: it starts in onCreate and on each followed link, and it is hidden by onPageFinished.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;

public class TncActivity extends Activity
{

	private ImageView loadingIndicator;
	private RotateAnimation loadingIndicatorAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tnc_layout);
		if (CommonConstants.ENABLE_CRASH_EMAIL)
		{
			ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
		}
		WebView wv = (WebView) findViewById(R.id.tncWebView);
		wv.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				startAnimation();
				// Returning false lets the WebView load the link itself instead of handing it to
				// another app; the spinner restarts first.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				// Hides the spinner through its alpha rather than its visibility, so
				// startAnimation has to reset the alpha to 255.
				stopAnimation();
			}

		});

		// Any app type other than ZBCHINA gets the Singapore terms URL.
		if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
		{
			wv.loadUrl(ZbChinaContstants.TNC_URL);
		}
		else
		{
			wv.loadUrl(ZbSingaporeContstants.TNC_URL);
		}

		Button buttonAcceptTnc = (Button) findViewById(R.id.buttonAcceptTnc);
		buttonAcceptTnc.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", "YES");
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		});

		Button buttonRejectTnc = (Button) findViewById(R.id.buttonRejectTnc);
		buttonRejectTnc.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", "NO");
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		});

		loadingIndicator = (ImageView) findViewById(R.id.loadingImage);

		// loadUrl above works asynchronously, so onPageFinished only runs after onCreate returns,
		// and by then loadingIndicator has been assigned.
		startAnimation();
	}

	private void startAnimation()
	{
		if (loadingIndicatorAnimation != null)
		{
			loadingIndicatorAnimation = null;
		}

		loadingIndicator.setVisibility(View.VISIBLE);
		loadingIndicator.setAlpha(255);
		// Turns one full circle counter-clockwise (0 to -360 degrees) around the view's centre
		// every 1500 ms, at a linear rate, restarting forever.
		loadingIndicatorAnimation = new RotateAnimation(0.0f, -360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		loadingIndicatorAnimation.setDuration(1500);
		loadingIndicatorAnimation.setInterpolator(new LinearInterpolator());
		loadingIndicatorAnimation.setRepeatMode(RotateAnimation.RESTART);
		loadingIndicatorAnimation.setRepeatCount(RotateAnimation.INFINITE);
		loadingIndicator.startAnimation(loadingIndicatorAnimation);
	}

	private void stopAnimation()
	{
		// cancel stops the rotation, and alpha 0 makes the image, which is still VISIBLE,
		// transparent.
		loadingIndicatorAnimation.cancel();
		loadingIndicator.setAlpha(0);
	}

}
