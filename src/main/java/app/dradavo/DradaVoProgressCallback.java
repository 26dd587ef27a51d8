/*
 * Reacts to download events for one issue by swapping the caller's progress and alert dialogs for
 * an error dialog built from a shared Material builder. Unlike the error callback, its
 * download-failure path has no settings check: whenever the activity is still alive, it shows the
 * error text on the UI thread. downloadInitialized records the issue id and enables cancelling.
 * openIssue closes the alert dialog when the opened issue matches the stored id.
 */
package app.dradavo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.preference.DownloadCancelListener;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;
import com.valtalia.lib.enews.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;

public final class DradaVoProgressCallback implements DradaVoCallback {
    /**
     * Weak so the activity can be collected; when get() returns null, failure and open events
     * change no dialogs.
     */
    public final WeakReference activityRef;
    public final boolean showProgress;
    public final DownloadCancelListener issueHolder;
    public final ProgressDialog progressDialog;
    public final AlertDialog alertDialog;
    public final String issueTitle;
    public final String issueId;
    public final MaterialAlertDialogBuilder dialogBuilder;

    @Override
    public void downloadRequested(String issueId) {
    }

    @Override
    public void downloadStarted(String issueId) {
    }

    @Override
    public void downloadFailed(String issueId, final CCIeNewsErrorInformation information) {
        // Logged first, so the failure is recorded even when the activity is gone.
        LogInstrumentation.w("com.valtalia.enews.manager.IssueViewManager", " Download failed for issue : " + issueId);

        if (this.activityRef.get() != null) {
            ((Activity) this.activityRef.get()).runOnUiThread(new Runnable() {
                public void run() {
                    dialogBuilder.setMessage((CharSequence) information.getErrorDescription());
                    // The new error dialog is shown before the older dialogs close. Dialog.dismiss
                    // on a dialog that is not showing does nothing, so both calls are harmless.
                    dialogBuilder.show();
                        alertDialog.dismiss();
                        progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void downloadCompleted(Issue issue) {
    }

    @Override
    public void downloadInitialized(Issue issue) {
        // Writes the id into the listener object shared with the caller.
        this.issueHolder.issueId = issue.getId();
        progressDialog.setTitle(R.string.downloading_title);
        // Needs the progress dialog already shown with a negative button, or getButton returns
        // null.
        progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
    }

    @Override
    public void downloadInitializationFailed(String message) {
        // Unlike the other handlers, this touches dialogs on the calling thread without
        // runOnUiThread, so it must be called on the main thread.
        progressDialog.dismiss();
        this.dialogBuilder.setMessage(message);
        this.dialogBuilder.show();
    }

    @Override
    public void downloadInitializationFailed(String issueId, CCIeNewsErrorInformation information) {
        // Only logs; the dialogs stay as they are, and information must be non-null.
        LogInstrumentation.e("com.valtalia.enews.manager.IssueViewManager", " Download initialization failed for :" + information.getErrorDescription());
    }

    @Override
    public void openIssue(final Issue issue) {
        if (this.activityRef.get() != null) {
            ((Activity) this.activityRef.get()).runOnUiThread(new Runnable() {
                public void run() {
                        // The stored issueId must be non-null; other issues leave the alert dialog
                        // open.
                        if (issueId.equals(issue.getId())) {
                            alertDialog.dismiss();
                        }
                }
            });
        }
    }

    public DradaVoProgressCallback(WeakReference activityRef, boolean showProgress, DownloadCancelListener issueHolder, ProgressDialog progressDialog, AlertDialog alertDialog, String issueTitle, String issueId, MaterialAlertDialogBuilder iBuilder) {
        super();
        this.activityRef = activityRef;
        this.showProgress = showProgress;
        this.issueHolder = issueHolder;
        this.progressDialog = progressDialog;
        this.alertDialog = alertDialog;
        this.issueTitle = issueTitle;
        this.issueId = issueId;
        this.dialogBuilder = iBuilder;
    }
}
