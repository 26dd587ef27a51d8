/*
 * Supplies the ReadableText for a given content id.
 */
package com.valtalia.enews.readoutloud

abstract interface IPlayListContentProvider {
    fun getContentForId(id:String): ReadableText
}
