/*
 * Defines the Room entity for a stored bookmark, whose id column the database generates on insert.
 */
package com.valtalia.bookmark.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name defaults to the class name, which is the name BookmarkDao's queries select from.
 */
@Entity
data class BookmarkData(
    @PrimaryKey(autoGenerate = true)
    val id:Int,
    val type:Int?,
    val issueId:String?,
    val refId:String?,
    val title:String?,
    val subTitle:String?,
    val date:Long?,
    val pageNumber:String?,
    var thumbImageName:String?,
    val dateString:String?,
    val publicationName:String?,
    val issueName:String?,
    val issueURL:String?,
    var thumbPath:String?,
    ){
        /**
         * Builds an unsaved bookmark without an id: 0 is passed so that insertBookmark gets a
         * generated key, and the preview argument is stored as thumbImageName.
         */
        constructor(
            type: Int?,
            issueId: String?,
            refId: String?,
            title: String?,
            subTitle: String?,
            date: Long?,
            pageNumber: String?,
            preview: String?,
            dateString: String?,
            publicationName: String?,
            issueName: String?,
            issueURL: String?,
            thumbPath: String?
        ) : this(
            0,
            type,
            issueId,
            refId,
            title,
            subTitle,
            date,
            pageNumber,
            preview,
            dateString,
            publicationName,
            issueName,
            issueURL,
            thumbPath
        )
}
