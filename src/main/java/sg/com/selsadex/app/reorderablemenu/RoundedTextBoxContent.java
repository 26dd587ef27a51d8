/*
 * Re-invokes RoundedTextBox with every argument captured at construction, which is the form
 * Compose needs to restart that composable with a fresh Composer. The two changed words and the
 * default word travel alongside the arguments and are handed back on each restart.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose entry for RoundedTextBox.
 */
public final class RoundedTextBoxContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long backgroundColor;
    public final long borderColor;
    public final long textColor;
    public final float borderWidth;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean readOnly;
    public final Function0 onLongClick;
    public final Function0 onTrailingClick;
    /**
     * Two changed words are needed because RoundedTextBox has more parameters than one flag word
     * covers. defaultFlags is passed back untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public RoundedTextBoxContent(Modifier modifier, String str, long j, long j2, long j3, float f, boolean z,
            Function0 function0, boolean z2, Function0 function02, Function0 function03, int i, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.backgroundColor = j;
        this.borderColor = j2;
        this.textColor = j3;
        this.borderWidth = f;
        this.enabled = z;
        this.onClick = function0;
        this.readOnly = z2;
        this.onLongClick = function02;
        this.onTrailingClick = function03;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 set to force the restarted call, and changed1 is
        // normalized without it. For example, changed 4 becomes 5 before normalization, while
        // changed1 stays as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        RoundedTextBoxKt.RoundedTextBox(modifier, text, backgroundColor, borderColor, textColor, borderWidth,
                enabled, onClick, readOnly, onLongClick, onTrailingClick, composer, updateChangedFlags,
                updateChangedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
