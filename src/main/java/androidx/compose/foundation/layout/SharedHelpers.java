package androidx.compose.foundation.layout;

/**
 * String helpers shared by several callers: concat joins three parts, newBuilder starts a builder with one.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
