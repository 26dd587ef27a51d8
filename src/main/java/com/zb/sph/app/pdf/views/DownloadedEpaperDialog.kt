package com.zb.sph.app.pdf.views

import androidx.fragment.app.DialogFragment

/** The dialog of the e-paper issues downloaded to this device, which the settings screen opens. */
class DownloadedEpaperDialog : DialogFragment() {
    companion object {
        fun newInstance(): DownloadedEpaperDialog = DownloadedEpaperDialog()
    }
}
