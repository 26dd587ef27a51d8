/*
 * Glide module that installs app-wide default request options when Glide is built, asking for
 * ARGB_8888 decoding and, on API 26 and later, turning off hardware bitmaps. registerComponents
 * leaves the registry unchanged.
 */
package com.zb.sph.app.util;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfiguration implements GlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Requests ARGB_8888 decoding by default; on API 26 and later these options are passed through
    // disallowHardwareConfig() first.
    RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setDefaultRequestOptions(requestOptions.disallowHardwareConfig());
    } else {
      builder.setDefaultRequestOptions(requestOptions);
    }
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
  }
}
