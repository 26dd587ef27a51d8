package sg.com.selsadex.appbt.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.tutorial.EpaperFragmentTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

/**
 * Serves the plain "epaper" qualifier, matching Tutorials.EPAPER.
 */
internal class EpaperTutorialFactory(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> EpaperFragmentTutorial {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpaperFragmentTutorial = EpaperFragmentTutorial(
        scope.get<SharedPreferences>(),
        tutorialResources.getResourceIds(Tutorials.EPAPER)
    )
}
