package sg.com.selsadex.app.utils.deeplink

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.retailconnect.linkconverter.LinkConverter
import sg.com.selsadex.platform.android.retailconnect.linkconverter.LinkConverterImpl

/**
 * Turns the retail links that an article opens into affiliate links through retail-connect's
 * LinkConverter, set up from the app config's ZbRetailConfig; while that config is off, links
 * stay as given. The merchant domain mapping is fetched each time the app comes to the foreground.
 */
class RetailLinkConverter(context: Context, private val appConfigManager: AppConfigManager) {
    private val linkConverter: LinkConverter = LinkConverterImpl(context, TimberLogger())

    init {
        configure()
        linkConverter.installInLifecycle(ProcessLifecycleOwner.get().lifecycle)
    }

    /** The app config may arrive after this was made, so it is applied again on each use. */
    private fun configure() {
        val retailConfig = appConfigManager.getZbRetailConfig()
        linkConverter.updateConfig {
            geniusLinkId = retailConfig.geniuslinkId
            skimLinksId = retailConfig.skimlinkId
            domainMappingBaseUrl = retailConfig.domainMappingBaseUrl
        }
    }

    fun toAffiliateLink(url: String): String {
        if (!appConfigManager.getZbRetailConfig().isEnabled) return url
        configure()
        return linkConverter.toAffiliateLink(url)
    }

    fun isRetailLink(url: String): Boolean = linkConverter.isAffiliateLink(url)
}
