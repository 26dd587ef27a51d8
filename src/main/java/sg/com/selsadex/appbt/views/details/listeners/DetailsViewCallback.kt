package sg.com.selsadex.appbt.views.details.listeners

class DetailsViewCallback : BaseViewCallback() {
    /**
     * Does nothing when no listener is attached.
     */
    fun exitPressed() {
        listener?.exitPressed()
    }
}
