/*
 * Holds an ordered list of Page objects, with lookup of a page's list position by its index field
 * and a clone that copies the list but shares the same Page objects.
 */
package com.valtalia.enews.model

class PageSpan public constructor() : Cloneable {
    val pages: MutableList<Page> = ArrayList()

    fun add(page: Page) {
        pages.add(page)
    }

    fun add(index: Int, page: Page) {
        pages.add(index, page)
    }

    fun addAll(span: PageSpan) {
        pages.addAll(span.pages)
    }

    fun clear() {
        pages.clear()
    }

    @Throws(CloneNotSupportedException::class)
    override public fun clone(): Any {
        val copy = PageSpan()
        copy.addAll(this)
        return copy
    }

    fun containsSpreads(): Boolean {
        for (pages in pages) {
            if (pages.isSpread)
                return true
        }
        return false
    }

    /**
     * Returns the list position of the first page whose index equals i, or -1 when none matches.
     */
    fun getIndex(i: Int): Int {
        for ((j, page) in pages.withIndex()) {
            if (page.index == i)
                return j
        }
        return -1
    }

    fun getPage(i: Int): Page {
        return pages[i]
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    fun remove(pVertical: Int) {
        if (pVertical < pages.size) {
            pages.removeAt(pVertical)
        }
    }

    fun size(): Int {
        return pages.size
    }
}
