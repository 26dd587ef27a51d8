package androidx.preference;

import android.content.DialogInterface;

import com.valtalia.enews.protocol.internal.IssueManager;

/**
 * The Cancel button of the e-paper download dialog (IssueViewManager): stops the download of the
 * issue whose id the download callback stores in issueId once the download is initialised (the button
 * stays disabled until then).
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public String issueId;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((IssueManager) IssueManager.getInstance()).stopDownloader(issueId);
    }
}
