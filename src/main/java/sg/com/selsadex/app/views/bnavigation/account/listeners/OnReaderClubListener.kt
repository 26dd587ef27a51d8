/*
 * Single callback for a tap on the reader club entry point.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

interface OnReaderClubListener {
    fun readerClubEntryPointClicked()
}
