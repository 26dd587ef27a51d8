/*
 * Listener interface receiving a push message's id, alert text, custom message and custom payload.
 */
package com.selsadex.sphpushnotificationandroidgcm;

public interface PushMessageReceiveDelegate {
	public void receivedPushMessage(String messageID, String alertMessage, String customMessage, String customPayload);
}
