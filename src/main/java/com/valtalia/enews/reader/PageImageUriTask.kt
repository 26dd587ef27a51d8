package com.valtalia.enews.reader

import android.net.Uri
import android.util.Log

import com.valtalia.enews.manager.PageSharingManager

import java.util.concurrent.Callable

/**
 * Mode 0 collects the temp image URIs of the selected pages, any other mode populates the page image URI.
 */
internal class PageImageUriTask(private val fragment: PagesFragment, private val mode : Int) : Callable<Any?> {
    /**
     * Returns a List<Uri> for mode 0; otherwise returns whatever populatePageImageUri returns.
     */
    override fun call() : Any? {
        return when (mode) {
            0 -> {
                Log.d(fragment.TAG, "creating scaled image task started....")
                // collect the temp image uri of every selected page.
                val resultList = ArrayList<Uri>()
                // Selected pages with no temp image URI are skipped, so the list can be shorter
                // than the selection; an index with no page throws.
                PageSharingManager.selectedPageIndexes.forEach { index ->
                    val uriMap = fragment.issue.pages[index.toInt()]!!.let { PageSharingManager.getTempImageUri(fragment.issue, it) }
                    uriMap?.let { resultList.add(it) }
                }
                resultList
            }
            else -> {
                fragment.populatePageImageUri()
            }

        }
    }
}
