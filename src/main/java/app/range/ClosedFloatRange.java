/*
 * Implements Kotlin's ClosedFloatingPointRange over two primitive floats, with both bounds inside
 * the range. Arguments to contains and lessThanOrEquals must be Numbers and are compared as
 * floats. Emptiness, equality and hashing agree: empty ranges are all equal to each other and all
 * hash to -1.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

public final class ClosedFloatRange implements ClosedFloatingPointRange {
    public final float start;
    public final float endInclusive;
    public ClosedFloatRange(float start, float end) {
        this.start = start;
        this.endInclusive = end;
    }

    @Override
    public boolean contains(Comparable value) {
        // A Double argument is narrowed to float, so 1.0000000001 becomes 1.0f and is reported as
        // inside a 0.0..1.0 range.
        float floatValue = ((Number) value).floatValue();
        return floatValue >= start && floatValue <= endInclusive;
    }

    // Two empty ranges are equal whatever their bounds
    @Override
    public boolean equals
            (Object other) {
        return other instanceof ClosedFloatRange &&
                (this.isEmpty() && ((ClosedFloatRange)
                        other).isEmpty() ||
                        this.start == ((ClosedFloatRange)
                                other).start && this.endInclusive == ((ClosedFloatRange) other).endInclusive);
    }

    @Override
    public Comparable getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        // Empty ranges share the hash -1 so they stay consistent with equals, which treats all of
        // them as equal.
        return this.isEmpty() ? -1 :
                31 * Float.hashCode(this.start) + Float.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Negated so a NaN bound counts as empty; 3.0..2.0 is empty too.
        return !(start <= endInclusive);
    }

    @Override
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }

}
