/*
 * Builds an AuthorTutorial for Koin whenever it is invoked, from the SharedPreferences resolved in
 * the calling scope and the resource ids stored under Tutorials.AUTHOR.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.views.tutorial.AuthorTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

internal class AuthorTutorialFactory(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> AuthorTutorial {
    /**
     * Only the scope is consulted, and SharedPreferences must already be registered there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthorTutorial = AuthorTutorial(
        scope.get<SharedPreferences>(),
        tutorialResources.getResourceIds(Tutorials.AUTHOR)
    )
}
