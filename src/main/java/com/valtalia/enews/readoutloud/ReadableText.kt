/*
 * A title with mutable content text; by default the content is null and not ready to read.
 */
package com.valtalia.enews.readoutloud

data class ReadableText(
    val title:String,
    var content:String? = null,
    var isReadyToRead:Boolean = false) {
}
