package sg.com.selsadex.app.views.details.compose

/**
 * The devices an inline ad placement of an article is for.
 */
enum class AdType {
    PHONE,
    TABLET,
}
