/*
 * Applies player state or podcast updates to the view model's stream info: the mediator's current
 * value is changed in place, written back as its value, and ixvoNoInfo is then set to that
 * mediator.
 */
package ixvono

import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.internal.podcastmodule.model.IxvoNoInfo
import sg.com.selsadex.internal.podcastmodule.viewModel.IxvoNoVM
import sg.com.selsadex.podcastmodule.player.PlayerState

// kind 0 applies a PlayerState to the stream info, any other kind applies a PodcastInfo
class IxvoNoHandler(val viewModel: IxvoNoVM, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A null input is ignored, and a state equal to the one already in ixvoNoInfo is
            // skipped so nothing is written.
            0 -> (p1 as PlayerState?)?.let { state ->
                val current: IxvoNoInfo? = viewModel.ixvoNoInfo.value
                if (current?.playerState != state) {
                    val streamInfoMediatorLiveData = viewModel.streamInfoMediator
                    // If the mediator holds no value, info is null and null is written back.
                    val info = streamInfoMediatorLiveData.value?.apply { playerState = state }
                    streamInfoMediatorLiveData.value = info
                    // ixvoNoInfo is pointed at the mediator after each write.
                    viewModel.ixvoNoInfo = streamInfoMediatorLiveData
                }
            }
            else -> (p1 as PodcastInfo?)?.let {
                val streamInfoMediatorLiveData = viewModel.streamInfoMediator
                val info = streamInfoMediatorLiveData.value?.apply { podcastInfo = it }
                streamInfoMediatorLiveData.value = info
                viewModel.ixvoNoInfo = streamInfoMediatorLiveData
            }
        }
    }


}
