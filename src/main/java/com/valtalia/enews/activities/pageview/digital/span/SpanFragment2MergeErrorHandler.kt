package com.valtalia.enews.activities.pageview.digital.span

import android.widget.Toast
import com.valtalia.enews.util.logger.TimberUtils
import com.valtalia.lib.enews.R
import kotlin.jvm.functions.Function1
import timber.log.Timber

internal class SpanFragment2MergeErrorHandler(private val fragment: SpanFragment2, private val mergedLandScapeFilePath: String, private val leftSidePDFFileName: String, private val rightSidePDFFileName: String) : Function1<Throwable?, Unit> {
    /**
     * Shows a short toast naming both source PDFs when a context is still available, and always
     * logs the merged and source paths with the objects URL. physicalIssue must be set.
     */
    override fun invoke(throwable: Throwable?) {
        val context = fragment.context
        if (context != null) {
            Toast.makeText(context, "${fragment.getString(R.string.error_showing_pdf)} $leftSidePDFFileName , $rightSidePDFFileName", Toast.LENGTH_SHORT).show()
        }
        Timber.w(TimberUtils.processTimberLogMessage("${fragment.physicalIssue!!.issue.cciObjectsJsonUrl} - Error merging pdf : $mergedLandScapeFilePath , $leftSidePDFFileName , $rightSidePDFFileName "))
    }
}
