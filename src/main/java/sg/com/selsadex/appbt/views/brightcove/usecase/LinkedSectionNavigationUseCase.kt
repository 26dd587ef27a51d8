/*
 * Keeps one in-memory flag, read by getIsComingBackFromLinkedSection and written by
 * hasGoneToLinkedSection; the flag starts false, lasts only as long as the instance, and each
 * access logs it.
 */
package sg.com.selsadex.appbt.views.brightcove.usecase

import timber.log.Timber

class LinkedSectionNavigationUseCase {
    private var _isComingBackFromLinkedSection = false

    fun getIsComingBackFromLinkedSection(): Boolean {
        Timber.d("isComingBackFromLinkedSection :: $_isComingBackFromLinkedSection")
        return _isComingBackFromLinkedSection
    }

    fun hasGoneToLinkedSection(goneToLinkedSection: Boolean) {
        _isComingBackFromLinkedSection = goneToLinkedSection
        Timber.d("setGoingToLinkedSection isComingBackFromLinkedSection :: $_isComingBackFromLinkedSection")
    }
}
