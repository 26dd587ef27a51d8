package sg.com.selsadex.platformdata.models.network

/**
 * Enum representing the different variants of horizontal snippet carousel.
 *
 * @property value The string representation of the variant type
 */
enum class HorizontalSnippetCarouselVariantType(val value: String) {
    /**
     * Text-only horizontal snippet carousel variant.
     */
    TEXT("Text"),

    /**
     * Text with image horizontal snippet carousel variant.
     */
    TEXT_IMAGE("TextImage"),

    /**
     * Default horizontal snippet carousel variant.
     */
    DEFAULT("");

    companion object {
        /**
         * Creates a HorizontalSnippetCarouselVariantType from a string value.
         *
         * @param variant The string representation of the variant
         * @return The corresponding HorizontalSnippetCarouselVariantType enum value
         */
        fun fromVariantString(variant: String?): HorizontalSnippetCarouselVariantType {
            // Matching ignores case, so "textimage" gives TEXT_IMAGE. Null or any unmatched string
            // gives DEFAULT, so this never returns null.
            return entries.firstOrNull { it.value.equals(variant, ignoreCase = true) } ?: DEFAULT
        }
    }
}
