/*
 * Wraps the item_settings_appearance layout, a LinearLayout whose eight bound children are a font
 * size subtitle, a plain View named line, two LinearLayouts, a seek bar, a switch, a text view and
 * a WebView. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * the children in declaration order and builds the binding only when all eight are found.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class ItemSettingsAppearanceBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final GambitTextView fontSizeSubTitle;

	/**
	 * Typed as a plain View, so the layout may use any view class for line.
	 */
	@NonNull
	public final View line;

	@NonNull
	public final LinearLayout previewLayout;

	@NonNull
	public final AppCompatSeekBar seekBar;

	@NonNull
	public final LinearLayout seekBarLayout;

	@NonNull
	public final SwitchCompat switchBtn;

	@NonNull
	public final GambitTextView textView;

	@NonNull
	public final WebView txtPreview;

	public ItemSettingsAppearanceBinding(@NonNull LinearLayout rootView,
			@NonNull GambitTextView fontSizeSubTitle, @NonNull View line,
			@NonNull LinearLayout previewLayout, @NonNull AppCompatSeekBar seekBar,
			@NonNull LinearLayout seekBarLayout, @NonNull SwitchCompat switchBtn,
			@NonNull GambitTextView textView, @NonNull WebView txtPreview) {
		this.rootView = rootView;
		this.fontSizeSubTitle = fontSizeSubTitle;
		this.line = line;
		this.previewLayout = previewLayout;
		this.seekBar = seekBar;
		this.seekBarLayout = seekBarLayout;
		this.switchBtn = switchBtn;
		this.textView = textView;
		this.txtPreview = txtPreview;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Here a bare R is sg.com.selsadex.appbt.R, which also supplies the fontSizeSubTitle and
		// textView ids.
		View root = inflater.inflate(R.layout.item_settings_appearance, parent, false);
		// A true attachToParent needs a non-null parent, since addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSettingsAppearanceBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// Ids come from three R classes: appbt for fontSizeSubTitle and textView,
			// composescreen for line and zaobaosingapore for the other five; each must match the
			// id the layout declares.
			id = R.id.fontSizeSubTitle;
			GambitTextView fontSizeSubTitle = ViewBindings.findChildViewById(rootView, id);
			if (fontSizeSubTitle == null) {
				break missingId;
			}

			id = sg.com.selsadex.composescreen.R.id.line;
			View line = ViewBindings.findChildViewById(rootView, id);
			if (line == null) {
				break missingId;
			}

			id = com.zb.sph.zaobaosingapore.R.id.previewLayout;
			LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
			if (previewLayout == null) {
				break missingId;
			}

			id = com.zb.sph.zaobaosingapore.R.id.seekBar;
			AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
			if (seekBar == null) {
				break missingId;
			}

			id = com.zb.sph.zaobaosingapore.R.id.seekBarLayout;
			LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (seekBarLayout == null) {
				break missingId;
			}

			// Order matters only for the message: with both switchBtn and textView missing, the
			// exception names switchBtn because its lookup breaks out first.
			id = com.zb.sph.zaobaosingapore.R.id.switchBtn;
			SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
			if (switchBtn == null) {
				break missingId;
			}

			id = R.id.textView;
			GambitTextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			id = com.zb.sph.zaobaosingapore.R.id.txtPreview;
			// findChildViewById is generic, so a view of another class under this id fails with
			// ClassCastException at this assignment instead of returning null.
			WebView txtPreview = ViewBindings.findChildViewById(rootView, id);
			if (txtPreview == null) {
				break missingId;
			}

			// All eight lookups succeeded; the root cast throws ClassCastException if it is not a
			// LinearLayout.
			return new ItemSettingsAppearanceBinding((LinearLayout) rootView, fontSizeSubTitle,
					line, previewLayout, seekBar, seekBarLayout, switchBtn, textView, txtPreview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
