/*
 * Four section fragment types, told apart by name and by ordinal.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

enum class SectionFragmentType {
    MAIN_FRAGMENT,
    SEC_FRAGMENT,
    BH_PLAY_FRAGMENT,
    BH_PLAY_SEC_FRAGMENT
}
