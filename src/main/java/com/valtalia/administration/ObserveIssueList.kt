/*
 * Hides the select item and shows the empty view when the issue list is empty or holds only
 * headers. Otherwise it shows the select item, hides the empty view and submits the list to the
 * adapter.
 */
package com.valtalia.administration

internal fun DownloadFragment.observeIssueList(downAdapter: DownloadedAdapter) {
    mViewModel.issueList.observe(viewLifecycleOwner) {
        if (it.isEmpty()) {
            selectMenuItem?.isVisible = false
            showShowEmptyView(true)
        } else {
            if (mViewModel.isAllHeader(it)) {
                selectMenuItem?.isVisible = false
                showShowEmptyView(true)
            } else {
                selectMenuItem?.isVisible = true
                showShowEmptyView(false)
                downAdapter.submitList(mViewModel.issueList.value)
            }
        }

    }
}
