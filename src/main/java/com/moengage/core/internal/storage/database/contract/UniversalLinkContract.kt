/*
 * Defines the schema for the universal link data points table: its name, column names, column
 * positions in the projection, creation statement and projection. The index constants give each
 * column's position in the projection array, where _id sits at index 0. This lets cursor reads use
 * fixed positions.
 */
package com.moengage.core.internal.storage.database.contract

// Table Name
internal const val TABLE_NAME_UNIVERSAL_LINK_DATA_POINTS = "ULINK_DATA_POINTS"

// Columns Name
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_CAMPAIGN_INFO = "campaign_info"
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_EVENT_TIMESTAMP = "event_timestamp"
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_DEBUG_META = "debug_meta"
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_META = "meta"

// Columns Index
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_CAMPAIGN_INFO = 1
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_EVENT_TIMESTAMP = 2
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_DEBUG_META = 3
internal const val UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_META = 4

// Query to Create Table
internal const val DDL_UNIVERSAL_LINK_DATA_POINTS = "CREATE TABLE IF NOT EXISTS ULINK_DATA_POINTS " +
        "( _id INTEGER PRIMARY KEY, " +
        "$UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_CAMPAIGN_INFO TEXT, " +
        "$UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_EVENT_TIMESTAMP INTEGER, " +
        "$UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_DEBUG_META TEXT, " +
        "$UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_META TEXT  " +
        ") "

// Query Projection
internal val UNIVERSAL_LINK_DATA_POINTS_PROJECTION = arrayOf(
    "_id",
    UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_CAMPAIGN_INFO,
    UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_EVENT_TIMESTAMP,
    UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_DEBUG_META,
    UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_META
)
