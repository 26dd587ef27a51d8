/*
 * Carries a url and serviceCode; @Keep keeps the class from being stripped by shrinking.
 */
package com.selsadex.foundationkitandroid.database.model.pdf

import androidx.annotation.Keep

@Keep
data class PdfCoverRequest (
    val url: String,
    val serviceCode: String,
)
