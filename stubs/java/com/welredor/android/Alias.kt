// Stand-in for the Welredor SDK's identity alias (com.welredor.android.Alias).
package com.welredor.android

data class Alias(val tag: String, val identity: String, val priority: Int) {
    companion object {
        @JvmStatic
        fun create(tag: String, identity: String, priority: Int): Alias = Alias(tag, identity, priority)
    }
}
