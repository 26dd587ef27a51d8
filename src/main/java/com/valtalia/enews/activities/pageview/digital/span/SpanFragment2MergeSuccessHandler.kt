/*
 * Loads the merged two-page PDF into the page bundle only while the fragment is added, not being
 * removed and not detached; a null file throws at the !!.
 */
package com.valtalia.enews.activities.pageview.digital.span

import java.io.File
import kotlin.jvm.functions.Function1

internal class SpanFragment2MergeSuccessHandler(private val fragment: SpanFragment2, private val pageBundle: PageBundle, private val blinkAbleLinks: ArrayList<String>) : Function1<File?, Unit> {
    override fun invoke(mergedHorizontalPDF: File?) {
        if (fragment.isAdded && fragment.isRemoving.not() && fragment.isDetached.not()) {
            fragment.loadPdfFileInView(pageBundle, mergedHorizontalPDF!!, false, true, blinkAbleLinks)
        }
    }
}
