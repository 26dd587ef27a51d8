/*
 * Asks the multi-publication view model to fetch archives for the given publications, always
 * passing true as the second argument.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperMultiPubsViewModel

private suspend fun fetchArchives(
    viewModel: EPaperMultiPubsViewModel,
    pubs: List<Publication>
) {
    viewModel.fetchArchivesFromMultiPubs(pubs, true)
}
