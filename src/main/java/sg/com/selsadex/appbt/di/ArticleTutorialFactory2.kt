/*
 * Supplies Koin with a new ArticleTutorial on each call, pairing the scope's SharedPreferences
 * with the resource ids that TutorialResources keeps for Tutorials.ARTICLE2.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.views.tutorial.ArticleTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

internal class ArticleTutorialFactory2(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> ArticleTutorial {
    /**
     * This matches ArticleTutorialFactory except that it reads the ARTICLE2 entry, and it ignores
     * the parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArticleTutorial =
        ArticleTutorial(
            scope.get<SharedPreferences>(),
            tutorialResources.getResourceIds(Tutorials.ARTICLE2)
        )
}
