// Stand-in for the Welredor audience SDK's entry point (com.welredor.android.Welredor): holds the
// identity and hands out page trackers; nothing is sent anywhere.
package com.welredor.android

import android.content.Context
import android.net.Uri
import com.welredor.android.identity.AliasProvider
import java.util.UUID

class Welredor(
    context: Context,
    workspaceId: UUID,
    apiKey: UUID,
    aliasProviders: List<AliasProvider> = emptyList()
) : WelredorSdk(workspaceId) {
    var developerMode: Boolean = false
        private set
    var aliases: List<Alias> = emptyList()
        private set

    fun setDeveloperMode(enabled: Boolean) {
        developerMode = enabled
    }

    fun setIdentity(identity: String) {
        aliases = listOf(Alias.create("default", identity, 0))
    }

    fun setIdentity(aliases: List<Alias>) {
        this.aliases = aliases.sortedBy { it.priority }
    }

    fun trackPage(eventProperties: EventProperties? = null, title: String? = null, url: Uri? = null): PageTracker {
        newView()
        return PageTracker(eventProperties, title, url)
    }
}
