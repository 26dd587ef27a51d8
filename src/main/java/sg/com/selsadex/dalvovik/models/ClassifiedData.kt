/*
 * Holds one classified item's position, size, page, PDF file name, search text, and phone, email
 * and URL lists. Every field is mutable with a default, and only publication is nullable.
 */
package sg.com.selsadex.dalvovik.models

data class ClassifiedData (
    var adNum: String = "",
    var objectType: Type = Type.NONE,
    var coordX: Float = 0f,
    var coordY: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var pageNum: String = "",
    var pdfFileName: String = "",
    var placement: String = "",
    var searchText: String = "",
    var listPhoneNumber: List<String> = listOf(),
    var listEmail: List<String> = listOf(),
    var listUrl: List<String> = listOf(),
    var publication: String? = ""
) {
    enum class Type {
        NONE, ARTICLE, AD, PHOTO, GRAPHIC;

        companion object {

            /**
             * Matching is exact and case-sensitive, so "ad", "AD" or an empty string all yield
             * NONE.
             */
            fun toType(value: String) =
                when (value) {
                    "Ad" -> AD
                    "Article" -> ARTICLE
                    "Photo" -> PHOTO
                    "Graphic" -> GRAPHIC
                    else -> NONE
                }
        }
    }
}
