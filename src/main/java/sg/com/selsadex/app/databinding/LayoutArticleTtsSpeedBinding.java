/*
 * Binds the layout_article_tts_speed layout: an AppCompatSeekBar and two AppCompatTextView labels
 * under a ConstraintLayout root. bind looks up the fast label, the slow label and the seek bar in
 * that order. Any missing one stops binding with a NullPointerException naming its ID. The binding
 * only holds references and sets no listeners or range on the seek bar.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.R;

public final class LayoutArticleTtsSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textToSpeechSpeedFast;

  @NonNull
  public final AppCompatTextView textToSpeechSpeedSlow;

  @NonNull
  public final AppCompatSeekBar ttsSpeedSeekBar;

  public LayoutArticleTtsSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textToSpeechSpeedFast,
      @NonNull AppCompatTextView textToSpeechSpeedSlow,
      @NonNull AppCompatSeekBar ttsSpeedSeekBar) {
    this.rootView = rootView;
    this.textToSpeechSpeedFast = textToSpeechSpeedFast;
    this.textToSpeechSpeedSlow = textToSpeechSpeedSlow;
    this.ttsSpeedSeekBar = ttsSpeedSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleTtsSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleTtsSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind is handed the inflated root. The optional attach is done
    // separately.
    View root = inflater.inflate(R.layout.layout_article_tts_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleTtsSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if both labels exist but the seek bar is
    // absent, id is R.id.ttsSpeedSeekBar at the break and the message names it.
    missingId: {
      id = R.id.text_to_speech_speed_fast;
      AppCompatTextView textToSpeechSpeedFast = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechSpeedFast == null) {
        break missingId;
      }

      id = R.id.text_to_speech_speed_slow;
      AppCompatTextView textToSpeechSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechSpeedSlow == null) {
        break missingId;
      }

      id = R.id.ttsSpeedSeekBar;
      AppCompatSeekBar ttsSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ttsSpeedSeekBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutArticleTtsSpeedBinding((ConstraintLayout) rootView, textToSpeechSpeedFast,
          textToSpeechSpeedSlow, ttsSpeedSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
