/*
 * Keeps each instance's stored user identity, a map of short identifier keys to string values, and
 * updates it from explicit identify calls, tracked user attributes, alias changes and remote
 * config updates. The main write paths first batch pending data through ReportsManager.batchData,
 * so earlier events stay with the old identity. They then write the new map, and usually the
 * previous map, through the repository from CoreInstanceProvider, and mirror any uid as the unique
 * id. Finally they start a batch and an async server sync. identifyUser and onUserAttributeTracked
 * feed the shared updateIdentity, while onAliasTracked and onRemoteConfigUpdate write the
 * repository directly. The update methods catch and log every Throwable.
 */
package com.moengage.core.internal.data.userattributes

import android.content.Context

import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.BACKEND_NAME_MAPPER
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isDataTrackingEnabled
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds no identity state of its own; everything it reads or writes lives in the instance's
 * repository.
 */
class UserIdentityHandler(
    private val sdkInstance: SdkInstance
) {

    private val logTag = "Core_UserIdentityHandler"

    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(
            4,
            logData = { listOf(LogData("identifiers", Json.encodeToString(identity))) },
            message = { "$logTag identifyUser() : Identifying user with identifiers: " }
        )
        // When tracking is off, nothing is stored and the update path is never reached.
        if(!isDataTrackingEnabled(context, sdkInstance)) {
            sdkInstance.logger.log(message = { "$logTag identifyUser(): Data tracking is disabled, Cannot set user identity" })
            return
        }
        // With a non-blank project id, only uid is forwarded: {"uid":"a","u_em":"e"} becomes
        // {"uid":"a"}, and a map without uid stores nothing at all.
        if (sdkInstance.initConfig.projectConfig.projectId.isNotBlank()) {
            sdkInstance.logger.log(message = { "$logTag updateIdentifier(): filtering identifiers due to project configuration" })
            identity["uid"]?.let {
                sdkInstance.logger.log(message = { "$logTag updateIdentifier(): tracking uid" })
                updateIdentity(context, mapOf("uid" to it))
            }
            return
        }
        // Blank keys and values are removed later in updateIdentity, not here.
        updateIdentity(context, identity)
    }

    fun isUserAttributeAnIdentity(attribute: Attribute): Boolean {
        // Only string values can act as identifiers, whatever the remote config lists.
        if (attribute.value.getDataType() != DataTypes.STRING) {
            return false
        }
        // The name is mapped before the lookup, so "USER_ATTRIBUTE_USER_EMAIL" matches a
        // configured "u_em".
        return sdkInstance.remoteConfig.dataTrackingConfig.identities.contains(
            BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        )
    }

    /**
     * Replaces the stored uid with the alias directly, without the no-change check that
     * updateIdentity performs.
     */
    fun onAliasTracked(context: Context, currentUid: String, alias: String) {
        try {
            sdkInstance.logger.log(
                message = {
                    "$logTag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
                }
            )
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // Batching before any write keeps queued data under the identity that existed before
            // the alias.
            ReportsManager.batchData(context, sdkInstance)

            // orEmpty means a user with no stored identity ends up with just {"uid": alias}.
            val existingIdentifiers = repository.getUserIdentity().orEmpty()
            val updatedIdentifiers = existingIdentifiers.toMutableMap().apply {
                put("uid", alias)
            }.toMap()

            sdkInstance.logger.log(message = {
                "$logTag onAliasTracked() : Updated Identifiers: $updatedIdentifiers"
            })
            repository.storeUserIdentity(updatedIdentifiers)

            // The previous identity is rebuilt from the same map but uses currentUid. With stored
            // {"uid":"x","u_em":"e"}, currentUid "x" and alias "y", the stored map becomes
            // {"uid":"y","u_em":"e"} and the previous map {"uid":"x","u_em":"e"}.
            val previousIdentifiers = existingIdentifiers.toMutableMap().apply {
                put("uid", currentUid)
            }.toMap()
            sdkInstance.logger.log(message = {
                "$logTag onAliasTracked() : Previous Identifiers: $previousIdentifiers"
            })
            repository.storePreviousUserIdentity(previousIdentifiers)

            // The unique id is kept equal to the new uid.
            repository.storeUserAttributeUniqueId(alias)

            // No Notifier call is made on this path; only the sync is started.
            ReportsManager.createBatchAndAsyncServerSync(
                context,
                sdkInstance,
                ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                true
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, message = { "$logTag onAliasTracked() : " })
        }
    }

    /**
     * Called on remote config update. If the remote config suggests that this project
     * uses 'uid' identifier and the stored identification metadata does not contain uid,
     * this method copies the existing unique id to the uid stored in identification metadata.
     *
     * @param context: The Android [Context]
     */
    fun onRemoteConfigUpdate(context: Context) {
        try {
            sdkInstance.logger.log(message = { "$logTag onRemoteConfigUpdate() : " })
            if (sdkInstance.remoteConfig.dataTrackingConfig.identities.isEmpty()) {
                sdkInstance.logger.log(message = { "$logTag onRemoteConfigUpdate() : No identifiers to update." })
                return
            }
            if (!sdkInstance.remoteConfig.dataTrackingConfig.identities.contains("uid")) {
                sdkInstance.logger.log(message = { "$logTag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy." })
                return
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val userAttributeUniqueId = repository.getUserAttributeUniqueId()
            // Without a unique id there is nothing to copy into the identity map.
            if (userAttributeUniqueId.isNullOrEmpty()) {
                sdkInstance.logger.log(message = { "$logTag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy" })
                return
            }
            val existingIdentifiers = repository.getUserIdentity().orEmpty()
            // An existing uid is never overwritten here, even when it differs from the unique id.
            if(existingIdentifiers.containsKey("uid")) {
                sdkInstance.logger.log(message = { "$logTag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy." })
                return
            }
            val updatedIdentifiers = existingIdentifiers.toMutableMap().apply {
                put("uid", userAttributeUniqueId)
            }.toMap()
            // Only the identity map changes here: no batching, previous identity, notification or
            // sync.
            repository.storeUserIdentity(updatedIdentifiers)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, message = { "$logTag onRemoteConfigUpdate() : " })
        }
    }

    /**
     * Adds the given [attribute] to user identity unless it is a portfolio level attribute
     * other than uid.
     *
     * @param context: The Android [Context]
     * @param attribute: User attribute that needs to be tracked as identifier
     * @param trackAttribute: Action to track the attribute
     */
    fun onUserAttributeTracked(
        context: Context,
        attribute: Attribute,
        trackAttribute: () -> Unit = {}
    ) {
        sdkInstance.logger.log(message = {
            "$logTag onUserAttributeTracked(): $attribute"
        })
        // "USER_ATTRIBUTE_UNIQUE_ID" maps to "uid", which lets the check below let it through.
        val mappedAttributeName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        // When a portfolio-level attribute is rejected, trackAttribute is not invoked, so the
        // attribute itself is not tracked.
        if (attribute.isPortfolioLevelAttribute() && mappedAttributeName != "uid") {
            sdkInstance.logger.log(
                2,
                message = { "$logTag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level" }
            )
            return
        }
        // The value is stored as its toString form.
        updateIdentity(context, mapOf(mappedAttributeName to attribute.value.toString()), trackAttribute)
    }

    /**
     * Compares the stored identifiers and the incoming identifier and updates the identifiers.
     * Existing data is batched before the identifiers are updated.
     */
    internal fun updateIdentity(
        context: Context,
        incomingIdentity: Map<String, String>,
        trackAttribute: () -> Unit = {}
    ) {
        try {
            sdkInstance.logger.log(
                message = { "$logTag updateIdentifier() : incoming identifiers: $incomingIdentity" }
            )
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // null means no identity was ever stored, which is a different case from an empty map.
            val existingIdentifiers = repository.getUserIdentity()
            sdkInstance.logger.log(
                4,
                logData = { listOf(LogData("storedIdentifiers", Json.encodeToString(existingIdentifiers))) },
                message = { "$logTag updateIdentifier() : stored identifiers:$existingIdentifiers" }
            )
            // Blank keys and values are dropped, so {"uid":"","u_em":"e"} becomes {"u_em":"e"}.
            val incomingIdentifiers = incomingIdentity
                .filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }
                .apply {
                    if (this.isEmpty()) {
                        sdkInstance.logger.log(message = { "$logTag updateIdentifier() : No identifiers to update." })
                        trackAttribute()
                        // Because apply is inline, this return leaves updateIdentity itself; the
                        // attribute is still tracked.
                        return
                    }
                }
            // This is a first-time set: the incoming map is stored as is and no previous identity
            // is recorded.
            if (existingIdentifiers == null) {
                sdkInstance.logger.log(message = { "$logTag updateIdentifier() : No identifiers set earlier." })
                ReportsManager.batchData(context, sdkInstance)
                repository.storeUserIdentity(incomingIdentifiers)
                incomingIdentifiers["uid"]?.let {
                    repository.storeUserAttributeUniqueId(it)
                }
                // trackAttribute runs after the identity is stored and before listeners hear of
                // it, so the attribute is recorded under the new identity.
                trackAttribute()
                Notifier.onUserIdentitySet(sdkInstance, incomingIdentifiers)
                ReportsManager.createBatchAndAsyncServerSync(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
                return
            }

            // This checks whether the incoming map is a subset of the stored one. With stored
            // {"uid":"a","u_em":"e"} and incoming {"uid":"a"}, nothing changes, and only the
            // attribute is tracked.
            if (incomingIdentifiers.all { (key, value) -> existingIdentifiers[key] == value }) {
                trackAttribute()
                sdkInstance.logger.log(message = { "$logTag updateIdentity() : All the set identities are already present, nothing to process" })
                return
            }

            if (existingIdentifiers != incomingIdentifiers) {
                sdkInstance.logger.log(message = { "$logTag updateIdentity() : Identity will batch existing data and update identity." })
                ReportsManager.batchData(context, sdkInstance)
                //store the values which are available in stored identities. There is a change.
                repository.storePreviousUserIdentity(existingIdentifiers)
                // Incoming values override stored ones and other stored keys are kept. Stored
                // {"uid":"a","u_em":"e"} with incoming {"uid":"b"} gives {"uid":"b","u_em":"e"}.
                val mergedIdentifiers = existingIdentifiers.toMutableMap().apply {
                    putAll(incomingIdentifiers)
                }.toMap()
                sdkInstance.logger.log(
                    4,
                    logData = { listOf(LogData("updatedIdentifiers", Json.encodeToString(mergedIdentifiers))) },
                    message = { "$logTag updateIdentifier() : update identifiers:$mergedIdentifiers" }
                )
                sdkInstance.logger.log(message = { "$logTag updateIdentifier() : Merged identifiers: $mergedIdentifiers" })
                repository.storeUserIdentity(mergedIdentifiers)
                // The unique id changes only when uid is one of the incoming keys.
                incomingIdentifiers["uid"]?.let {
                    repository.storeUserAttributeUniqueId(it)
                }
                trackAttribute()
                // Listeners receive both the merged map and the map it replaced.
                Notifier.onUserIdentityUpdated(sdkInstance, mergedIdentifiers, existingIdentifiers)
                ReportsManager.createBatchAndAsyncServerSync(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
            }
        } catch (t: Throwable) {
            // If a failure happens before trackAttribute runs, the attribute is not tracked on
            // that call.
            sdkInstance.logger.log(1, t, message = { "$logTag updateIdentifier() : " })
        }
    }
}
