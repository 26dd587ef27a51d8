package sg.com.selsadex.app.views.bnavigation.sections

/**
 * Where a section link leads, as its target string says.
 */
enum class SectionTarget(val value: String) {
    SUBSCRIBE("subscribe")
}
