/*
 * Reports that this epaper detail activity view should use the portrait resume state, inheriting
 * everything else from BaseDetailActivityViewImpl with the given error handler.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.views

import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivityViewErrorHandler

class DetailActivityViewImpl(errorHandler: DetailActivityViewErrorHandler) : BaseDetailActivityViewImpl(errorHandler) {

    override fun onResume(): DetailActivityView.ResumeState = DetailActivityView.ResumeState.PORTRAIT
}
