/*
 * Returns the fragment it was built with on every call.
 */
package com.valtalia.administration

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {


    override fun invoke() = fragment
}
