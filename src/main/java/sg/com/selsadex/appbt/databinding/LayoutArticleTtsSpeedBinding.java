/*
 * Wraps the layout_article_tts_speed layout, a ConstraintLayout root holding two text views and a
 * seek bar. inflate builds the tree and passes the root to bind. bind checks the children in the
 * order fast label, slow label, seek bar and throws on the first one absent. A returned binding
 * therefore always has all three fields non-null.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class LayoutArticleTtsSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textToSpeechSpeedFast;

  @NonNull
  public final AppCompatTextView textToSpeechSpeedSlow;

  /**
   * Required like the two labels. bind checks it last, so it is named in the error only when both
   * labels were found.
   */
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
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleTtsSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that inflate returns the layout root, then adds it to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_article_tts_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleTtsSpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids use the underscore resource names, while the fields use camel case, and the seek
      // bar id below keeps camel case.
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutArticleTtsSpeedBinding((ConstraintLayout) rootView, textToSpeechSpeedFast,
          textToSpeechSpeedSlow, ttsSpeedSeekBar);
    }
    // getResourceName gives the full "package:id/entry" name. If both labels are missing, the
    // message names text_to_speech_speed_fast, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
