package sg.com.selsadex.appbt.di

import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

// One TutorialUseCase factory per qualifier, all sharing one TutorialResources.
internal val TutorialModuleBlock: ModuleDeclaration = {
    val tutorialResources = TutorialResources()

    factory<TutorialUseCase>(named("epaper")) { EpaperTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("epaper2")) { EpaperFragmentTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("bookmarks")) { BookmarksTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("home")) { HomeTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("home2")) { HomeTutorialFactory2(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("home3")) { HomeTutorialFactory3(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("settings")) { SettingNotificationsTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("article")) { ArticleTutorialFactory(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("article2")) { ArticleTutorialFactory2(tutorialResources)(this, it) }
    factory<TutorialUseCase>(named("author")) { AuthorTutorialFactory(tutorialResources)(this, it) }
}
