package com.valtalia.enews.util

/**
 * Represents an event that should be handled only once per context.
 *
 * Using [getContentIfNotHandled], the content is delivered only once for each context.
 */
open class Event<out T>(private val content: T) {

    /**
     * Setting this back to false makes the next call deliver again, even to a context already
     * listed.
     */
    var handled = false
    private var contextList = mutableListOf<String>()

    /**
     * Returns the content and prevents its use again in the given context, when it hasn't been handled there yet.
     * If it has been handled in that context, it will return null.
     */
    fun getContentIfNotHandled(contextStr: String): T? {
        // Content is returned whenever contextStr is not yet listed; every non-null branch records
        // it. A repeat call for the same context returns null.
        return if (handled) {
            if (contextList.isNotEmpty()) {
                if (!contextList.contains(contextStr)) {
                    handled = true
                    contextList.add(contextStr)
                    content
                } else {
                    null
                }
            } else {
                handled = true
                contextList.add(contextStr)
                content
            }
        } else {
            handled = true
            contextList.add(contextStr)
            content
        }
    }

    /**
     * Returns the list of contexts in which this event has already been handled,
     * so that an observer can decide if there is any work left for its context.
     */
    fun getContextListWhereEventAlreadyHandled(): List<String> {
        // This is the live list, not a copy, so later handling shows through it.
        return contextList

    }

    /**
     * Stores the caller's list by reference, so both sides share and mutate the same handled
     * contexts, and marks the event handled, so no listed context gets the content again.
     */
    fun setContextListWhereEventAlreadyHandled(contextList : MutableList<String>){
        this.contextList = contextList
        handled = true
    }

    /**
     * Returns a boolean value whether the context has been already handled or not.
     */
    fun hasBeenHandled(contextTag: String): Boolean {
        return if (contextList.isNotEmpty() && contextList.contains(contextTag)) {
            true
        } else {
            false
        }

    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
