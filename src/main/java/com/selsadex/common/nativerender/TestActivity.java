package com.selsadex.common.nativerender;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity to render testing Contents for Native Rendering.
 */
public class TestActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content shown depends entirely on the activity_test layout.
        setContentView(R.layout.activity_test);
    }
}
