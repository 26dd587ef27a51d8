/*
 * Lets a page-view activity close itself when a broadcast comes from another instance. The
 * receiver holds the activity and compares the activity's broadcastToken with the broadcast's
 * "token" extra.
 */
package com.valtalia.enews.activities.pageview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class ActivityTokenReceiver extends BroadcastReceiver {
    public final AbstractPageViewActivity activity;

    public ActivityTokenReceiver(AbstractPageViewActivity abstractPageViewActivity) {
        this.activity = abstractPageViewActivity;
    }

    // finishes the activity when a broadcast carries another activity's token
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without the extra is ignored, and one that carries this activity's own token
        // leaves the activity open.
        if (intent.hasExtra("token") && !this.activity.broadcastToken.equals(intent.getSerializableExtra("token"))) {
            LogInstrumentation.d(AbstractPageViewActivity.TAG, "clearing the pageview activity from stack.....");
            this.activity.finish();
        }
    }
}
