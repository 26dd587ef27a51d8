/*
 * Builds a SettingNotificationsTutorial for Koin on each call from the scope's SharedPreferences
 * and the resource ids that TutorialResources keeps for Tutorials.SETTINGS.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.views.tutorial.SettingNotificationsTutorial
import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.Tutorials

internal class SettingNotificationsTutorialFactory(private val tutorialResources: TutorialResources) :
    (Scope, ParametersHolder) -> SettingNotificationsTutorial {
    /**
     * The tutorial type and the SETTINGS entry have different names, so changing one does not
     * rename the other, and the parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingNotificationsTutorial =
        SettingNotificationsTutorial(
            scope.get<SharedPreferences>(),
            tutorialResources.getResourceIds(Tutorials.SETTINGS)
        )
}
