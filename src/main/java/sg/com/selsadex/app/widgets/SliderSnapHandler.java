/*
 * Handles a raw slider value: it clamps the value to the range, snaps it to the nearest tick when
 * steps is positive, and reports it only when it differs from the current value. Tick values are
 * fractions mapped into the range with lerp, so with range 0..10 and ticks 0, 0.5 and 1 the
 * candidates are 0, 5 and 10. The Boolean result tells the caller whether onValueChanged was
 * called.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.ui.util.MathHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class SliderSnapHandler implements Function1 {
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final List tickValues;
    public final float currentValue;
    public final Function1 onValueChanged;

    public SliderSnapHandler(ClosedFloatingPointRange valueRange, int steps, List tickValues, float currentValue, Function1 onValueChanged) {
        this.valueRange = valueRange;
        this.steps = steps;
        this.tickValues = tickValues;
        this.currentValue = currentValue;
        this.onValueChanged = onValueChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = (Float) obj;
        Lazy sliderLazy = SphSliderKt.sliderLazy;
        // Clamping comes first, so an input of 12 in range 0..10 becomes 10 before any snapping.
        float fCoerceIn = RangesKt.coerceIn(f, ((Number) this.valueRange.getStart()).floatValue(), ((Number) this.valueRange.getEndInclusive()).floatValue());
        // With zero or negative steps the clamped value is used unchanged, even when tickValues is
        // not empty.
        if (this.steps > 0) {
            ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
            Iterable<Number> iterable = this.tickValues;
            float f2 = fCoerceIn;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number f3 : iterable) {
                arrayList.add(Float.valueOf(MathHelpersKt.lerp(((Number) closedFloatingPointRange.getStart()).floatValue(), ((Number) closedFloatingPointRange.getEndInclusive()).floatValue(), f3.floatValue())));
            }
            // Snap to the tick closest to the coerced value
            Iterator it2 = arrayList.iterator();
            Object next = null;
            if (it2.hasNext()) {
                next = it2.next();
                if (it2.hasNext()) {
                    // The best tick is replaced only when a later distance is strictly smaller, so
                    // ties keep the earlier tick; with ticks 5 and 10, an input of 7.5 snaps to 5.
                    float fAbs = Math.abs(((Number) next).floatValue() - f2);
                    do {
                        Object next2 = it2.next();
                        float fAbs2 = Math.abs(((Number) next2).floatValue() - f2);
                        if (Float.compare(fAbs, fAbs2) > 0) {
                            next = next2;
                            fAbs = fAbs2;
                        }
                    } while (it2.hasNext());
                }
            }
            Float f4 = (Float) next;
            // An empty tick list leaves next null, and the clamped value is then kept without
            // snapping.
            f2 = f4 != null ? f4.floatValue() : fCoerceIn;
            fCoerceIn = f2;
        }
        // This is an exact float comparison: a result equal to currentValue returns false and
        // skips the callback, so a drag that stays on the current tick reports nothing.
        if (fCoerceIn == this.currentValue) {
            return false;
        }
        this.onValueChanged.invoke(Float.valueOf(fCoerceIn));
        return true;
    }
}
