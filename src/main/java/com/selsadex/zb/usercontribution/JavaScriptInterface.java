/*
 * Holds an Activity and, when showToast is called, shows a long-duration toast with the given text
 * on it.
 */
package com.selsadex.zb.usercontribution;

import android.app.Activity;
import android.widget.Toast;

public class JavaScriptInterface {

        private Activity activity;
        
        public JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        public void showToast(String toast) {
            Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
        }
    
}
