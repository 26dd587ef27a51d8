/*
 * Maps a VisibleScreen to whatever the fragment's miniPlayerMarginUseCase returns for it with the
 * fragment's resources, exposed as an androidx Function.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.arch.core.util.Function
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen

class PodcastPlayerFragmentMiniPlayerMarginMapper<I, O>(
    private val fragment: PodcastPlayerFragment
) : Function<I, O> {
    /**
     * Input that is not a VisibleScreen throws on the cast.
     */
    override fun apply(input: I): O =
        fragment.miniPlayerMarginUseCase.invoke(
            input as VisibleScreen,
            fragment.resources
        ) as O
}
