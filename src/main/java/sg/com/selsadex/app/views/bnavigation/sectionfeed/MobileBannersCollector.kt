package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects mobile banner results from the repository in the given scope
 * and passes each one to [MobileBannersResultHandler].
 */
class MobileBannersCollector(private val viewModel: SectionFeedViewModel) {
    

    fun start(scope: CoroutineScope) {

        val resultHandler = MobileBannersResultHandler(viewModel)

        // Each call starts another collection, which runs until the given scope is cancelled; the
        // returned job is not kept.
        viewModel.zaobaoApiRepository.getMobileBanners().onEach { result ->

            resultHandler.handle(result)

        }.launchIn(scope)

    }
}
