/*
 * Builds a Data map describing an Activity: its intent URI and extras when present, and always its
 * class name and the Activity instance.
 */
package com.moengage.core.internal.notifier

import android.app.Activity
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.collection.buildDataMap

internal fun getActivityStateData(activity: Activity): Data {

    return buildDataMap {
        fillActivityDataMap(activity, this)
    }
}

private fun fillActivityDataMap(activity: Activity, dataMap: Data) {
    // A missing intent, URI or extras simply leaves that key out rather than storing null.
    activity.intent?.data?.let { uri ->
        dataMap.put("activityIntentUri", uri)
    }

    activity.intent?.extras?.let { extras ->
        dataMap.put("activityIntentExtras", extras)
    }

    dataMap.put("activityName", activity.javaClass.name)
    dataMap.put("activityInstance", activity)
}
