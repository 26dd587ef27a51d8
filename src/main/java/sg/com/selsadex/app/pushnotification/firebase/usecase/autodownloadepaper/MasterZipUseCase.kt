/*
 * Declares a lookup of the MasterZip for a date and publication code, and a download of that
 * MasterZip that reports success as a Boolean.
 */
package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper

import sg.com.selsadex.network.model.MasterZip

interface MasterZipUseCase {
    fun downloadMasterZip(
        masterZip: MasterZip,
        date: String,
        pubCode: String,
        id: String,
    ): Boolean
    fun getMasterZipInfo(date: String, pubCode: String): MasterZip?
}
