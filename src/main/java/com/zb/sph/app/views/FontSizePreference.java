/*
 * A dialog preference that picks a text-size level with a seek bar and previews it live in a
 * WebView and a label. onCreateDialogView builds the views and loads the stored level, which
 * defaults to 2. Seek bar progress 0 to 3 maps to levels 1 to 4 by adding one. onProgressChanged
 * keeps fontLevel and the preview in step. onDialogClosed stores fontLevel only when the dialog is
 * confirmed.
 */
package com.zb.sph.app.views;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zb.sph.app.util.AppUtils;

public class FontSizePreference extends DialogPreference
    implements SeekBar.OnSeekBarChangeListener {
  private WebView previewWeb;
  private TextView previewLabel;

  private int fontLevel;

  public FontSizePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Converts zero-based progress into the one-based level that AppUtils takes, so progress 1
   * becomes level 2. It needs previewLabel and previewWeb, which only onCreateDialogView creates.
   */
  public void updatePreview(int progress) {
    String title = AppUtils.getTextZoomLabel(getContext(), progress + 1);
    previewLabel.setText(title);
    previewWeb
        .getSettings()
        .setTextZoom(AppUtils.getTextZoom(getContext(), progress + 1));
  }

  @Override
  protected View onCreateDialogView() {
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(10, 5, 10, 5);

    this.setPersistent(true);

    TextView explain = new TextView(getContext());
    explain.setText(this.getSummary());
    layout.addView(explain);

    previewWeb = new WebView(getContext());
    previewWeb.loadUrl("file:///android_asset/webview/font_size_sample.html");
    layout.addView(previewWeb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(200.0F, getContext())));

    previewLabel = new TextView(getContext());
    previewLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    previewLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    layout.addView(
        previewLabel,
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    SeekBar seekBar = new SeekBar(getContext());
    // A maximum of 3 gives four positions, progress 0 to 3, which are levels 1 to 4.
    seekBar.setMax(3);

    seekBar.setOnSeekBarChangeListener(this);
    seekBar.setPadding(50, 0, 50, 50);
    layout.addView(
        seekBar,
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    // Without persistence, fontLevel keeps whatever the field already holds.
    if (this.shouldPersist())
      fontLevel = getPersistedInt(2);
    seekBar.setProgress(fontLevel - 1);
    // Called directly because setProgress only fires onProgressChanged when the progress changes;
    // at progress 0 (level 1) the preview would otherwise stay empty.
    updatePreview(fontLevel - 1);

    return layout;
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);
    // On cancel nothing is stored, but fontLevel keeps the value last chosen on the seek bar.
    if (positiveResult) {
      if (this.shouldPersist())
        this.persistInt(fontLevel);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Log.d("FontSizePreference", "onProgressChanged = "+progress);
    // Held as a one-based level so onDialogClosed can store it as is.
    fontLevel = progress + 1;
    updatePreview(progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
