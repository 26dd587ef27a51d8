/*
 * Reacts to download events for one issue by updating dialogs that the caller owns. The caller
 * passes in a progress dialog, an alert dialog, a Material dialog builder and the failure texts.
 * When a download or its start-up fails and the embed-kit settings allow failure UI, it posts work
 * to the activity's UI thread that closes the open dialogs and shows a message dialog from the
 * builder. If the setting is off or the activity is gone, it only logs a warning.
 * downloadInitialized records the issue id and enables cancelling, and openIssue closes the alert
 * dialog when the opened issue is this one.
 */
package app.dradavo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.preference.DownloadCancelListener;

import com.valtalia.enews.api.CCIIssueViewManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.manager.IssueViewManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.logger.TimberUtils;
import com.valtalia.lib.enews.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class DradaVoErrorCallback implements DradaVoCallback {
    public final IssueViewManager viewManager;
    /**
     * Held weakly so this callback does not keep the activity alive; get() can return null once it
     * is collected, so every UI path checks it first.
     */
    public final WeakReference activityRef;
    public final String issueId;
    public final boolean showDialog;
    public final DownloadCancelListener issueHolder;
    public final ProgressDialog progressDialog;
    public final AlertDialog alertDialog;
    public final String issueName;
    public final CCIIssueViewManager.ViewMode viewMode;
    public final String downloadTitle;
    public final String downloadMessage;
    public final String downloadButton;
    /**
     * Shared builder that each show() turns into a new dialog; the setters change its state for
     * all later shows.
     */
    public final MaterialAlertDialogBuilder dialogBuilder;

    @Override
    public void downloadRequested(String issueId) {

    }

    @Override
    public void downloadStarted(String issueId) {

    }

    @Override
    public void downloadFailed(final String issueId, final CCIeNewsErrorInformation information) {
        // When this setting is false, or the activity is gone, control falls through to the
        // warning log instead of showing a dialog.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shouldShowDownloadFailedUI()) {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null) {
                // All dialog work runs inside this Runnable on the activity's UI thread,
                // immediately if the caller is already on it.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        dialogBuilder.setMessage(downloadMessage);
                        dialogBuilder.setTitle(downloadTitle);
                        // With a null listener the button only closes the dialog.
                        dialogBuilder.setPositiveButton(downloadButton, null);
                        // Not cancelable, so back or an outside tap cannot dismiss it; the user
                        // must press the button.
                        dialogBuilder.setCancelable(false);
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        dialogBuilder.show();
                        progressDialog.dismiss();
                    }
                });
                // Returning here means the warning below is logged only when no failure dialog is
                // shown.
                return;
            }
        }
        Timber.w(TimberUtils.processTimberLogMessage("Download was failed for issue : " + issueId));
    }

    @Override
    public void downloadCompleted(Issue issue) {

    }

    @Override
    public void downloadInitialized(Issue issue) {
        // Stores the id in the listener object passed in by the caller, so it is shared with
        // whoever else holds that object.
        this.issueHolder.issueId = issue.getId();
        progressDialog.setTitle(R.string.downloading_title);
        // getButton returns null until the dialog has been shown and has a negative button, so the
        // progress dialog must already be on screen.
        progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
    }

    @Override
    public void downloadInitializationFailed(String issueId) {

    }

    @Override
    public void downloadInitializationFailed(String issueId, final CCIeNewsErrorInformation information) {
        // Logged before the settings check, so it is written in every case; information must be
        // non-null here.
        LogInstrumentation.e("com.valtalia.enews.manager.IssueViewManager", " Download initialization failed for :" + information.getErrorDescription());
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shouldShowDownloadFailedUI()) {
            if (activityRef.get() != null) {
                ((Activity) activityRef.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Only the message is set, so the title, button and cancelable flag left
                        // on the shared builder by an earlier downloadFailed carry over to this
                        // dialog.
                        dialogBuilder.setMessage((CharSequence) information.getErrorDescription());
                        dialogBuilder.show();
                    }
                });
                return;
            }
        }
        // Uses the id stored at construction, not the id passed in.
        Timber.w(TimberUtils.processTimberLogMessage("Download was failed for issue : " + this.issueId));
    }

    @Override
    public void openIssue(final Issue issue) {
        if (this.activityRef.get() != null) {
            ((Activity) this.activityRef.get()).runOnUiThread(new Runnable() {
                public void run() {
                    // The stored issueId must be non-null or equals throws; a different issue
                    // leaves the alert dialog open.
                    if (issueId.equals(issue.getId())) {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Only stores references; nothing is shown until a callback arrives.
     */
    public DradaVoErrorCallback(IssueViewManager viewManager, WeakReference activityRef, String issueId, boolean showDialog, DownloadCancelListener issueHolder, ProgressDialog progressDialog, AlertDialog alertDialog, String issueName, CCIIssueViewManager.ViewMode viewMode, String downloadTitle, String downloadMessage, String downloadButton, MaterialAlertDialogBuilder iBuilder) {
        super();
        this.viewManager = viewManager;
        this.activityRef = activityRef;
        this.issueId = issueId;
        this.showDialog = showDialog;
        this.issueHolder = issueHolder;
        this.progressDialog = progressDialog;
        this.alertDialog = alertDialog;
        this.issueName = issueName;
        this.viewMode = viewMode;
        this.downloadTitle = downloadTitle;
        this.downloadMessage = downloadMessage;
        this.downloadButton = downloadButton;
        this.dialogBuilder = iBuilder;
    }
}
