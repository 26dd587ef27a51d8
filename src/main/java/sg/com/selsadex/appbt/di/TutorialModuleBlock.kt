@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package sg.com.selsadex.appbt.di

import androidx.compose.ui.text.input.TutorialRegistrationStep

import kotlin.collections.emptyList

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ModuleDeclaration

import sg.com.selsadex.appbt.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

import unnamed.ColumnNodeContent

// Each registration hands back the qualifier used by the next definition.
internal val TutorialModuleBlock: ModuleDeclaration = {
    val tutorialResources = TutorialResources()

    val epaper2Qualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                named("epaper"),
                EpaperTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "epaper2"
    )
    val bookmarksQualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                epaper2Qualifier,
                EpaperFragmentTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "bookmarks"
    )
    val homeQualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                bookmarksQualifier,
                BookmarksTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "home"
    )
    val home2Qualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                homeQualifier,
                HomeTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "home2"
    )
    val home3Qualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                home2Qualifier,
                HomeTutorialFactory2(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "home3"
    )
    val settingsQualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                home3Qualifier,
                HomeTutorialFactory3(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "settings"
    )
    val articleQualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                settingsQualifier,
                SettingNotificationsTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "article"
    )
    val article2Qualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                articleQualifier,
                ArticleTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "article2"
    )
    val authorQualifier = TutorialRegistrationStep.nextQualifier(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                article2Qualifier,
                ArticleTutorialFactory2(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        ),
        "author"
    )
    Pair(
        this,
        ColumnNodeContent.registerFactory(
            BeanDefinition<TutorialUseCase>(
                ScopeRegistry.rootScopeQualifier,
                TutorialUseCase::class,
                authorQualifier,
                AuthorTutorialFactory(tutorialResources),
                Kind.Factory,
                emptyList()
            ),
            this
        )
    )
}
