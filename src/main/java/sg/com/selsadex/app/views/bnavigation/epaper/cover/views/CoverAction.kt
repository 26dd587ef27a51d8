/*
 * Events the cover screen reacts to: outcomes of a master zip request, general errors, delete
 * actions, and opening a publication's detail page for a date. Only the success outcome carries
 * the cover, an optional zip and a request code; Default carries nothing.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.network.model.MasterZip
import sg.com.selsadex.dalvovik.models.CoverData

sealed class CoverAction {
    class MasterZipResponseSuccessful(
        val data: CoverData,
        val masterZipData: MasterZip?,
        val requestCode: Int
    ): CoverAction()

    class Error(
        val ex: Throwable
    ): CoverAction()

    class MasterZipResponseFailed(
        val ex: Throwable
    ): CoverAction()

    class DeleteAction(val deleteActions: DeleteActions): CoverAction()
    class MasterZipResponseInProcess : CoverAction()
    class MasterZipResponseSubscribe : CoverAction()
    class LaunchDetailPage(val publication: String, val date: String): CoverAction()
    object Default: CoverAction()
}
