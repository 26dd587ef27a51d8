/*
 * Static wrappers for view translation requests and responses, render effects on a RenderNode,
 * scroll-capture targets, and a cast to OutcomeReceiver, each a direct call into the platform API.
 */
package app.compat;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.os.OutcomeReceiver;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewRenderCompat {

  public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
    // Stores the value under the platform's text key, the same key getTranslationText reads back
    // from a response.
    builder.setValue("android:text", value);
  }

  public static RenderEffect newOffsetRenderEffect() {
    // Offsets by zero on both axes, so drawing is not shifted.
    return RenderEffect.createOffsetEffect(0.0f, 0.0f);
  }

  public static OutcomeReceiver asOutcomeReceiver(Object obj) {
    // Cast only; a wrong type throws ClassCastException.
    return (OutcomeReceiver) obj;
  }

  public static void noOp() {
  }

  public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
    return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
  }

  public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
    renderNode.setRenderEffect(renderEffect);
  }

  public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
    return viewTranslationResponse.getValue("android:text");
  }

  public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
    // virtualChildId identifies a virtual child inside the view named by autofillId.
    return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
  }
}
