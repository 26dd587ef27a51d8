/*
 * Comparator that orders by a primary comparator and uses a second comparator only to break ties.
 */
package util.comparators;

import java.util.Comparator;

public final class ChainedComparator
implements Comparator {
    public final int mode;
    public final Comparator primary;
    public final Comparator secondary;

    public ChainedComparator(Comparator primary, Comparator tiebreaker, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = tiebreaker;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result = this.primary.compare(o1, o2);
        if (result != 0) {
            return result;
        }
        // mode 0 breaks ties with the secondary comparator in reverse order
        if (this.mode == 0) {
            // With a length primary and an alphabetical tiebreaker, "ab" and "cd" tie on length;
            // mode 0 puts "cd" first, any other mode puts "ab" first.
            return this.secondary.compare(o2, o1);
        }
        return this.secondary.compare(o1, o2);
    }
}
