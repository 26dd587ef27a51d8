package com.valtalia.enews.protocol.social

import android.content.Context

/**
 * A social provider allows the App to interact whith the social API's on the system
 */
interface SocialProvider {

    /**
     * Shares the given information with the system's social provider of choice
     *
     * The implementation of this provider should take care to fail gracefully where possible
     *
     * @param title The title field of social sharing. This may not be used in some providers
     * @param subject The subject field of social sharing.
     * @param body The main content of what should be shared
     * @param url The url that should be shared
     */
    fun share(context: Context, title: String?, subject: String?, body: String?, url: String?)
}
