/*
 * Bridges the core SDK to the optional campaigns core module. The handler is built by reflection
 * on first use and kept for the life of the process. setup, handleIntent and migrateDatabase log
 * and then forward their arguments to the handler, and getModuleInfo reports the handler's
 * modules. When the module cannot be loaded, each of these calls does nothing and getModuleInfo
 * returns an empty list.
 */
package com.moengage.core.internal.campaignscore

import android.content.Context
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.storage.database.DbAdapter

/**
 * The Campaigns core manager class for handling features specific for campaigns core module.
 * @see [CampaignsCoreHandlerImpl]
 */
internal object CampaignsCoreManager {

    /**
     * The lazy cache for [CampaignsCoreHandler]
     */
    private val handlerLazy: Lazy<CampaignsCoreHandler?> =
        lazy { createHandler() }

    /**
     * Instantiates [CampaignsCoreHandler] if campaigns core modules is present.
     */
    private fun createHandler(): CampaignsCoreHandler? {
        return try {
            // Any failure to load or construct the class is a Throwable and lands in the catch
            // below, including NoClassDefFoundError when the module is absent or an exception from
            // the constructor.
            CampaignsCoreHandlerImpl::class.java.getDeclaredConstructor().newInstance() as CampaignsCoreHandler
        } catch (t: Throwable) {
            Logger.print(3) {
                "com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl not found."
            }
            // Returning null turns every forwarding method below into a no-op.
            null
        }
    }

    /**
     * Returns the campaigns core module handler, if available.
     */
    private fun getHandler(): CampaignsCoreHandler? {
        // The lazy keeps its first result, null included, so a failed lookup is never retried. Its
        // default synchronized mode also means creation happens at most once, even when several
        // threads call first at the same time.
        return handlerLazy.value
    }

    internal fun setup(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "Core_CampaignsCoreManager setup() : "
        }
        getHandler()?.setup(context, sdkInstance)
    }

    internal fun getModuleInfo(): List<ModuleInfo> {
        // orEmpty turns the null from a missing handler into an empty list.
        return getHandler()?.getModuleInfo().orEmpty()
    }

    internal fun handleIntent(
        context: Context,
        sdkInstance: SdkInstance,
        intentMetaData: IntentMetaData
    ) {
        sdkInstance.logger.log {
            "Core_CampaignsCoreManager handleIntent() : "
        }
        getHandler()?.handleIntent(context, sdkInstance, intentMetaData)
    }

    internal fun migrateDatabase(
        sdkInstance: SdkInstance,
        previousDbAdapter: DbAdapter,
        currentDbAdapter: DbAdapter
    ) {
        sdkInstance.logger.log {
            "Core_CampaignsCoreManager migrateDatabase() : "
        }
        getHandler()?.migrateDatabase(sdkInstance, previousDbAdapter, currentDbAdapter)
    }
}
