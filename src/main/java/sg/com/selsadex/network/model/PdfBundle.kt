/*
 * Data model for a bundle JSON object: a date string, two optional FileData entries and a
 * PdfSection list, each with a default so that any key may be missing.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfBundle(
    @Json(name = "date") val date: String = "",
    @Json(name = "interactiveZip") val interactiveData: FileData? = null,
    @Json(name = "classifiedXml") val classifiedXmlData: FileData? = null,
    @Json(name = "pdfs") val listPdf: List<PdfSection> = emptyList()
)
