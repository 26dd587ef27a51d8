/*
 * Builds a new BookmarksTutorial for each Koin request, combining the scope's SharedPreferences
 * with the resource ids that TutorialResources returns for Tutorials.BOOKMARKS.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.views.tutorial.BookmarksTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

internal class BookmarksTutorialFactory(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> BookmarksTutorial {
    /**
     * The parameters are ignored, and the scope must be able to supply SharedPreferences.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookmarksTutorial = BookmarksTutorial(
        scope.get<SharedPreferences>(),
        tutorialResources.getResourceIds(Tutorials.BOOKMARKS)
    )
}
