package com.zb.sph.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompat activity, so each screen can set its toolbar as the
 * action bar and host support fragments.
 */
public class BaseActivity extends AppCompatActivity {
}
