/*
 * Answers protocol negotiation calls made through a reflection proxy, matching each call by method
 * name, return type and argument count, and records the outcome in two public fields that a caller
 * reads afterwards. Selection prefers the server's ranking among the configured protocols.
 */
package app.tls

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Proxy handler answering ALPN provider callbacks with the configured protocols.
class AlpnSelector(val protocols: List<String>) : InvocationHandler {
    /**
     * Set when the provider reports that it cannot negotiate.
     */
    var unsupported = false
    var selectedProtocol: String? = null

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, arguments: Array<out Any?>?): Any? {
        // Reflection passes null for no-argument calls, so it becomes an empty array and the size
        // checks still hold.
        val args: Array<out Any?> = arguments ?: arrayOf()
        val methodName = method.name
        val returnType = method.returnType
        if (methodName == "supports" && returnType == Boolean::class.javaPrimitiveType) return true
        if (methodName == "unsupported" && returnType == Void.TYPE) {
            unsupported = true
            return null
        }
        if (methodName == "protocols" && args.size == 0) return protocols
        if ((methodName == "selectProtocol" || methodName == "select")
            && returnType == String::class.java && args.size == 1 && args[0] is List<*>
        ) {
            val serverProtocols = args[0] as List<*>
            // Server order wins: server [h2, http/1.1] with configured [http/1.1, h2] picks h2.
            for (i in 0 until serverProtocols.size) {
                val serverProtocol = serverProtocols[i] as String
                if (protocols.contains(serverProtocol)) {
                    selectedProtocol = serverProtocol
                    return serverProtocol
                }
            }
            // With no overlap it falls back to the first configured protocol, and an empty
            // configured list throws here.
            selectedProtocol = protocols[0]
            return selectedProtocol
        }
        if ((methodName == "protocolSelected" || methodName == "selected") && args.size == 1) {
            selectedProtocol = args[0] as String
            return null
        }
        // Any other method is invoked on this handler itself.
        return method.invoke(this, *args)
    }
}
