/*
 * Returns true for ST, TM and BT and false for ZB and BH, based on the publication config that
 * ProductConfig reports at call time.
 */
package sg.com.selsadex.appbt.domains.usecases

import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.platformdata.enums.PublicationConfig

class IsPubUsingSystemTTSUseCase {
    fun execute(): Boolean {
        // The when has no else branch, so a new PublicationConfig value fails to compile until it
        // is handled here.
        return when (ProductConfig.getPublicationConfig()) {
            PublicationConfig.ST -> true
            PublicationConfig.TM -> true
            PublicationConfig.BT -> true
            PublicationConfig.ZB -> false
            PublicationConfig.BH -> false
        }
    }
}
