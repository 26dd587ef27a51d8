/*
 * Re-runs the reader club and bookmark layout with the arguments it captured, so Compose can call
 * it again when that part of the screen recomposes. invoke takes the Composer, ignores its own int
 * argument, and passes the stored listeners, modifier, both flags and the defaults mask to
 * SettingsReaderClubAndBookmarkLayout.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;

public final class SettingsReaderClubLambda implements Function2 {
    public final OnReaderClubListener readerClubListener;
    public final OnSettingsClickListener settingsClickListener;
    public final Modifier modifier;
    public final boolean readerClubFlag;
    public final boolean bookmarkFlag;
    /**
     * Flags from the original call; invoke sets the low bit before passing them on, so 0 becomes 1
     * and forces the body to run.
     */
    public final int changed;
    /**
     * Passed through unchanged, unlike changed.
     */
    public final int defaultFlags;

    public SettingsReaderClubLambda(OnReaderClubListener onReaderClubListener, OnSettingsClickListener onSettingsClickListener, Modifier modifier, boolean readerClubFlag, boolean bookmarkFlag, int changed, int defaultFlags) {
        this.readerClubListener = onReaderClubListener;
        this.settingsClickListener = onSettingsClickListener;
        this.modifier = modifier;
        this.readerClubFlag = readerClubFlag;
        this.bookmarkFlag = bookmarkFlag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object it) {
        Composer composer = (Composer) composerObject;
        ((Integer) it).intValue();
        SettingTopbarLayoutWidgetsKt.SettingsReaderClubAndBookmarkLayout(this.readerClubListener, this.settingsClickListener, this.modifier, this.readerClubFlag, this.bookmarkFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
