package sg.com.selsadex.app.views.search.compose.components

/**
 * The empty click handlers that the composable singletons and previews remember, one [kind] for
 * each place that uses one; a click on them does nothing.
 */
class ClickActionHandler(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
