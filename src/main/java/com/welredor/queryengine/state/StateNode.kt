/*
 * Pairs optional primitive commands with a state payload. Cleaning and emptiness checks go to the
 * payload, and the commands are kept unchanged.
 */
package com.welredor.queryengine.state

data class StateNode(val commands: PrimitiveCommands?, val payload: StatePayload) {
    fun clean(): StateNode = StateNode(commands, payload.clean())

    fun isEmpty(): Boolean = payload.isEmpty()

    companion object {
        @JvmStatic
        @JvmName("apply")
        fun apply(cmds: PrimitiveCommands?, payload: StatePayload): StateNode = StateNode(cmds, payload)
    }
}
