package sg.com.selsadex.app.domains.enums

/**
 * A menu section's display type as the section-menu API sends it (`Section2.displayType`, compared
 * in lower case); a trending section is shown without its sub-sections.
 */
enum class SectionMenuDisplayType(val value: String) {
    TRENDING("trending"),
}
