/*
 * States of loading the cover list: loading, loaded with publication covers, or failed with the
 * exception.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import sg.com.selsadex.dalvovik.models.PublicationCover

sealed class CoverState {
    class Loading() : CoverState()
    class Loaded(val list: List<PublicationCover>) : CoverState()
    class Error(val ex: Throwable) : CoverState()
}
