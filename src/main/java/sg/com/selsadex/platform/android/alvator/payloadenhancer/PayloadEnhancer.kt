package sg.com.selsadex.platform.android.alvator.payloadenhancer

import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGenerator
import sg.com.selsadex.platform.android.alvator.Alvator

class PayloadEnhancer(
    private val alvator: Alvator,
    private val uniqueIdGenerator: UniqueIdGenerator,
    private val payloadEnhancementStrategies: List<PayloadEnhancementStrategy> = listOf(
        PseudoUserIdEnhancementStrategy(alvator),
        SuidEnhancementStrategy(uniqueIdGenerator),
        ContentGroupsEnhancementStrategy(alvator.logger),
    ),
) {
    /**
     * Enriches the given payload by applying a sequence of enhancement strategies.
     *
     * Processing flow:
     * - Starts with the original [payload]
     * - Applies each strategy in order
     * - Returns the final enhanced payload
     *
     * @param payload The raw payload to enhance
     * @return The fully enhanced payload
     */
    suspend fun enhance(payload: Map<String, Any>): Map<String, Any> {
        // Order matters: each strategy receives the previous output. Because map `+` replaces
        // values, a later strategy overwrites an earlier one's value for the same key.
        return payloadEnhancementStrategies.fold(initial = payload) { map, strategy ->
            strategy.enhance(map)
        }
    }
}
