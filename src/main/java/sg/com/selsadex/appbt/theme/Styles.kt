package sg.com.selsadex.appbt.theme

/**
 * Single concrete instance, since CommonStyles is abstract and cannot be created.
 */
object Styles : CommonStyles()
