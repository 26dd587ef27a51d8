/*
 * Edits, in place, the nested saved-state registry bundle inside an Activity's outState, before
 * that state is written. apply returns unchanged if the registry entry is absent, so it has an
 * effect only after the registry has written into outState. It first trims the activity-result
 * bookkeeping, then parcels the fragments entry once to measure it and removes it if it is over
 * the cap. The two steps touch separate entries.
 */
package sg.com.selsadex.app.utils

import android.os.Bundle
import android.os.Parcel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Trims the saved-state registry bundle before the Activity saves it:
 *
 *  - prune `android:support:activity-result` registrations whose keys were neither launched
 *    nor have a pending result;
 *  - measure `android:support:fragments`, and if it exceeds the cap remove that key, log
 *    the size and report it to Crashlytics.
 */
object SavedStateGuard {

    private const val FRAGMENTS_KEY = "android:support:fragments"
    private const val ACTIVITY_RESULT_KEY = "android:support:activity-result"

    private const val REGISTERED_KEYS = "KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS"
    private const val REGISTERED_RCS = "KEY_COMPONENT_ACTIVITY_REGISTERED_RCS"
    private const val LAUNCHED_KEYS = "KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"
    private const val PENDING_RESULT = "KEY_COMPONENT_ACTIVITY_PENDING_RESULT"

    /** Apply both mitigations to the bundle the Activity is about to save. */
    fun apply(outState: Bundle) {
        // Changes to this nested bundle reach outState directly, because it is not copied and then
        // put back.
        val registry = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") ?: return
        pruneActivityResults(registry)
        dropOversizedFragments(registry)
    }

    private fun dropOversizedFragments(registryBundle: Bundle) {
        val fragments = registryBundle.getBundle(FRAGMENTS_KEY) ?: return
        val size = measureBundle(fragments)
        // The cap is inclusive: a fragments entry of exactly 300000 bytes is kept, and one of
        // 300001 bytes is removed.
        if (size <= MAX_FRAGMENTS_BUNDLE_SIZE_BYTES) return

        // The whole entry is removed, not trimmed, so none of its saved content stays in the
        // state.
        registryBundle.remove(FRAGMENTS_KEY)
        Timber.w(
            ">>> SavedStateGuard dropped $FRAGMENTS_KEY ($size bytes)"
        )
        // The size is recorded as a non-fatal exception, so the event and its size reach
        // Crashlytics without crashing the app.
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException(
                "CA-19403 backstop: $FRAGMENTS_KEY reached $size bytes " +
                        "(cap $MAX_FRAGMENTS_BUNDLE_SIZE_BYTES), dropped from saved state"
            )
        )
    }

    /**
     * Keep only the registered `ActivityResultRegistry` keys (and their request codes) that
     * were launched or still have a pending result; the rest are removed.
     */
    private fun pruneActivityResults(registryBundle: Bundle) {
        val results = registryBundle.getBundle(ACTIVITY_RESULT_KEY) ?: return
        val registeredKeys = results.getStringArrayList(REGISTERED_KEYS) ?: return
        val registeredRcs = results.getIntegerArrayList(REGISTERED_RCS) ?: return
        // The two lists pair up by index. If their lengths differ the pairing is unknown, so
        // nothing is changed.
        if (registeredKeys.size != registeredRcs.size) return

        // Example: registered keys [a, b, c] with codes [1, 2, 3], launched keys [b] and a pending
        // result for c give allowed {b, c}. The keys become [b, c] and the codes become [2, 3].
        val allowed = buildSet<String> {
            results.getStringArrayList(LAUNCHED_KEYS)?.let { addAll(it) }
            results.getBundle(PENDING_RESULT)?.keySet()?.let { addAll(it) }
        }

        val prunedKeys = ArrayList<String>(allowed.size)
        val prunedRcs = ArrayList<Int>(allowed.size)
        registeredKeys.forEachIndexed { index, key ->
            if (allowed.contains(key)) {
                prunedKeys.add(key)
                prunedRcs.add(registeredRcs[index])
            }
        }

        // The lists are replaced only when something was dropped. The launched and pending entries
        // are never changed.
        if (prunedKeys.size != registeredKeys.size) {
            Timber.d(
                ">>> SavedStateGuard pruned activity-result keys " +
                        "${registeredKeys.size} -> ${prunedKeys.size}"
            )
            results.putStringArrayList(REGISTERED_KEYS, prunedKeys)
            results.putIntegerArrayList(REGISTERED_RCS, prunedRcs)
        }
    }

    private fun measureBundle(bundle: Bundle): Int {
        // The size is the Parcel's data size after writing the bundle. The finally block recycles
        // the pooled Parcel even if writing throws.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            return parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    // Largest parcelled size, in bytes, kept for the fragments subtree.
    private const val MAX_FRAGMENTS_BUNDLE_SIZE_BYTES = 300000
}
