/*
 * Touch listener that gives the touched view focus when it lacks it, then returns false so the
 * event is not consumed and normal touch handling continues.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;

public final class FocusOnTouchListener implements View.OnTouchListener {
  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    WebDialog.Companion companion = WebDialog.Companion;
    if (!view.hasFocus()) {
      view.requestFocus();
    }
    return false;
  }
}
