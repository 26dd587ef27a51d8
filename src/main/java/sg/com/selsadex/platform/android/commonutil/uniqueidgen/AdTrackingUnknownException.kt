package sg.com.selsadex.platform.android.commonutil.uniqueidgen

/*
 * Will throw when app is an invalid state that ad tracking info is unknown.
 */
class AdTrackingUnknownException(message: String) : IllegalStateException(message)
