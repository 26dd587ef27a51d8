package androidx.compose.foundation.layout;

/**
 * String helpers shared by several callers: q joins three parts, v starts a builder with one.
 */
public final class y_2 {
    private y_2() {
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder v(String start) {
        return new StringBuilder(start);
    }
}
