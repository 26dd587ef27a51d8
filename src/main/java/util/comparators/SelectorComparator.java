/*
 * Comparator that either calls a two-argument comparison function or compares by a list of key
 * selectors in order.
 */
package util.comparators;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import lambdas.ComparisonLambda;

public final class SelectorComparator
implements Comparator {
    public final int mode;
    /**
     * Function1[] in mode 0 and ComparisonLambda otherwise; the wrong type throws
     * ClassCastException in compare.
     */
    public final Object functions;

    public SelectorComparator(Object functions, int mode) {
        this.mode = mode;
        this.functions = functions;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (this.mode != 0) {
            // The function's result may be any Number and is cut to an int.
            return ((Number) ((ComparisonLambda) this.functions).invoke(o1, o2)).intValue();
        }
        // mode 0: compare by each selector in turn until one differs
        int result = 0;
        Function1[] selectors = (Function1[]) this.functions;
        int count = selectors.length;
        for(int index = 0; index < count; ++index) {
            Function1 selector = selectors[index];
            // Selector results must be Comparable. For selectors age then name, (30,"b") against
            // (30,"a") ties on age and is decided by name.
            result = ValueComparisons.compareValues((Comparable)selector.invoke(o1), (Comparable)selector.invoke(o2));
            if (result != 0) {
                return result;
            }
        }
        // Reached when every selector ties, or when the array is empty, giving 0.
        return result;
    }
}
