package com.valtalia.enews.reader

import com.valtalia.enews.events.notification.Notifier

/**
 * Reloads the page while the fragment is still shown, otherwise unregisters its download listeners.
 */
internal class ReloadPageListener(private val fragment: PagesFragment, private val pageIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val issueId = value as String?
        val activity = fragment.activity

        // Reload only while the host activity exists, is not finishing and the fragment is
        // attached; otherwise unregister both listeners so later downloads stop reaching this
        // fragment.
        if (activity != null && !activity.isFinishing && !fragment.isDetached) {
            fragment.loadPage(pageIndex)
        } else {
            Notifier.removeFileDownloadListener(fragment)
            Notifier.removePageDownloadedListener(fragment)
        }
    }
}
