/*
 * Builds a PushRequest by passing each argument straight to its constructor. It repeats the same
 * defaults, so omitted arguments give the same request as the data class's own defaults.
 */
package sg.com.selsadex.network.model.internal

/**
 * Generates a `PushRequest`
 */
object PushRequestGenerator {

    /**
     * Calling PushRequestGenerator(token = "x") returns the same PushRequest as PushRequest(token
     * = "x").
     */
    operator fun invoke(
        deviceId: String = "",
        platform: String = "Android",
        provider: String = "firebase",
        pub: String = "",
        token: String = "",
        topic: String = "",
        pushToken: String = "",
        tokens: Map<String, String> = emptyMap(),
        topics: Map<String, String> = emptyMap()
    ) : PushRequest {
        return PushRequest(
            deviceId = deviceId,
            platform = platform,
            provider = provider,
            pub = pub,
            token = token,
            topic = topic,
            pushToken = pushToken,
            tokens = tokens,
            topics = topics
        )
    }
}
