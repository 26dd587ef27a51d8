package com.valtalia.enews.protocol

/**
 * Wraps a message that is passed between the SDK and the App through the Protocol API's
 */
class CCIProtocolMessage(sdkEventType: String, content: String) {

    /** The sdk event type */
    var sdkEventType: String = sdkEventType

    /** The content of the message */
    var content: String = content
}
