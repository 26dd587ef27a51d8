package sg.com.selsadex.platformdata.enums.cards

/**
 * The faces that card text is drawn in; the app's IFont gives the typeface of each.
 */
enum class FONT {
    REGULAR,
    BOLD,
    ITALIC
}
