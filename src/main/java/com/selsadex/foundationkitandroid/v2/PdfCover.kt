/*
 * Holds one PDF cover's id, name, fileRank, pub_date, cover and thumbnail values.
 */
package com.selsadex.foundationkitandroid.v2

import androidx.annotation.Keep

@Keep
data class PdfCover(
    val pub_date: String,
    val fileRank: Int,
    val cover: String,
    val thumbnail: String,
    val name: String,
    val id: Int
)
