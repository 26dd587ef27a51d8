/*
 * Serves as an OkHttp callback that logs or reports the outcome of a report request, and as an
 * emoji span visitor that excludes spans whose text equals tag. kind 0 selects the
 * viewability-reporting messages, any other value the error-reporting ones; tag also names the
 * item in log lines.
 */
package app.viewability;

import app.dispatch2.EmojiSpanVisitor;

import android.text.TextUtils;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.outbrain.OBSDK.Errors.OBErrorReporting;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ReportCallback implements Callback, EmojiSpanVisitor {
  public final int kind;
  public final String tag;

  public ReportCallback(String str, int kind) {
    this.kind = kind;
    this.tag = str;
  }

  @Override
  public final boolean visit(CharSequence charSequence, int i, int i2, TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
    // Returns true to keep visiting when the span's text differs; a match marks its rasterizer
    // excluded and returns false to stop.
    if (!TextUtils.equals(charSequence.subSequence(i, i2), this.tag)) {
      return true;
    }
    typefaceEmojiRasterizer.setExclusion(true);
    return false;
  }

  @Override
  public final Object getResult() {
    // The visitor's result is the callback itself.
    return this;
  }

  @Override // okhttp3.Callback
  public final void onFailure(Call call, IOException e) {
    switch (kind) {
      case 0:
        // Viewability failures go to the error reporter; error-report failures are only logged, so
        // a failed error report never starts another report.
        OBErrorReporting.getInstance().reportErrorToServer("Error in sendViewabilityDataToServer: ", e);
        break;
      default:
        LogInstrumentation.e("OBSDK", "Error in reportErrorToServer(): " + e.getLocalizedMessage());
        break;
    }
  }

  @Override // okhttp3.Callback
  public final void onResponse(Call call, Response response) {
    switch (kind) {
      case 0:
        if (!response.isSuccessful()) {
          OBErrorReporting.getInstance().reportErrorToServer("Error in sendViewabilityDataToServer Unexpected response code: " + response.code() + " url: " + call.request().url());
        }
        // Closing the body releases the connection, as OkHttp requires for each response.
        if (response.body() != null) {
          response.body().close();
        }
        LogInstrumentation.i("OBSDK", "ViewabilityService - success reporting for " + this.tag);
        break;
      default:
        if (!response.isSuccessful()) {
          LogInstrumentation.e("OBSDK", "Error in OBErrorReporting Unexpected response code: " + response.code());
        }
        if (response.body() != null) {
          response.body().close();
        }
        LogInstrumentation.i("OBSDK", "OBErrorReporting - success reporting for " + this.tag);
        break;
    }
  }
}
