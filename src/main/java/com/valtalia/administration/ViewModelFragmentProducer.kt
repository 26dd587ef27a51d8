/*
 * Function object that always returns the fragment it was built with.
 */
package com.valtalia.administration

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
