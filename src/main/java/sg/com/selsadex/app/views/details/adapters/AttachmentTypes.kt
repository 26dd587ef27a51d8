package sg.com.selsadex.app.views.details.adapters

/**
 * The kind of an article attachment, told by the file extension of its address; [code] is the
 * list's view type for it and leads back to the same kind.
 */
enum class AttachmentTypes(val code: Int, private val extensions: List<String>) {
    IMAGE(1, listOf("jpg", "jpeg", "png", "gif", "webp")),
    VIDEO(2, listOf("mp4", "mov", "3gp", "webm")),
    AUDIO(3, listOf("mp3", "m4a", "aac", "wav", "ogg")),
    PDF(4, listOf("pdf")),
    DEFAULT(0, emptyList());

    companion object {
        fun getType(code: Int): AttachmentTypes = entries.firstOrNull { it.code == code } ?: DEFAULT

        fun getType(url: String): AttachmentTypes {
            val extension = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
                .substringAfterLast('.', "").lowercase()
            return entries.firstOrNull { extension in it.extensions } ?: DEFAULT
        }
    }
}
