/*
 * Turns clicks on a ListenOnDevice into device switches on the ListenOnVM, while back presses do
 * nothing here.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.viewmodel.ListenOnDevice
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

class ListenOnClickListenerImpl(listenOnVM: ListenOnVM) : ListenOnClickListener {
    private val viewModel = listenOnVM

    override fun onClick(device: ListenOnDevice) {
        viewModel.switchDevice(device)
    }

    override fun onBackPressed() {
        // No Op
    }
}
