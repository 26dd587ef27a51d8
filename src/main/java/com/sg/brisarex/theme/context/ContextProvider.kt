package com.sg.brisarex.theme.context

import android.content.Context

/**
 * Holds the application context for the theme library (Dimens.initialize reads it when it is
 * given no context).
 */
class ContextProvider private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: ContextProvider? = null

        fun init(context: Context) {
            instance = ContextProvider(context.applicationContext ?: context)
        }

        fun get(): ContextProvider =
            instance ?: throw IllegalStateException("ContextProvider.init must be called first")
    }
}
