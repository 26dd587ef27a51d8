/*
 * Stores the arguments of one SphSlider call so that the slider can be recomposed later against a
 * supplied composer. The generic invoke unboxes the composer and the Integer flags argument and
 * hands them to the typed invoke. That method replays SphSlider with the captured function, range,
 * value state and value. SphSlider receives the stored changed flags, with their lowest bit set
 * and passed through updateChangedFlags, rather than the incoming Integer.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SphSliderComposable implements Function2 {
    /**
     * Passed through unchanged as the first argument of SphSlider.
     */
    public final Function1 tickFractions;
    public final ClosedFloatingPointRange range;
    public final MutableState valueState;
    public final float value;
    public final int changed;

    public SphSliderComposable(Function1 function1, ClosedFloatingPointRange closedFloatingPointRange, MutableState mutableState, float f, int i) {
        this.tickFractions = function1;
        this.range = closedFloatingPointRange;
        this.valueState = mutableState;
        this.value = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer fails this cast with ClassCastException,
        // whereas the app bar lambdas accept any Number.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    final Unit invoke(Composer composer, int i) {
        Lazy sliderLazy = SphSliderKt.sliderLazy;
        SphSliderKt.SphSlider(this.tickFractions, this.range, this.valueState, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
