package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.AuthorFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.CategoryFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.DefaultFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.DiscoverFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.HomeFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.KeywordFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.LatestFeedToolbarViewImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.NoFeedToolbarImpl
import sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar.ToolbarView
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType

/**
 * The top bar of a section feed: SectionFeedFragment resolves a ToolbarView for its feed type.
 */
val toolbarModule = module {
    factory<ToolbarView> { (type: FeedType) ->
        when (type) {
            FeedType.HOME -> HomeFeedToolbarViewImpl()
            FeedType.CATEGORY -> CategoryFeedToolbarViewImpl()
            FeedType.DISCOVER -> DiscoverFeedToolbarViewImpl()
            FeedType.LATEST -> LatestFeedToolbarViewImpl()
            FeedType.AUTHOR -> AuthorFeedToolbarViewImpl()
            FeedType.KEYWORD -> KeywordFeedToolbarViewImpl()
            FeedType.VIEWPAGER_HOME -> NoFeedToolbarImpl()
            else -> DefaultFeedToolbarViewImpl()
        }
    }
}
