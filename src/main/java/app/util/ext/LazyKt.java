/*
 * Returns a Lazy that already holds the given value, so reading it runs no initializer.
 */
package app.util.ext;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public abstract class LazyKt extends kotlin.a_2 {
    @NotNull
    public static <T> Lazy<T> lazyOf(T value) {
        return new InitializedLazyImpl<>(value);
    }
}
