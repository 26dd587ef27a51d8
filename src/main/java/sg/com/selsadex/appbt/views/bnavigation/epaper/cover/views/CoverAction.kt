/*
 * Lists the events a cover screen can emit: master zip request stages, opening a detail page,
 * delete actions and errors. Being sealed, a when over it can cover every case.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.network.model.MasterZip
import sg.com.selsadex.dalvovik.models.CoverData

sealed class CoverAction {
    /**
     * Default is a single shared object; the other cases are classes, so each instance compares by
     * identity.
     */
    object Default : CoverAction()
    class MasterZipResponseInProcess : CoverAction()
    class MasterZipResponseSuccessful(val data: CoverData, val masterZipData: MasterZip?, val requestCode: Int) : CoverAction()
    class MasterZipResponseFailed(val ex: Throwable) : CoverAction()
    class MasterZipResponseSubscribe : CoverAction()
    class LaunchDetailPage(val publication: String, val date: String) : CoverAction()
    class DeleteAction(val deleteActions: DeleteActions) : CoverAction()
    class Error(val ex: Throwable) : CoverAction()
}
