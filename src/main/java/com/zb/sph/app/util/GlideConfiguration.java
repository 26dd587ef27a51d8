package com.zb.sph.app.util;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c;
import com.bumptech.glide.d;
import com.bumptech.glide.n.b;
import com.bumptech.glide.p.e_2;

public class GlideConfiguration implements b {
  @Override
  public void a(Context context, d builder) {
    // Requests ARGB_8888 decoding by default; on API 26 and later these options are passed through
    // g() first.
    e_2 requestOptions = new e_2().l(com.bumptech.glide.load.b.PREFER_ARGB_8888);
    if (Build.VERSION.SDK_INT >= 26) {
      builder.b(requestOptions.g());
    } else {
      builder.b(requestOptions);
    }
  }

  @Override
  public void b(Context context, c glide, Registry registry) {
  }
}
