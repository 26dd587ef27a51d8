/*
 * Passes a captured slider value through onValueChange and writes the returned value into the
 * shared state only when it differs from the stored value by more than a thousandth of the range.
 * The callback's return value is what gets stored, so it may differ from the value passed in.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;

public final class SliderValueUpdater implements Function0 {
    public final ClosedFloatingPointRange valueRange;
    public final Function1 onValueChange;
    public final float value;
    public final MutableState state;

    public SliderValueUpdater(ClosedFloatingPointRange valueRange, Function1 onValueChange, float value, MutableState state) {
        this.valueRange = valueRange;
        this.onValueChange = onValueChange;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Lazy sliderLazy = SphSliderKt.sliderLazy;
        ClosedRange range = this.valueRange;
        // Changes smaller than a thousandth of the range are ignored
        float f = (((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue()) / 1000;
        Function1 function1 = this.onValueChange;
        // onValueChange must return a Number, and that result, not value, is the candidate written
        // to the state.
        float fFloatValue = ((Number) function1.invoke(Float.valueOf(value))).floatValue();
        MutableState mutableState = this.state;
        if (Math.abs(fFloatValue - ((Number) mutableState.getValue()).floatValue()) > f) {
            mutableState.setValue(Float.valueOf(fFloatValue));
        }
        return Unit.INSTANCE;
    }
}
