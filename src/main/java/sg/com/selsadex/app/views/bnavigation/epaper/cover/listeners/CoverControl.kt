/*
 * Actions a cover page carries out when delete or more is clicked.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners

interface CoverControl {
    fun onClickDelete()
    fun onClickMore()
}
