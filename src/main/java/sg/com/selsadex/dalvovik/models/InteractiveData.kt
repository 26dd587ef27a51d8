package sg.com.selsadex.dalvovik.models

import java.io.File

data class InteractiveData(
    var objectType: Type = Type.NONE,
    var x: Float = 0.0f,
    var y: Float = 0.0f,
    var width: Float = 0.0f,
    var height: Float = 0.0f,
    var content: String = "",
    var folderPath: String = "",
    var pdfFileName: String = "",
    var gifFileName: String = "",
    var listPopUp: List<PopUpData> = listOf()
) {
    enum class Type {
        NONE, LINK;

        companion object {
            fun toType(value: String): Type {
                // Case-sensitive match: only "link" gives LINK, and anything else falls back to
                // NONE.
                return if (value == "link") LINK else NONE
            }
        }
    }

    /** The links of the item's spots, one per spotType, in the order the parser met them. */
    val listLink = mutableListOf<InteractiveLink>()

    /**
     * Builds the path only; the file may not exist.
     */
    fun gifFile(): File = File(folderPath, gifFileName)
}
