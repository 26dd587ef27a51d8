/*
 * Adds a Suid entry holding the generator's vendor-scoped ID to each payload.
 */
package sg.com.selsadex.platform.android.alvator.payloadenhancer

import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGenerator
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey

internal class SuidEnhancementStrategy(private val uniqueIdGenerator: UniqueIdGenerator) : PayloadEnhancementStrategy {
    override suspend fun enhance(payload: Map<String, Any>): Map<String, Any> {
        // The generator is queried on every call, and its value replaces any existing Suid entry.
        return payload + mapOf(
            InternalPayloadKey.Suid.value to uniqueIdGenerator.vendorScoped().id,
        )
    }
}
