/*
 * Holds a scroll-to-top flag that starts false, exposed read-only as a StateFlow;
 * updateScrollToTop sets it, and setting an equal value emits nothing new.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.usecases

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyKeywordUseCase {

    private val scrollToTopState = MutableStateFlow(false)

    val scrollToTop: StateFlow<Boolean>
        get() = scrollToTopState.asStateFlow()

    fun updateScrollToTop(scroll: Boolean) {
        scrollToTopState.value = scroll
    }
}
