/*
 * Implements Kotlin's OpenEndRange over two primitive floats: the start is inside the range and
 * the end is not. Arguments to contains must be Numbers and are narrowed to float before they are
 * compared. As in the other range classes, empty ranges all equal each other and all hash to -1.
 */
package app.range;

import kotlin.ranges.OpenEndRange;

public final class OpenEndFloatRange implements OpenEndRange {
    public final float start;
    public final float endExclusive;
    public OpenEndFloatRange(float start, float end) {
        this.start = start;
        this.endExclusive = end;
    }

    @Override
    public boolean contains(Comparable value) {
        float floatValue = ((Number) value).floatValue();
        // The end is excluded, so 1.0..<5.0 holds 4.5 but not 5.0; doubles close to the end may
        // round up to it when narrowed to float.
        return floatValue >= start && floatValue < endExclusive;
    }

    // Two empty ranges are equal whatever their bounds
    @Override
    public boolean equals
            (Object other) {
        return other instanceof OpenEndFloatRange &&
                (this.isEmpty() && ((OpenEndFloatRange)
                        other).isEmpty() ||
                        this.start == ((OpenEndFloatRange)
                                other).start && this.endExclusive == ((OpenEndFloatRange) other).endExclusive);
    }

    @Override
    public Comparable getEndExclusive() {
        return endExclusive;
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 :
                31 * Float.hashCode(this.start) + Float.hashCode(this.endExclusive);
    }

    @Override
    public boolean isEmpty() {
        // Equal bounds make the range empty, so 2.0..<2.0 holds nothing; a NaN bound is also
        // treated as empty.
        return !(start < endExclusive);
    }

    @Override
    public String toString() {
        return start + "..<" + endExclusive;
    }
}
