/*
 * Shows one web page, taken from the title and url extras that start puts into the launching
 * intent, under a toolbar whose up button closes the screen. The WebView runs JavaScript and
 * exposes a WebViewBannerJsInterface under the name "Android". Banner events come back through the
 * WebViewBannerListener methods and are passed on to an ArticleListPresenter; closing the banner
 * also finishes the activity. Page loads show and hide a progress bar, mailto: links become an
 * e-mail intent, and every other link loads in the same WebView.
 */
package com.zb.sph.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.fragment.articlelist.ArticleListPresenter;
import com.zb.sph.app.usecase.webviewbanner.WebViewBanner;
import com.zb.sph.app.usecase.webviewbanner.WebViewBannerJsInterface;
import com.zb.sph.zaobaosingapore.R;

import sdk.feature.callback.DataListener;
import sdk.feature.callback.ResultListener;

public class WebViewActivity extends BaseActivity implements WebViewBanner.WebViewBannerListener, ResultListener, DataListener {

  private ArticleListPresenter presenter;

  /**
   * The extra keys "title" and "url" must match the ones onCreate reads.
   */
  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  /**
   * cc is split on commas into several addresses, and a null cc puts a null extra. The
   * message/rfc822 type limits handlers to mail-capable apps. No chooser is used, so the caller
   * starts the intent directly.
   */
  public static Intent createEmailIntent(Context context, String to, String subject, String body, String cc) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ to });
    intent.putExtra(Intent.EXTRA_TEXT, body);
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_CC, cc != null ? cc.split(",") : null);
    intent.setType("message/rfc822");
    return intent;
  }

  WebView webView;
  ProgressBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);

    Bundle bundle = getIntent().getExtras();

    // Any exception while setting the title or toolbar is discarded, leaving the screen without
    // them.
    try {
      String title = bundle.getString("title");
      TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
      toolbarTitle.setText(title);

      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      if (null != toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setTitle("");
          getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
      }
    } catch (Exception ex) {
    }

    progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    webView = (WebView) findViewById(R.id.webview);
    // JavaScript must be on for the page to call the interface registered as "Android".
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new WebViewBannerJsInterface(this), "Android");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Each callback changes visibility only when it differs, showing the bar at page start and
        // hiding it at page finish.
        if (progressBar.getVisibility() == View.VISIBLE) {
          progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar.getVisibility() != View.VISIBLE) {
          progressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The mailto link's recipient, subject, body and cc are parsed out and handed to
        // createEmailIntent.
        if (url.startsWith("mailto:")) {
          MailTo mt = MailTo.parse(url);
          Intent i = WebViewActivity.createEmailIntent(WebViewActivity.this, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
          startActivity(i);
          return true;
        } else {
          // Other links load in this WebView, and returning true in both branches keeps navigation
          // from leaving it.
          view.loadUrl(url);
        }
        return true;
      }
    });

    String url = bundle.getString("url");
    Log.d("WebViewActivity", "url = " + url);
    // A missing url extra leaves the WebView empty.
    if(url != null) {
      webView.loadUrl(url);
    }

    this.presenter = new ArticleListPresenter(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar's up arrow closes this screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The three ResultListener and DataListener callbacks, including onDataReceived and onError, are
   * empty, so their results are ignored.
   */
  @Override
  public void onResultReceived(int httpStatus, String featureName, String category) {

  }

  @Override
  public void onDataReceived(int httpStatus, String featureName, String value, String category) {

  }

  @Override
  public void onBannerLoaded(String url) {
    presenter.onBannerLoaded(url);
  }

  @Override
  public void onBannerHidden() {
    presenter.onBannerHidden();
  }

  @Override
  public void onBannerClosed() {
    // Closing the banner also ends this screen.
    presenter.onBannerClosed();
    finish();
  }

  @Override
  public void onBannerRefreshed() {
    presenter.onBannerRefreshed();
  }

  @Override
  public void onBannerError(String error) {
    presenter.onBannerError(error);
  }

  @Override
  public void onBannerClicked(String promoName, String iframeURL) {
    presenter.onBannerClicked(promoName, iframeURL);
  }

  @Override
  public void onSignUpClicked() {
    // The analytics event is recorded before the sign-up is passed on to the presenter.
    AnalyticsTracker.Events.trackEvent("signupABTesting", "Signup User Account", AnalyticsTracker.AnalyticsAction.CLICK.getValue(), "注册", "APP-REWARDS-Android");
    presenter.onSignUpClicked();
  }

  @Override
  public void onError(int httpStatus, String featureName, String message, String category) {
  }

  @Override
  public void onEmpty() {

  }

  @Override
  public void onRetryClicked() {
    // A retry tap only goes to the presenter; nothing on this screen reloads itself.
    presenter.onRetryClicked();
  }
}
