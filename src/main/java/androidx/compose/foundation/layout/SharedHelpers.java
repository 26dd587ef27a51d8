package androidx.compose.foundation.layout;

/**
 * String helper: newBuilder starts a builder with one part.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
