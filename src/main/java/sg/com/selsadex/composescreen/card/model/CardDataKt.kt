@file:JvmName("CardDataKt")

package sg.com.selsadex.composescreen.card.model

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * The two bundles are compared key by key, and each value is read whatever its type.
 */
fun areBundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
    if (bundle1.size() != bundle2.size()) {
        return false
    }
    if (bundle1.keySet() == null && bundle2.keySet() == null) {
        return true
    }
    // Because the sizes are equal, holding all of bundle2's keys means the key sets match.
    if (!bundle1.keySet().containsAll(bundle2.keySet())) {
        return false
    }

    for (key in bundle1.keySet()) {
        // The untyped get reads values of any type, not only Parcelables.
        @Suppress("DEPRECATION")
        val value1 = bundle1.get(key)
        @Suppress("DEPRECATION")
        val value2 = bundle2.get(key)

        // Nested bundles are compared recursively
        if (value1 is Bundle && value2 is Bundle) {
            if (!areBundlesEqual(value1, value2)) {
                return false
            }
        } else if (value1 != value2) {
            return false
        }
    }

    return true
}

/**
 * Gives one "key: value" string per key. A nested bundle becomes, for example, "a: [c: x]".
 */
fun Bundle.generateObjectsToHash(): List<String> {
    return this.keySet().flatMap { key ->
        val value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            getParcelable<Parcelable?>(key)
        } else {
            getParcelable(key, Parcelable::class.java)
        }
        if (value is Bundle) {
            listOf("$key: ${value.generateObjectsToHash()}")
        } else {
            listOf("$key: $value")
        }
    }
}
