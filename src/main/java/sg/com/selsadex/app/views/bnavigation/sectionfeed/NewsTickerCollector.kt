package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects news ticker results from the repository in the given scope
 * and passes each one to [NewsTickerResultHandler].
 */
class NewsTickerCollector(private val viewModel: SectionFeedViewModel) {

    fun start(scope: CoroutineScope) {

        val resultHandler = NewsTickerResultHandler(viewModel)

        // Each call starts another collection, which runs until the given scope is cancelled; the
        // returned job is not kept.
        viewModel.zaobaoApiRepository.getNewsTickers().onEach { result ->

            resultHandler.handle(result)

        }.launchIn(scope)

    }
}
