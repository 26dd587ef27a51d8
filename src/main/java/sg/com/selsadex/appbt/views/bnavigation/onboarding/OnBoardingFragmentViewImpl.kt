/*
 * Gives the three onboarding buttons that DefaultOnBoardingFragmentViewImpl declares, looking each
 * one up by its id under the given root view every time it is read.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import android.view.View
import android.widget.Button

import sg.com.selsadex.appbt.R

class OnBoardingFragmentViewImpl : DefaultOnBoardingFragmentViewImpl() {

    // getters
    override val View.welcomeClick: View
        get() = this.findViewById<Button>(R.id.welcomeClick)

    override val View.notiClick: View
        get() = this.findViewById(R.id.notiClick)

    override val View.skipClick: View
        get() = this.findViewById(R.id.skipClick)

}
