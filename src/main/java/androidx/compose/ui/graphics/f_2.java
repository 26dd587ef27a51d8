package androidx.compose.ui.graphics;

import java.util.List;

/**
 * List helper: g gives the element that stands fromEnd places from the end (1 is the last).
 */
public final class f_2 {
    private f_2() {
    }

    public static Object g(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
