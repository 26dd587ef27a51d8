/*
 * Reports the section feed fragment as the visible screen for every feed type; the feed type
 * argument never changes the result.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType

class CommonSectionFeedFragmentVisibleScreenUseCaseImpl : SectionFeedFragmentVisibleScreenUseCase {
    override fun invoke(feedType: FeedType): VisibleScreen = VisibleScreen.SectionFeedFragment
}
