/*
 * Supplies a fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package com.valtalia.enews.reader

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArticlesFragmentNavArgs(private val thisNavArgs: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle = thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
