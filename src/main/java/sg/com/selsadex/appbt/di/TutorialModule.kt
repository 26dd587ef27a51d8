package sg.com.selsadex.appbt.di

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.tutorial.BookmarksTutorial
import sg.com.selsadex.app.views.tutorial.EpaperFragmentTutorial
import sg.com.selsadex.app.views.tutorial.SettingNotificationsTutorial
import sg.com.selsadex.app.views.tutorial.TutorialResources
import sg.com.selsadex.app.views.tutorial.TutorialUseCase
import sg.com.selsadex.appbt.views.tutorial.Tutorials

/** The tutorials shown over each screen. */
val tutorialModule = module {
    TutorialModuleBlock()
    // The app family's tabs ask for their own TutorialUseCase under the same names.
    val resources = TutorialResources()
    factory<TutorialUseCase>(named("epaper")) { EpaperFragmentTutorial(get<SharedPreferences>(), resources.getResourceIds(Tutorials.EPAPER)) }
    factory<TutorialUseCase>(named("epaper2")) { EpaperFragmentTutorial(get<SharedPreferences>(), resources.getResourceIds(Tutorials.EPAPER2)) }
    factory<TutorialUseCase>(named("bookmarks")) { BookmarksTutorial(get<SharedPreferences>(), resources.getResourceIds(Tutorials.BOOKMARKS)) }
    factory<TutorialUseCase>(named("settings")) { SettingNotificationsTutorial(get<SharedPreferences>(), resources.getResourceIds(Tutorials.SETTINGS)) }
}
