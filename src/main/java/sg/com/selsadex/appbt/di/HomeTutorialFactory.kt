/*
 * Creates a HomeFragmentTutorial for Koin on each invocation, taking SharedPreferences from the
 * calling scope and the resource ids for Tutorials.HOME.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.views.tutorial.HomeFragmentTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

internal class HomeTutorialFactory(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> HomeFragmentTutorial {
    /**
     * HomeTutorialFactory2 and HomeTutorialFactory3 build the same type and differ only in the
     * Tutorials entry they read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFragmentTutorial =
        HomeFragmentTutorial(
            scope.get<SharedPreferences>(),
            tutorialResources.getResourceIds(Tutorials.HOME)
        )
}
