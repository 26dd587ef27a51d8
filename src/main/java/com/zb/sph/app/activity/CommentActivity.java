/*
 * Shows an article's comments page in a WebView; the article address comes from the
 * ARTICLE_URL_KEY intent extra. onCreate builds commentUrl, enables JavaScript, popup windows and
 * cookies, then loads the page. The WebViewClient shows a progress dialog while a page loads and
 * answers HTTP auth for the comment host. It also treats a custom logout scheme as a request to
 * clear cookies and reload. The WebChromeClient puts a full-size popup WebView over the layout
 * when the page opens a window, and on close removes it and reloads commentUrl.
 */
package com.zb.sph.app.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zb.sph.zaobaosingapore.R;

public class CommentActivity extends BaseActivity {

  private static final String TAG = "CommentActivity";

  @BindView(R.id.main_layout)
  RelativeLayout mParentLayout;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.web_view_comment)
  WebView mWebViewComments;

  /**
   * Built once in onCreate and read by both clients as the reload target, the host to match for
   * auth and the cookie URL.
   */
  private String commentUrl = null;
  private ProgressDialog loadingDialog = null;

  /**
   * Non-null while a popup window is open; the popup is also the last child of mParentLayout until
   * onCloseWindow removes it.
   */
  WebView popupWebView;
  /**
   * Used by both the main and the popup web view, so the same loading dialog and auth rule cover
   * both.
   */
  private class CommentWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Both web views share this one dialog, so whichever page finishes first dismisses it.
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      if (loadingDialog != null) {
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.show();
      }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      // Only the comment site gets the credentials; any other host is refused as by default.
      if (host.equals(Uri.parse(commentUrl).getHost())) {
        // The host must match exactly, so a subdomain of the comment host goes to the default
        // handler instead.
        handler.proceed("YOUR_API_USERNAME", "YOUR_API_PASSWORD");
      } else {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

      Log.d(TAG, "shouldOverrideUrlLoading " + url);

      // This scheme is a signal from the page rather than a real address: cookies are cleared and
      // the comment page reloaded, and returning true stops the WebView from loading the iwm URL
      // itself.
      if (url.startsWith("iwm://fbLogout/")) {

        // From API 21, removeAllCookies and flush are used; older versions need CookieSyncManager
        // started around the removal and synced after it to write the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
          CookieManager.getInstance().removeAllCookies(null);
          CookieManager.getInstance().flush();
        } else {
          CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(CommentActivity.this);
          cookieSyncManager.startSync();
          CookieManager cookieManager = CookieManager.getInstance();
          cookieManager.removeAllCookie();
          cookieManager.removeSessionCookie();
          cookieSyncManager.stopSync();
          cookieSyncManager.sync();
        }

        mWebViewComments.loadUrl(commentUrl);

        return true;

      } else if (url.startsWith("https://m.facebook.com/plugins/login_success.php")) {

        // After the login-success page, a login=true cookie is stored for the comment URL;
        // returning false still lets that page load normally.
        CookieManager.getInstance().setCookie(commentUrl, "login=true");

        return false;
      }

      // Any other URL loads in the same WebView.
      return false;

    }
  }

  final class CommentWebChromeClient extends WebChromeClient {

    @Override
    public void onCloseWindow(WebView window) {
      // Relies on the popup being the last child, as onCreateWindow appended it; the main view is
      // then shown again, focused and reloaded.
      mParentLayout.removeViewAt(mParentLayout.getChildCount() - 1);

      popupWebView = null;
      mWebViewComments.setVisibility(View.VISIBLE);
      mWebViewComments.requestFocus();
      mWebViewComments.loadUrl(commentUrl);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      // The new view gets its own CommentWebViewClient but this same chrome client, so its close
      // request comes back to onCloseWindow.
      popupWebView = new WebView(CommentActivity.this);
      popupWebView.getSettings().setJavaScriptEnabled(true);
      popupWebView.getSettings().setSupportZoom(true);
      popupWebView.getSettings().setBuiltInZoomControls(true);
      popupWebView.setWebViewClient(new CommentWebViewClient());
      popupWebView.setWebChromeClient(this);
      popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      mParentLayout.addView(popupWebView);

      popupWebView.requestFocus();

      mWebViewComments.setVisibility(View.GONE);

      ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
      // Passing the new WebView through the WebViewTransport and sending the message is what opens
      // the page's window in it; returning true reports that a window was created.
      resultMsg.sendToTarget();

      return true;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
    }

    commentUrl = String.format("https://comments.example/mobileapi/fbcomment.php?url=%s&size=%s",
        Uri.encode(getIntent().getExtras().getString("ARTICLE_URL_KEY"), ":/"),
        Integer.valueOf(10));

    Log.d(TAG, "mFbCommentUrl" + commentUrl);

    // Created before the clients are attached and before loadUrl, so onPageStarted finds it on the
    // first load.
    loadingDialog = new ProgressDialog(this);
    mWebViewComments.setWebViewClient(new CommentWebViewClient());
    mWebViewComments.setWebChromeClient(new CommentWebChromeClient());
    mWebViewComments.getSettings().setJavaScriptEnabled(true);
    mWebViewComments.getSettings().setAppCacheEnabled(true);

    mWebViewComments.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // open popup using JavaScript
    // Together with the line above, this lets a script's window.open reach onCreateWindow instead
    // of loading in the same view.
    mWebViewComments.getSettings().setSupportMultipleWindows(true);

    // accept third-party cookies in the comment web view
    CookieManager cookieManager = CookieManager.getInstance();
    // From API 21, third-party cookies are enabled per WebView; older versions only have the
    // global setAcceptCookie switch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      cookieManager.flush();
      cookieManager.setAcceptThirdPartyCookies(mWebViewComments, true);
    } else {
      CookieSyncManager.createInstance(this);
      CookieSyncManager.getInstance().startSync();
      cookieManager.setAcceptCookie(true);
    }

    mWebViewComments.loadUrl(commentUrl);
  }
}
