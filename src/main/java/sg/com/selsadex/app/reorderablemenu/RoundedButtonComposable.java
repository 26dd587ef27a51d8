/*
 * Replays one of three composables with captured arguments: an outline button, a filled button, or
 * marquee text from the home top bar. Three constructors share the same fields and each fixes the
 * variant; they differ in the order and types of their leading parameters. $content holds a String
 * for the buttons and a List for the marquee. $onClick holds either a Function0 or a Function1,
 * which is why it is typed as kotlin.Function. invoke sets the force bit and then casts these
 * fields back for the chosen variant.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.home.HomeTopBarScreenKt;

public final class RoundedButtonComposable implements Function2<Composer, Integer, Unit> {
    // 0 restarts the outline button, 1 the filled button, otherwise the marquee text.
    public final int variant;
    public final Object $content;
    public final long $backgroundColor;
    /**
     * Typed as the common Function supertype so one field can carry either a no-argument click or
     * the marquee's one-argument callback.
     */
    public final Function $onClick;
    public final TextStyle $textStyle;
    public final Modifier $modifier;
    public final long $textColor;
    public final int $$changed;
    public final int $$default;

    /**
     * A String first means variant 0, the outline button, whose callee takes the text before the
     * color and the click.
     */
    public RoundedButtonComposable(String str, long j, Function0<Unit> function0, TextStyle textStyle, Modifier modifier, long j2, int i, int i2) {
        this.variant = 0;
        this.$content = str;
        this.$backgroundColor = j;
        this.$onClick = function0;
        this.$textStyle = textStyle;
        this.$modifier = modifier;
        this.$textColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * A List first means variant 2. The list goes into $content and the Function1 into $onClick.
     */
    public RoundedButtonComposable(List list, Modifier modifier, long j, TextStyle textStyle, long j2, Function1 function1, int i, int i2) {
        this.variant = 2;
        this.$content = list;
        this.$modifier = modifier;
        this.$backgroundColor = j;
        this.$textStyle = textStyle;
        this.$textColor = j2;
        this.$onClick = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * A Function0 first means variant 1, the filled button, whose callee takes the click before
     * the text.
     */
    public RoundedButtonComposable(Function0<Unit> function0, String str, long j, TextStyle textStyle, Modifier modifier, long j2, int i, int i2) {
        this.variant = 1;
        this.$onClick = function0;
        this.$content = str;
        this.$backgroundColor = j;
        this.$textStyle = textStyle;
        this.$modifier = modifier;
        this.$textColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.variant) {
            case 0:
                RoundedToggleButtonKt.RoundedOutlineButton_TFrd3O0((String) this.$content, this.$backgroundColor, (Function0) this.$onClick, this.$textStyle, this.$modifier, this.$textColor, composer, updateChangedFlags, this.$$default);
                return;
            case 1:
                RoundedToggleButtonKt.RoundedFilledButton_MjzuQKo((Function0) this.$onClick, (String) this.$content, this.$backgroundColor, this.$textStyle, this.$modifier, this.$textColor, composer, updateChangedFlags, this.$$default);
                return;
            // Every variant other than 0 and 1 reaches here, and the casts assume the List
            // constructor built this object.
            default:
                HomeTopBarScreenKt.MarqueeText_FHprtrg((List) this.$content, this.$modifier, this.$backgroundColor, this.$textStyle, this.$textColor, (Function1) this.$onClick, composer, updateChangedFlags, this.$$default);
        }
    }
}
