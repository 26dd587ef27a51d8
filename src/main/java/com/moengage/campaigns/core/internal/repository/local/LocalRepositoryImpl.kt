/*
 * Stores, reads, updates and deletes universal link click records in the ULINK_DATA_POINTS table
 * through the DataAccessor's DbAdapter. It also forwards user id, device id, base request and
 * tracking-state lookups to core helpers. Each table operation logs and swallows its own errors
 * and returns -1 or an empty list instead, so callers must check return values. Rows are converted
 * to and from entities with a fresh MarshallingHelper each time.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION
import org.json.JSONException

/**
 * Purpose of this class is to hide the implementation details of data sources for the respective repositories.
 */
internal class LocalRepositoryImpl(
    val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val logTag = "CAMPAIGNS_CORE_1.5.0_LocalRepositoryImpl"

    /**
     * Returns what DbAdapter.insert gives for the new row, or -1 when marshalling or the insert
     * throws.
     */
    override fun addUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Long {
        return try {
            sdkInstance.logger.log { "$logTag addUniversalLinkClick(): $clickMeta" }
            val marshallingHelper = MarshallingHelper()
            dataAccessor.dbAdapter.insert(
                "ULINK_DATA_POINTS",
                marshallingHelper.universalClickMetaEntityToContentValues(clickMeta)
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag addUniversalLinkClick(): " }
            -1
        }
    }

    /**
     * The count from deleteUniversalLinkClicks is dropped, and that method already returns -1 on
     * its own errors, so a failed clear is only visible in the log.
     */
    override fun clearData() {
        try {
            sdkInstance.logger.log { "$logTag clearData(): " }
            deleteUniversalLinkClicks()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag clearData(): " }
        }
    }

    /**
     * The int id is bound as a string argument to match the _id column. The result is the delete
     * count from the adapter, or -1 on failure, so a caller can tell an error apart from 0 rows
     * deleted.
     */
    override fun deleteUniversalLinkClick(id: Int): Int {
        return try {
            sdkInstance.logger.log { "$logTag deleteUniversalLinkClick(): " }
            dataAccessor.dbAdapter.delete(
                "ULINK_DATA_POINTS",
                WhereClause("_id = ?", arrayOf(id.toString()))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag deleteUniversalLinkClick(): " }
            -1
        }
    }

    /**
     * Removes every click row, not just synced ones. The result is the adapter's delete count, or
     * -1 when the delete throws.
     */
    override fun deleteUniversalLinkClicks(): Int {
        return try {
            sdkInstance.logger.log { "$logTag deleteUniversalLinkClicks(): " }
            dataAccessor.dbAdapter.deleteAll("ULINK_DATA_POINTS")
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag deleteUniversalLinkClicks(): " }
            -1
        }
    }

    /**
     * Unlike the table methods, this one does not catch anything, so key or JSON errors from the
     * core helper reach the caller.
     */
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    override fun getBaseRequest(): BaseRequest {
        return com.moengage.core.internal.utils.getBaseRequest(context, sdkInstance)
    }

    override fun getCurrentUserId(): String {
        return CoreInternalHelper.getCurrentUserId(context, sdkInstance)
    }

    override fun getDeviceUniqueId(): String {
        return CoreInternalHelper.getDeviceUniqueId(context, sdkInstance)
    }

    /**
     * Returns at most batchSize clicks, oldest event_timestamp first. For example, with five
     * stored rows and batchSize 3, the three earliest are returned.
     */
    override fun getUniversalLinkClickEntities(
        batchSize: Int
    ): List<UniversalLinkClickMetaEntity> {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$logTag getUniversalLinkClick(): " }
            cursor = dataAccessor.dbAdapter.query(
                "ULINK_DATA_POINTS",
                QueryParams(
                    UNIVERSAL_LINK_DATA_POINTS_PROJECTION,
                    null,
                    sortOrder = "event_timestamp ASC",
                    limit = batchSize
                )
            )
            // A null cursor and an empty result both give an empty list without creating a
            // MarshallingHelper.
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$logTag getUniversalLinkClick(): cursor is null or empty" }
                emptyList()
            } else {
                val marshallingHelper = MarshallingHelper()
                buildList {
                    // A fresh cursor sits before the first row, so the first moveToNext() lands on
                    // row one and no row is skipped.
                    while (cursor.moveToNext()) {
                        add(
                            marshallingHelper.cursorToUniversalClickMetaEntity(
                                cursor
                            )
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag getUniversalLinkClick(): " }
            // A failure returns the same empty list as having no data, so callers cannot tell the
            // two apart.
            emptyList()
        } finally {
            // Closing here runs after the list is built, so the cursor is released whether the
            // result is data, empty or an error.
            cursor?.close()
        }
    }

    override fun isDataTrackingDisabled(): Boolean {
        return CoreInternalHelper.isDataTrackingDisabled(context, sdkInstance.instanceMeta.instanceId)
    }

    /**
     * Overwrites the row whose _id equals clickMeta.id with all marshalled columns. It returns the
     * number of rows updated, which is 0 when no row has that id, or -1 when the update throws.
     */
    override fun updateUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Int {
        return try {
            sdkInstance.logger.log { "$logTag updateUniversalLinkClick(): " }
            dataAccessor.dbAdapter.update(
                "ULINK_DATA_POINTS",
                MarshallingHelper().universalClickMetaEntityToContentValues(clickMeta),
                WhereClause("_id = ?", arrayOf(clickMeta.id.toString()))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag updateUniversalLinkClick(): " }
            -1
        }
    }
}
