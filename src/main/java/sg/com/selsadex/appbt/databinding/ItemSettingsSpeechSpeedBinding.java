/*
 * Binds a speech speed settings row: slow and fast TextView labels around an AppCompatSeekBar, all
 * under a ConstraintLayout root. bind requires fastLabel, seekBar and slowLabel in that order and
 * throws naming the first missing one. seekBarLayout is not looked up, so the layout needs only
 * those three ids. rootView and seekBarLayout point at the same view.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemSettingsSpeechSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain TextView rather than GambitTextView, so bind accepts any TextView subclass with this id.
   */
  @NonNull
  public final TextView fastLabel;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final TextView slowLabel;

  public ItemSettingsSpeechSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fastLabel, @NonNull AppCompatSeekBar seekBar,
      @NonNull ConstraintLayout seekBarLayout, @NonNull TextView slowLabel) {
    this.rootView = rootView;
    this.fastLabel = fastLabel;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.slowLabel = slowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout attributes without attaching, then attaches with
    // addView only on request. The returned binding always wraps the inflated row.
    View root = inflater.inflate(R.layout.item_settings_speech_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSpeechSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fastLabel;
      TextView fastLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastLabel == null) {
        break missingId;
      }

      // seekBar's id is read from a different module's R class than the labels' ids. The lookup
      // succeeds only if it matches the id in the inflated layout.
      id = com.zb.sph.zaobaosingapore.R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root layout itself is the seek bar container.
      ConstraintLayout seekBarLayout = (ConstraintLayout) rootView;

      id = R.id.slowLabel;
      TextView slowLabel = ViewBindings.findChildViewById(rootView, id);
      if (slowLabel == null) {
        break missingId;
      }

      return new ItemSettingsSpeechSpeedBinding((ConstraintLayout) rootView, fastLabel, seekBar,
          seekBarLayout, slowLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
