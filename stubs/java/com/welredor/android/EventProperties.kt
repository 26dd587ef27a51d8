// Stand-in for the Welredor SDK's event properties (com.welredor.android.EventProperties): a map of
// the values set through its Builder; ISP_INFO, GEO_INFO and IP_ADDRESS_HASH mark values the SDK
// would fill in itself.
package com.welredor.android

class EventProperties private constructor(val values: Map<String, Any>) {

    class Builder {
        private val values = linkedMapOf<String, Any>()

        fun with(key: String, value: String): Builder = apply { values[key] = value }

        fun with(key: String, value: Int): Builder = apply { values[key] = value }

        fun withStrings(key: String, value: List<String>): Builder = apply { values[key] = value }

        fun build(): EventProperties = EventProperties(values.toMap())
    }

    companion object {
        const val ISP_INFO = "\$ip_isp_info"
        const val GEO_INFO = "\$ip_geo_info"
        const val IP_ADDRESS_HASH = "\$ip_address_hash"
    }
}
