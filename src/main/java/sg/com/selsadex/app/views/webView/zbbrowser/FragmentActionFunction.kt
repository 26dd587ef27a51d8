/*
 * Wraps one of two fragment actions as a no-argument function, and invoke dispatches on caseIndex.
 * Which constructor is used depends on argument order, and that order fixes the case. Case 0 opens
 * a feedback email built from the view's lazily held managers. Case 1 retries the page and then
 * hides the generic error page.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.view.View

import sg.com.selsadex.app.databinding.FragmentZbbrowserBinding
import sg.com.selsadex.appbt.utils.Utils

class FragmentActionFunction : (() -> Unit) {
    /**
     * Set only by the constructors: 0 when binding is passed first, 1 when viewImpl is passed
     * first. invoke treats every value other than 0 as the retry case.
     */
    val caseIndex: Int
    val viewImpl: ZBBrowserFragmentViewImpl
    val binding: FragmentZbbrowserBinding

    constructor(
        binding: FragmentZbbrowserBinding,
        viewImpl: ZBBrowserFragmentViewImpl
    ) {
        this.caseIndex = 0
        this.binding = binding
        this.viewImpl = viewImpl
    }

    constructor(
        viewImpl: ZBBrowserFragmentViewImpl,
        binding: FragmentZbbrowserBinding
    ) {
        this.caseIndex = 1
        this.viewImpl = viewImpl
        this.binding = binding
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> Utils.launchFeedbackEmail(
                binding.root.context,
                viewImpl.loginManager.value,
                viewImpl.pushDataManager.value,
                viewImpl.storageProvider.value,
                viewImpl.activityLauncher.value
            )
            else -> {
                // A non-null prepareState is replayed through onStateChange. When prepareState is
                // null, onStateChange is skipped and onRefreshButtonPressed runs instead.
                viewImpl.prepareState
                    ?.let(viewImpl::onStateChange) ?: viewImpl.onRefreshButtonPressed()
                // Runs after either retry path.
                binding.genericErrorPage.setVisibility(View.GONE)
            }
        }
    }
}
