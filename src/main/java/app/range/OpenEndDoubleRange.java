/*
 * Implements Kotlin's OpenEndRange over two primitive doubles: the start is inside the range and
 * the end is not. Arguments to contains must be Numbers and are compared as doubles. As in the
 * closed variants, every empty range equals every other empty range and hashes to -1.
 */
package app.range;

import kotlin.ranges.OpenEndRange;

public final class OpenEndDoubleRange implements OpenEndRange {
    public final double start;
    public final double endExclusive;
    public OpenEndDoubleRange(double start, double end) {
        this.start = start;
        this.endExclusive = end;
    }

    @Override
    public boolean contains(Comparable value) {
        double doubleValue = ((Number) value).doubleValue();
        // The strict less-than excludes the end, so in 1.0..<5.0 the value 4.999 is contained but
        // 5.0 is not.
        return doubleValue >= start && doubleValue < endExclusive;
    }

    // Two empty ranges are equal whatever their bounds
    @Override
    public boolean equals
            (Object other) {
        return other instanceof OpenEndDoubleRange &&
                (this.isEmpty() && ((OpenEndDoubleRange)
                        other).isEmpty() ||
                        this.start == ((OpenEndDoubleRange)
                                other).start && this.endExclusive == ((OpenEndDoubleRange) other).endExclusive);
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
                31 * Double.hashCode(this.start) + Double.hashCode(this.endExclusive);
    }

    @Override
    public boolean isEmpty() {
        // A range whose start equals its end is empty here, so 2.0..<2.0 contains nothing; a NaN
        // bound also makes it empty.
        return !(start < endExclusive);
    }

    @Override
    public String toString() {
        return start + "..<" + endExclusive;
    }
}
