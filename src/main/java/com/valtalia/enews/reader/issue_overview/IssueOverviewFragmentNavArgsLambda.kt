/*
 * Supplies a fragment's arguments Bundle each time it is invoked, and throws IllegalStateException
 * when the fragment has no arguments set.
 */
package com.valtalia.enews.reader.issue_overview

import android.os.Bundle
import androidx.fragment.app.Fragment

class IssueOverviewFragmentNavArgsLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
