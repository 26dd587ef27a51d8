package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config

// Suspending supplier that yields an empty map.
internal val emptyMapProvider: suspend () -> Map<Any, Any> = {
    emptyMap()
}
