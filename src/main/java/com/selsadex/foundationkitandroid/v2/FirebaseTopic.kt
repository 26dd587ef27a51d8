/*
 * Describes one topic by its tag, name and reference strings, all required.
 */
package com.selsadex.foundationkitandroid.v2

import androidx.annotation.Keep

@Keep
data class FirebaseTopic(
    val tag: String,
    val name: String,
    val reference: String
)
