/*
 * Contract an activity implements so context-based showSnackbar calls can reach it.
 */
package sg.com.selsadex.commonutil.snackbar

interface SnackbarHostOwner {
    fun showSnackbar(message: String)
}
