/*
 * When the broadcast arrives, it checks how many issues are stored and, once that count reaches
 * the configured threshold, deletes each issue that AppUtils.shouldAutoDelete flags, logging every
 * deletion. The scan runs while holding the AppUtils class lock.
 */
package com.valtalia.enews.protocol.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.logger.TimberUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import issue.download.AppUtils;

import timber.log.Timber;

@Instrumented
public class IssueAutoDeleteBroadcastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogInstrumentation.d("com.valtalia.enews.protocol.internal.IssueAutoDeleteBroadcastReciever","Got in broadcast reciever for Issue auto delete ");

        // The comparison is ">=", so with a threshold of 5 the scan already runs when exactly 5
        // issues are stored.
        if(IssueManager.getInstance().getIssueDataStates().size() >= CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getNumberOfIssueSavedBeforeAutoDelete()) {

            // Holding the AppUtils class monitor keeps this scan from overlapping other code that
            // synchronizes on the same class.
            synchronized (AppUtils.class) {
                for (CCIIssueDataState issue : IssueManager.getInstance().getIssueDataStates()) {
                    if (AppUtils.shouldAutoDelete(issue)){
                        IssueManager.getInstance().delete(issue.getIssueIdentifier());
                        Timber.w(TimberUtils.processTimberLogMessage("Issue deleted as expired : "+issue.getIssueIdentifier()));
                    }
                }
            }
        }
    }
}
