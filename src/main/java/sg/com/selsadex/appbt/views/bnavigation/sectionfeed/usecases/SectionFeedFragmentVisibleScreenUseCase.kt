/*
 * Function type mapping a feed type to the visible screen it should report.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType

interface SectionFeedFragmentVisibleScreenUseCase : (FeedType) -> VisibleScreen
