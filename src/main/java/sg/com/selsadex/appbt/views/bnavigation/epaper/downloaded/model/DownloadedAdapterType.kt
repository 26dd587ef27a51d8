/*
 * Pairs each type with a fixed integer and back; fromInt returns null for an integer that no entry
 * holds.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model

enum class DownloadedAdapterType(private val value: Int) {
    DEFAULT(0),
    HEADER(1),
    LINE(2);

    fun toInt() = value

    companion object {
        private val typeMap = values().associateBy(DownloadedAdapterType::toInt)
        fun fromInt(type: Int) = typeMap[type]
    }
}
