/*
 * Represents a cover list load as in progress, loaded with covers, or failed with its exception.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import sg.com.selsadex.dalvovik.models.PublicationCover

sealed class CoverState {
    class Loading: CoverState()
    class Loaded(val list: List<PublicationCover>): CoverState()
    class Error(val ex: Throwable): CoverState()
}
