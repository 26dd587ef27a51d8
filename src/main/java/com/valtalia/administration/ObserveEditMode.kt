/*
 * Suspends while collecting edit mode; each true value starts selection, and false is ignored.
 */
package com.valtalia.administration

import com.valtalia.utility.beginSelection

internal suspend fun DownloadFragment.observeEditMode() {
    mViewModel.inEditMode.collect {
        if (it) beginSelection()
    }
}
