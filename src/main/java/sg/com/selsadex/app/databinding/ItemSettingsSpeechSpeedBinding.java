/*
 * Binds the speech-speed row: a seek bar between fast and slow labels, all under a
 * ConstraintLayout root. Either inflate path ends in bind. bind resolves the three children by id,
 * reuses the root for the layout field, and throws naming the first child that is absent.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ItemSettingsSpeechSpeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView fastLabel;

    @NonNull
    public final AppCompatSeekBar seekBar;

    /**
     * Refers to the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout seekBarLayout;

    @NonNull
    public final TextView slowLabel;

    public ItemSettingsSpeechSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fastLabel,
            @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout seekBarLayout, @NonNull TextView slowLabel) {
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
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false; the addView below attaches the root and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_speech_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsSpeechSpeedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go fast label, seek bar, slow label. The first null breaks out with id still
        // naming that view.
        missingId: {
            id = AppResources.id.fastLabel;
            TextView fastLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fastLabel == null) {
                break missingId;
            }

            id = AppResources.id.seekBar;
            AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The seek bar layout is the root view itself.
            ConstraintLayout seekBarLayout = (ConstraintLayout) rootView;

            // The layout field above gets no lookup or null check, so the root can never be the
            // reported missing view. Here id only moves on to the slow label.
            id = AppResources.id.slowLabel;
            TextView slowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slowLabel == null) {
                break missingId;
            }

            return new ItemSettingsSpeechSpeedBinding((ConstraintLayout) rootView, fastLabel, seekBar, seekBarLayout,
                    slowLabel);
        }
        // Reached only through a break, so the message names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
