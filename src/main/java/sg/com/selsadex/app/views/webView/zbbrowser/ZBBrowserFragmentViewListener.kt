/*
 * Carries out the close request by finishing the activity that hosts the given fragment.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

class ZBBrowserFragmentViewListener(
    private val fragment: ZBBrowserFragment
) : OnZBBrowserFragmentViewListener {

    override fun close() {
        fragment.requireActivity().finish()
    }

}
