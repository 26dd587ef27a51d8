/*
 * Keeps one lazily created, process-wide instance that holds the Context through a weak reference.
 * It looks up string resources by their name. init (or the property setter) must run before
 * lookups. Until then, and after cleanup or once the Context is garbage-collected, lookups return
 * null. A lookup resolves the name to a resource id with getIdentifier and can fill in one format
 * argument.
 */
package com.valtalia.enews.util

import android.content.Context
import android.content.res.Resources

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.ref.WeakReference

@Instrumented
internal class CCIeNewsAndroidResourceManager private constructor() {

    private var contextReference: WeakReference<Context>? = null

    /**
     * Reads and writes the same field as init and cleanup.
     */
    var contextWeakReference: WeakReference<Context>?
        get() = contextReference
        set(contextWeakReference) {
            contextReference = contextWeakReference
        }

    fun init(contextWeakReference: WeakReference<Context>?) {
        this.contextReference = contextWeakReference
    }

    /**
     * After this call, lookups log the not-initialised error and return null.
     */
    fun cleanup() {
        contextReference = null
    }

    @Throws(Resources.NotFoundException::class)
    fun getStringResourceByStringId(id: String?, valueForPlaceHolder: String?): String? {
        val context: Context?

        if (contextReference != null) {
            // After the context is collected, get() returns null and the lookup returns null.
            context = contextReference!!.get()
            // A null or empty id also gives null, with no error logged.
            return if (context != null && id != null && id.isNotEmpty()) {


                // getIdentifier returns 0 for an unknown name, and getString then throws
                // Resources.NotFoundException, which is why the method declares it.
                val resources = context!!.resources
                if (valueForPlaceHolder == null) {
                    resources.getString(
                        resources.getIdentifier(
                            id, "string",
                            context.packageName
                        )
                    )
                } else {
                    // The placeholder value is passed as a format argument. For example, a
                    // resource "Page %1$s" with "3" gives "Page 3".
                    resources.getString(
                        resources.getIdentifier(
                            id, "string",
                            context.packageName
                        ), valueForPlaceHolder
                    )
                }
            } else {
                null
            }
        } else {
            LogInstrumentation.e(
                TAG,
                "CCIeNewsAndroidResourceManager is not initialised, need to initialise before using"
            )
        }

        return null
    }

    companion object {

        private var resourceManager: CCIeNewsAndroidResourceManager? = null
        val TAG: String = CCIeNewsAndroidResourceManager::class.java.name

        /**
         * Returns the singleton instance, creating it on first use.
         */
        @JvmStatic
        @get:Synchronized
        val instance: CCIeNewsAndroidResourceManager?
            get() {
                // The getter is synchronized, so concurrent first calls create only one instance.
                if (resourceManager == null) {
                    resourceManager = CCIeNewsAndroidResourceManager()
                }
                return resourceManager
            }
    }

}
