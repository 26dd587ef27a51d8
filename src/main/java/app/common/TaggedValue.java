/*
 * Immutable pair of a nullable value and an integer index.
 */
package app.common;

import androidx.annotation.Nullable;

public final class TaggedValue {

    public final int index;

    @Nullable
    public final Object value;

    public TaggedValue(@Nullable Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
