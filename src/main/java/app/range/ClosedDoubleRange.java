/*
 * Implements Kotlin's ClosedFloatingPointRange over two primitive doubles, with both bounds inside
 * the range. Every comparison is done in double arithmetic, so each Comparable argument must be a
 * Number or the cast throws ClassCastException. Emptiness, equality and hashing agree: empty
 * ranges are all equal to each other and all hash to -1.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

public final class ClosedDoubleRange implements ClosedFloatingPointRange {
    public final double start;
    public final double endInclusive;
    public ClosedDoubleRange(double start, double end) {
        this.start = start;
        this.endInclusive = end;
    }

    @Override
    public boolean contains(Comparable value) {
        // Any Number is converted to double first, so an Integer 5 is tested as 5.0, which lies
        // inside a 1.0..5.0 range.
        double doubleValue = ((Number) value).doubleValue();
        return doubleValue >= start && doubleValue <= endInclusive;
    }

    // Two empty ranges are equal whatever their bounds
    @Override
    public boolean equals
            (Object other) {
        return other instanceof ClosedDoubleRange &&
                (this.isEmpty() && ((ClosedDoubleRange)
                        other).isEmpty() ||
                        this.start == ((ClosedDoubleRange)
                                other).start && this.endInclusive == ((ClosedDoubleRange) other).endInclusive);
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
        // Every empty range hashes to -1 because equals treats all empty ranges as equal, and
        // equal objects must share a hash.
        return this.isEmpty() ? -1 :
                31 * Double.hashCode(this.start) + Double.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // The comparison is negated so a NaN bound makes the range empty, since any comparison
        // with NaN is false; 3.0..2.0 is empty as well.
        return !(start <= endInclusive);
    }

    @Override
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }

}
