/*
 * Koin scope factory that builds a FeedDataLoader from the feed repository and the card, category
 * and section response masseuses, all taken from the current scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.domains.CategoryResponseMasseuse
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse
import sg.com.selsadex.appbt.views.feed.FeedDataLoader

/**
 * The card masseuse is looked up under the "withBookmark" qualifier, so a definition with that
 * name must be registered or resolution fails.
 */
fun Scope.getFeedDataLoaderFactory(
    params: ParametersHolder
): FeedDataLoader = FeedDataLoader(
    get<BaseFeedRepoImpl>(),
    get<CardResponseMasseuse>(qualifier = named("withBookmark")),
    get<CategoryResponseMasseuse>(),
    get<SectionFeedResponseMasseuse>(),
)
