/*
 * An ArrayList of Int whose overrides only pass through to ArrayList. It adds removeItemAt, which
 * removes by position and returns the removed value, apart from remove, which removes by element.
 */
package com.valtalia.administration

class OpenIssueOptionList : ArrayList<Int>, MutableList<Int> {
    constructor (initialCapacity: Int) : super(initialCapacity)

    override fun contains(element: Int): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Int): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Int): Int {
        return super.lastIndexOf(element)
    }

    fun removeItemAt(index: Int): Int {
        return removeAt(index)
    }

    override fun remove(element: Int): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): Int {
        return super.removeAt(index)
    }
}
