/*
 * Adds nothing to WebShareActivity. It only gives that behaviour a class name in this package.
 */
package com.zb.sph.zaobaosingapore;

import com.selsadex.zb.activities.WebShareActivity;

public class WebViewActivity extends WebShareActivity {

}
