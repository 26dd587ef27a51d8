/*
 * The CableCar that Alvator's Neuron dispatcher builds. Stands in for the Neuron SDK's sender:
 * events are logged, not sent (the Neuron collector is an analytics service that is not rebuilt).
 * The user's segments are fetched from Segmento for the saved user and kept in the Segmento store.
 */
package sg.com.selsadex.platform.android.cablecar

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.cablecar.segmento.api.SegmentoServiceClient
import sg.com.selsadex.platform.android.cablecar.segmento.api.SegmentoServiceClientImpl
import sg.com.selsadex.platform.android.cablecar.segmento.storage.SegmentoDataStorage
import sg.com.selsadex.platform.android.cablecar.segmento.storage.SegmentoDataStorageImpl
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

class CableCarImpl internal constructor(
    private val logger: AndroidLogger,
    private val errorListener: (Throwable) -> Unit,
    private val storage: SegmentoDataStorage,
    private val segmentoServiceClient: SegmentoServiceClient,
) : CableCar {

    constructor(context: Context, logger: AndroidLogger, errorListener: (Throwable) -> Unit) :
        this(logger, errorListener, SegmentoDataStorageImpl(context), SegmentoServiceClientImpl())

    private var config = CableCarConfig()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun updateConfig(block: CableCarConfig.() -> Unit): CableCar = apply { config.block() }

    override fun setConfig(config: CableCarConfig): CableCar = apply { this.config = config }

    override fun sendEvent(event: CableCarEvent, eventFields: Map<String, Any>) {
        logger.withTag(LOG_TAG).debug("${event.eventName} for ${config.appName}: $eventFields")
    }

    @Throws(IOException::class)
    override suspend fun getSegments(): Set<String>? {
        val segmento = config.segmentoConfig
        val userId = storage.readUserId()
        if (segmento.shouldFetchSegments && !userId.isNullOrBlank()) {
            try {
                val service = segmentoServiceClient.createSegmentoService(
                    segmento.baseUrl, segmento.signingKey, userId,
                    config.buildType == CableCarConfig.BuildType.DEBUG,
                )
                storage.writeSegments(service.fetchSegments(userId).toSet())
            } catch (e: Exception) {
                // The segments fetched last stay in use.
                errorListener(e)
            }
        }
        return storage.readSegments()
    }

    override fun saveMySPHUserId(mySPHUserId: String) {
        scope.launch {
            if (mySPHUserId.isBlank()) {
                storage.removeUserId()
                storage.removeSegments()
            } else {
                storage.writeUserId(mySPHUserId)
            }
        }
    }

    private companion object {
        const val LOG_TAG = "CableCar"
    }
}
