/*
 * Abstract base for a push payload: a campaign id, its attributes and the raw Bundle.
 */
package com.moengage.pushbase.model

import android.os.Bundle

abstract class BaseNotificationPayload(val campaignId: String,
                                       val campaignAttributes: CampaignAttributes,
                                       val payload: Bundle)
