/*
 * Joins a local store and a remote API for universal link clicks into one repository per SDK
 * instance, converting between the click model and its stored entity with ModelMapper. Storing and
 * syncing a click both check first that the SDK instance is operational, and throw
 * NetworkRequestDisabledException if it is not. Sync builds its payload from the base request plus
 * the current user id and device id read from the local store. Instances are created lazily,
 * cached by instance id through the companion's repository extension, and kept until
 * removeInstance is called.
 */
package com.moengage.campaigns.core.internal.repository

import android.content.Context
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.repository.local.LocalRepository
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.campaigns.core.internal.repository.remote.ApiManager
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepository
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.campaigns.core.internal.repository.util.ModelMapper
import com.moengage.campaigns.core.internal.repository.util.NetworkPayloadBuilder
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.state.isOperational
import org.json.JSONException

/**
 * Interface delegation exposes every LocalRepository and RemoteRepository member directly on this
 * class. The entity-typed and request-typed calls below resolve to these delegated overloads
 * rather than recursing into the model-typed methods.
 */
internal class CampaignsCoreRepository private constructor(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {

    private val logTag = "CAMPAIGNS_CORE_1.5.0_CampaignsCoreRepository"

    /**
     * Add universal link click to local DB.
     *
     * @param universalLinkClickMeta to be added.
     * @return id of the added entry.
     */
    @Throws(NetworkRequestDisabledException::class)
    fun addUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Long {
        sdkInstance.logger.log { "$logTag addUniversalLinkClick(): $universalLinkClickMeta" }
        // The check runs before any mapping, so a disabled account or SDK stores nothing and the
        // caller gets an exception instead of a row id.
        if (!isOperational(sdkInstance)) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        // The model is mapped to its stored entity, and that entity type is what selects the
        // delegated overload on the next line.
        val clickEntity = ModelMapper().universalClickMetaToMetaEntity(universalLinkClickMeta)
        return addUniversalLinkClick(clickEntity)
    }

    /**
     * Sync universal link click to server.
     *
     * @param universalLinkClickMeta to be synced.
     * @param appMeta meta of the host app.
     */
    @Throws(
        InvalidEncryptionKeyException::class,
        NetworkRequestDisabledException::class,
        JSONException::class
    )
    fun syncUniversalLinkClick(
        universalLinkClickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta
    ): NetworkResponse {
        sdkInstance.logger.log { "$logTag syncUniversalLinkClick(): $universalLinkClickMeta" }
        if (!isOperational(sdkInstance)) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }

        // User and device ids are read from the local store when the sync runs, so the request
        // carries the current user at that moment, not necessarily the user at click time.
        val request = NetworkPayloadBuilder(sdkInstance).buildUniversalLinkClickTrackRequestData(
            getBaseRequest(),
            universalLinkClickMeta,
            appMeta,
            localRepository.getCurrentUserId(),
            localRepository.getDeviceUniqueId()
        )

        return syncUniversalLinkClick(request)
    }

    /**
     * Update universal link click in local DB.
     *
     * @param universalLinkClickMeta to be updated.
     * @return number of rows updated.
     */
    fun updateUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Int {
        sdkInstance.logger.log { "$logTag updateUniversalLinkClick(): $universalLinkClickMeta" }
        val clickEntity = ModelMapper().universalClickMetaToMetaEntity(universalLinkClickMeta)
        return updateUniversalLinkClick(clickEntity)
    }

    /**
     * Get list of queued universal link clicks.
     *
     * @param batchSize maximum number of results.
     */
    fun getUniversalLinkClick(batchSize: Int): List<UniversalLinkClickMeta> {
        sdkInstance.logger.log { "$logTag getUniversalLinkClick(): $batchSize" }
        // An empty batch yields an empty list. Each entity is mapped back to the model with one
        // shared mapper.
        val entities = getUniversalLinkClickEntities(batchSize)
        val mapper = ModelMapper()
        return entities.map { mapper.universalClickMetaEntityToClickMeta(it) }
    }

    companion object {
        /**
         * Keyed by instanceMeta.instanceId, so each SDK instance gets its own repository.
         */
        private val instanceCache = CachedInstanceProvider<CampaignsCoreRepository>()

        /**
         * Creates a new instance of campaigns core repository.
         */
        private fun createRepository(
            context: Context,
            sdkInstance: SdkInstance
        ): CampaignsCoreRepository {
            val inboxRemoteRepository = RemoteRepositoryImpl(
                ApiManager(
                    sdkInstance,
                    CoreInternalHelper.getInterceptorRequestHandlers(context, sdkInstance)
                ),
                sdkInstance
            )

            val inboxLocalRepository = LocalRepositoryImpl(
                context,
                CoreInternalHelper.getDataAccessor(context, sdkInstance),
                sdkInstance
            )

            return CampaignsCoreRepository(inboxRemoteRepository, inboxLocalRepository, sdkInstance)
        }

        /**
         * Remove an existing cached instance of campaigns core repository
         */
        fun removeInstance(instanceId: String) {
            // After removal, the next repository() call for this id builds a fresh repository.
            instanceCache.removeInstance(instanceId)
        }

        fun SdkInstance.repository(context: Context): CampaignsCoreRepository {
            // The factory runs only when no repository is cached for this id. A later call with a
            // different context returns the cached repository built with the first context.
            return instanceCache.getOrPut(instanceMeta.instanceId) { createRepository(context, this) }
        }
    }
}
