// Stand-in for the Welredor SDK's alias provider (com.welredor.android.identity.AliasProvider): holds
// the alias its subclass finds; errors go to Logcat.
package com.welredor.android.identity

import android.util.Log

abstract class AliasProvider(val tag: String) {
    var alias: String? = null
        private set

    fun setAlias(identity: String) {
        alias = identity
    }

    fun clearAlias() {
        alias = null
    }

    fun reportError(error: Throwable) {
        Log.e("Welredor", "Alias provider $tag failed", error)
    }
}
