/*
 * Single callback fired when the reader club entry point is clicked.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

interface OnReaderClubListener {
    fun readerClubEntryPointClicked()
}
