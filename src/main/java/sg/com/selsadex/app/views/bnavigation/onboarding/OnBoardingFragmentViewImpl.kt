/*
 * Supplies the three click views the default onboarding view uses, each found by its AppResources
 * ID on whichever View the property is read from.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import android.view.View
import sg.com.selsadex.app.AppResources

class OnBoardingFragmentViewImpl : DefaultOnBoardingFragmentViewImpl() {
    override val View.welcomeClick: View
        get() = findViewById(AppResources.id.welcomeClick)

    override val View.notiClick: View
        get() = findViewById(AppResources.id.notiClick)

    override val View.skipClick: View
        get() = findViewById(AppResources.id.skipClick)

}
