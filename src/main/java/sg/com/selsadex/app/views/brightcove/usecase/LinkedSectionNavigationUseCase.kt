/*
 * Keeps one in-memory flag saying whether the user went to a linked section, so a later check can
 * detect the return; each read and write is logged.
 */
package sg.com.selsadex.app.views.brightcove.usecase

import timber.log.Timber

class LinkedSectionNavigationUseCase {

    private var comingBackFromLinkedSection = false

    fun getIsComingBackFromLinkedSection(): Boolean {
        Timber.d("isComingBackFromLinkedSection :: $comingBackFromLinkedSection")
        return comingBackFromLinkedSection
    }

    fun hasGoneToLinkedSection(goneToLinkedSection: Boolean) {
        comingBackFromLinkedSection = goneToLinkedSection
        Timber.d("setGoingToLinkedSection isComingBackFromLinkedSection :: $comingBackFromLinkedSection")
    }
}
