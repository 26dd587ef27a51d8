/*
 * Chooses the menu region only for the Straits Times publication, preferring a stored locale
 * choice and otherwise inferring it from the device time zone.
 */
package sg.com.selsadex.appbt.domains.usecases

import java.util.TimeZone
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platformdata.enums.Publication

class GetRegionUseCase(private val storageProvider: StorageProvider) {
    fun execute(): Region? {
        // Any other publication gets null before storage is read.
        if (ProductConfig.publicationConfig.publication !is Publication.StraitsTimes) {
            return null
        }
        val stValue = storageProvider.getString("MenuLocaleKey")
        return when {
            stValue == "SINGAPORE" -> Region.SG
            stValue == "INTERNATIONAL" -> Region.INTL
            // With no recognized stored value, an Asia/Singapore time zone gives SG and anything
            // else gives INTL.
            TimeZone.getDefault()
                .id == "Asia/Singapore" -> Region.SG

            else -> Region.INTL
        }
    }
}
