package com.selsadex.tncmodule;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/** The terms page of TncManager: the terms in a web view above an accept button. */
public class TncActivity extends Activity {

    static final String EXTRA_URL = "url";
    static final String EXTRA_MUST_ACCEPT = "mustAccept";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button accept = new Button(this);
        accept.setText(android.R.string.ok);
        accept.setOnClickListener(v -> TncManager.getInstance().accept(this));
        layout.addView(accept);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_MUST_ACCEPT, false)) return;
        TncManager.getInstance().dismiss(this);
        super.onBackPressed();
    }
}
