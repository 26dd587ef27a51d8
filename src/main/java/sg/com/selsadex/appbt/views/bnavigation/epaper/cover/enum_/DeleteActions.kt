/*
 * The delete commands that CoverViewListener passes on to the view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_

enum class DeleteActions {
    PERFORM_DELETE_ALL,
    PERFORM_DELETE,
    DELETE_MODE_ON,
    DELETE_MODE_OFF
}
