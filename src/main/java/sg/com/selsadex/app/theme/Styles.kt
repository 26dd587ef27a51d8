package sg.com.selsadex.app.theme

/**
 * Single shared instance that uses the CommonStyles defaults unchanged.
 */
object Styles : CommonStyles()
