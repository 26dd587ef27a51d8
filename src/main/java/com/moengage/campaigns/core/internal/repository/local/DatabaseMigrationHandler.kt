/*
 * Copies every row of the ULINK_DATA_POINTS table from one database adapter into another, turning
 * each cursor row into an entity and back into content values through MarshallingHelper. migrate()
 * is the only entry point and runs the universal-link copy, which logs any failure instead of
 * throwing it.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION

internal class DatabaseMigrationHandler(
    private val sdkInstance: SdkInstance,
    private val previousDbAdapter: DbAdapter,
    private val currentDbAdapter: DbAdapter
) {

    private val logTag = "CAMPAIGNS_CORE_1.5.0_DatabaseMigrationHelper"

    private val marshallingHelper = MarshallingHelper()

    fun migrate() {
        migrateUniversalLinkDataPoints()
    }

    private fun migrateUniversalLinkDataPoints() {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$logTag migrateUniversalLinkDataPointsTable(): started" }
            cursor = previousDbAdapter.query(
                "ULINK_DATA_POINTS",
                QueryParams(UNIVERSAL_LINK_DATA_POINTS_PROJECTION, null)
            )
            // moveToFirst() is false for an empty table, and a null cursor fails the check too, so
            // in both cases nothing is inserted.
            if (cursor?.moveToFirst() == true) {
                do {
                    val universalClickMetaEntity =
                        marshallingHelper.cursorToUniversalClickMetaEntity(cursor)
                    // Rows are inserted one at a time, so an exception part-way through stops the
                    // copy at that row and leaves the earlier rows already written to the current
                    // database.
                    currentDbAdapter.insert(
                        "ULINK_DATA_POINTS",
                        marshallingHelper.universalClickMetaEntityToContentValues(universalClickMetaEntity)
                    )
                } while (cursor.moveToNext())
            }
            sdkInstance.logger.log { "$logTag migrateUniversalLinkDataPointsTable(): completed" }
        } catch (t: Throwable) {
            // Catching Throwable keeps a failed migration from reaching the caller; the only trace
            // is this log entry.
            sdkInstance.logger.log(1, t) { "$logTag migrateUniversalLinkDataPointsTable(): " }
        } finally {
            // The source cursor is closed on every path, including when the query or an insert
            // throws.
            cursor?.close()
        }
    }
}
