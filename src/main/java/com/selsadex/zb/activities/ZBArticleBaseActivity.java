/*
 * Renders the article held in ArticleTouchByUser.article as a locally built HTML page in a
 * WebView, with buttons that step the WebView's default font size and a back button that closes
 * the screen. The article must be set before this activity starts; processInnerJson is called on
 * it before its subject, publication, datetime, image and content are read. The image layout
 * depends on ZBBaseActivity.mDeviceSize: on PHONE it floats right beside the text, otherwise it
 * spans the full width. Exits and started activities use a fade transition.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.ArticleTouchByUser;

public class ZBArticleBaseActivity extends Activity {
    
    /**
     * Static, so every instance shares one value; each onCreate resets it to 20.
     */
    static Integer fontSize;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.article_page);
        
        if (CommonConstants.ENABLE_CRASH_EMAIL) ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
        
        // Read once here; the page reflects this article even if the shared reference changes
        // later.
        final Article articleTouchByUser = ArticleTouchByUser.article;
        fontSize = 20;
        final WebView webview = (WebView) findViewById(R.id.webViewContent);
        webview.getSettings().setJavaScriptEnabled(true);
        
        Button fontPlusButton = (Button) findViewById(R.id.fontPlusButton);
        fontPlusButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                // Steps of 5 capped at 30: from 20, presses give 25, then 30, then no change
                // because 30 is above 25.
                if (fontSize <= 25) {
                    fontSize += 5;
                    webview.getSettings().setDefaultFontSize(fontSize);
                }
            }
            
        });
        Button fontMinusButton = (Button) findViewById(R.id.fontMinusButton);
        fontMinusButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                // Steps of 5 floored at 10: from 20, presses give 15, then 10, then no change
                // because 10 is below 15.
                if (fontSize >= 15) {
                    fontSize -= 5;
                    webview.getSettings().setDefaultFontSize(fontSize);
                }
            }
            
        });
        
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
                
            }
            
        });
        
        // Must run before the getters below, which read the values it fills in.
        articleTouchByUser.processInnerJson(this);
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>");
        sb.append("<head>");
        sb.append("<meta charset=\"UTF-8\">");
        sb.append("<title></title></head><body>");
        sb.append("<div id='contentdiv' style='color:black;font-size:\"" + fontSize.toString() + "\"' >");
        sb.append("<h1>" + articleTouchByUser.getSubject() + "</h1>");
        sb.append("<h3>" + articleTouchByUser.getPublication() + "  (" + articleTouchByUser.getDatetime() + ")</h3>");
        
        // PHONE floats the image right of the text; any other device size stretches it to 100%
        // width.
        if (ZBBaseActivity.mDeviceSize == ZBBaseActivity.DeviceSize.PHONE) sb.append("<div><img src=\"" + articleTouchByUser.getArticleimage() + "\" alt=\"Loading Image...\" style=\"float:right;margin-left:4px;padding-bottom:10px\"/></div>");
        else sb.append("<div><img src=\"" + articleTouchByUser.getArticleimage() + "\" alt=\"Loading Image...\" style=\"width:100%;margin-left:4px;padding-bottom:10px\"/></div>");
        
        sb.append(articleTouchByUser.getContent());
        sb.append("</div>");
        sb.append("</br></br></br></br>");
        sb.append("</body></html>");
        
        // Loaded from a string with a null base URL, so the page is built entirely from the
        // article fields.
        webview.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates; nothing is rebuilt when the configuration changes.
        super.onConfigurationChanged(newConfig);
        
    }
}
