/*
 * Reads and lazily creates string values kept in the private "Settings" preferences file. One
 * accessor only reads a stored value and returns null when it is absent, while the other generates
 * an identifier on first use and persists it for later calls.
 */
package com.cyvinex.s2s.collector.utils

import android.content.Context
import android.content.SharedPreferences

import com.cyvinex.s2s.utils.IDGen

class CollectorSharedPrefs
{
    companion object
    {
        const val SHARED_PREFS_FILE = "Settings"
        private const val SUI_ID = "suiId"
        private const val ID = "sui_ac_id"

        fun getCachedOldSuiJson(context: Context): String?
        {
            return context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE).getString(SUI_ID, null)
        }

        fun getCachedIDOrCreateNew(context: Context): String
        {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
            // A missing key and a null value both become the empty string, so either case leads to
            // a new identifier.
            var suiId: String = sharedPreferences.getString(ID, "") ?: ""
            if (suiId.isEmpty())
            {
                suiId = IDGen.generateID()
                // apply() writes asynchronously, but the new identifier is returned at once, so
                // callers need not wait for the write.
                sharedPreferences.edit()
                    .putString(ID, suiId).apply()

            }
            return suiId
        }
    }
}
