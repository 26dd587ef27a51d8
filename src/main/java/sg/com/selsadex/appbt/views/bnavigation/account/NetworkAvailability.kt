package sg.com.selsadex.appbt.views.bnavigation.account

/**
 * Both states are singletons; a when over them needs no else branch.
 */
sealed class NetworkAvailability {
    /**
     * Possible state of network when it is reconnected back.
     */
    object Available : NetworkAvailability()

    /**
     * Possible state of network when it just disconnected.
     */
    object UnAvailable : NetworkAvailability()
}
