/*
 * Replays RoundedToggleButton with captured arguments. These are a value-change callback, edit and
 * save labels, a modifier, the Boolean MutableState held in $showSaveButton$delegate, a background
 * color, a text style and a click callback. The state object is shared by reference, so whatever
 * the button writes to it is seen by later replays. invoke sets the force bit on the change mask
 * and forwards the default mask as is.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoundedToggleButtonComposable implements Function2<Composer, Integer, Unit> {
    public final long $backgroundColor;
    public final String $editLabel;
    public final Function0<Unit> $onClick;
    public final Function1<? super Boolean, Unit> $onValueChange;
    public final String $saveLabel;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final MutableState<Boolean> $showSaveButton$delegate;
    public final TextStyle $textStyle;

    /**
     * Parameter order matches RoundedToggleButton's, with the two masks appended; the field
     * declaration order differs and has no effect.
     */
    public RoundedToggleButtonComposable(Function1<? super Boolean, Unit> function1, String str, String str2, Modifier modifier, MutableState<Boolean> mutableState, long j, TextStyle textStyle, Function0<Unit> function0, int i, int i2) {
        this.$onValueChange = function1;
        this.$editLabel = str;
        this.$saveLabel = str2;
        this.$modifier = modifier;
        this.$showSaveButton$delegate = mutableState;
        this.$backgroundColor = j;
        this.$textStyle = textStyle;
        this.$onClick = function0;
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
        // Locals mirror the fields, and the arguments go out in the same order the constructor
        // took them.
        Function1<? super Boolean, Unit> function1 = this.$onValueChange;
        String str = this.$editLabel;
        String str2 = this.$saveLabel;
        Modifier modifier = this.$modifier;
        MutableState<Boolean> mutableState = this.$showSaveButton$delegate;
        RoundedToggleButtonKt.RoundedToggleButton_1YH7lEI(function1, str, str2, modifier, mutableState, this.$backgroundColor, this.$textStyle, this.$onClick, composer, updateChangedFlags, this.$$default);
    }
}
