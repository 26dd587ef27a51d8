/*
 * Chooses which reader screen launches for an issue, and starts background downloads whose
 * callbacks finish opening it. Before a download starts, the id derived from the URL is used to
 * look up the issue's current download state, which decides whether the callback should show its
 * dialogs. The open and show methods route by device screen mode, the article index and article
 * count, whether the issue is digital, and the isSmart resource flag. They launch through the
 * activities' intent builders, through PageViewActivity's start or open, or through an explicit
 * ReaderActivity intent that carries a view-mode name. closeReaderView works only through a local
 * broadcast.
 */
package com.valtalia.enews.manager;

import app.callbacks3.DismissClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.DownloadCancelListener;

import com.valtalia.enews.activities.articleview.ArticleViewActivity_;
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_;
import com.valtalia.enews.activities.narticleview.NewArticleViewActivity_;
import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.api.CCIIssueViewManager;
import com.valtalia.enews.exception.ContentNotFoundException;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.ReaderActivity;
import com.valtalia.enews.util.Device;
import com.valtalia.lib.enews.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dradavo.DradaVoErrorCallback;
import app.dradavo.DradaVoProgressCallback;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Opens issues in the matching viewer activity. The startDradaVo methods show a blocking
 * progress dialog and hand it, with the other dialogs, to a callback given to the background
 * download.
 */
public class IssueViewManager implements CCIIssueViewManager {

    /**
     * Returns a new instance on every call rather than a shared one; the class holds no fields, so
     * all instances behave alike.
     */
    public static CCIIssueViewManager getInstance() {
        return new IssueViewManager();
    }

    /**
     * Builds the same dialogs and state flag as startDradaVoWithDialog, but hands them to a
     * DradaVoProgressCallback without this manager, an issue id, a view mode, or article and page
     * ids.
     */
    @Override
    public void startDradaVoAndOpenIssue(String cciObjectsJsonUrl, final WeakReference<Activity> activity, String parentActivity) {
        // Initialize progress dialogs
        ProgressDialog startDownloadProgessDialog = new ProgressDialog(activity.get());
        startDownloadProgessDialog.setTitle(R.string.downloading_initial_title);
        startDownloadProgessDialog.setMessage(activity.get().getString(R.string.downloading_message));
        // Neither an outside tap nor the back key can dismiss the dialog, so it stays up until
        // code closes it.
        startDownloadProgessDialog.setCanceledOnTouchOutside(false);
        startDownloadProgessDialog.setCancelable(false);
        // Indeterminate, so no percentage is shown when the download starts.
        startDownloadProgessDialog.setIndeterminate(true);

        // The same listener object serves as the dialog's negative button handler and is also
        // passed to the download callback.
        final DownloadCancelListener dialogCancelListener = new DownloadCancelListener();
        startDownloadProgessDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.get().getResources().getString(R.string.downloading_cancel), dialogCancelListener);
        // show() must come before getButton below, because an AlertDialog's buttons exist only
        // once the dialog has been created, and getButton returns null before then.
        startDownloadProgessDialog.show();

        // Built here but not shown; it is only handed to the download callback.
        final AlertDialog startOpeningDialog = new AlertDialog.Builder(activity.get())
                .setTitle(R.string.opening_title)
                .setMessage(R.string.opening_message)
                .setCancelable(false)
                .create();

        // Passed on as a builder, so no failure dialog exists until something calls create or show
        // on it.
        final MaterialAlertDialogBuilder downloadFailedDialogBuilder = new MaterialAlertDialogBuilder(activity.get())
                .setTitle(R.string.download_failed_title)
                .setPositiveButton(R.string.download_failed_ok, new DismissClickListener(9));

        // Cancel starts disabled, and nothing in this method enables it again.
        startDownloadProgessDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);

        // Applies the three InternalURLHandler conversions, innermost first, to turn the given URL
        // into the issue id used for the state lookup below.
        final String issueId = InternalURLHandler.issueIdFromIssueUrl(InternalURLHandler.cciObjectJsonUrlFromHttpUrl(InternalURLHandler.httpUrlfromEPub(cciObjectsJsonUrl)));

        // True when the issue has no state yet, or when its state is neither DOWNLOADING nor
        // DOWNLOADED. A new issue gives true and an issue already DOWNLOADING gives false. Only
        // the callback gets this flag, and the progress dialog above is already showing in both
        // cases.
        boolean showDownloadDialogs = (IssueManager.getInstance().getIssueDataState(issueId) == null ||
                (IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != DradaVoState.DOWNLOADING
                        && IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != DradaVoState.DOWNLOADED));
        // Start the background download of the issue
        ((IssueManager) IssueManager.getInstance()).startBackgroundDownload(cciObjectsJsonUrl, 0, Collections.EMPTY_MAP, new DradaVoProgressCallback(
                activity,
                showDownloadDialogs,
                dialogCancelListener,
                startDownloadProgessDialog,
                startOpeningDialog,
                cciObjectsJsonUrl,
                parentActivity,
                downloadFailedDialogBuilder));
    }

    @Override
    public void startDradaVoAndShowArticleInReaderView(String cciObjectsJsonUrl, final WeakReference<Activity> activity, String parentActivity, String articleId) {
        // ARTICLE mode with the article id and a null page id.
        startDradaVoWithDialog(cciObjectsJsonUrl, activity, parentActivity, CCIIssueViewManager.ViewMode.ARTICLE, articleId, null);
    }

    @Override
    public void startDradaVoAndShowPageInReaderView(String cciObjectsJsonUrl, final WeakReference<Activity> activity, String parentActivity, String pageId) {
        // PAGE mode with the page id and a null article id.
        startDradaVoWithDialog(cciObjectsJsonUrl, activity, parentActivity, CCIIssueViewManager.ViewMode.PAGE, null, pageId);
    }

    @Override
    public void startDradaVoAndShowIssueInReaderView(String cciObjectsJsonUrl, final WeakReference<Activity> activity, String parentActivity) {
        // Mode, article id and page id are all null, so the callback receives no target.
        startDradaVoWithDialog(cciObjectsJsonUrl, activity, parentActivity, null, null, null);
    }

    @Override
    public void startDradaVoAndShowIssueInReaderView(String cciObjectsJsonUrl, final WeakReference<Activity> activity, String parentActivity, CCIIssueViewManager.ViewMode viewMode) {
        // Passes the caller's mode through, with no article or page id.
        startDradaVoWithDialog(cciObjectsJsonUrl, activity, parentActivity, viewMode, null, null);
    }

    /**
     * The WeakReference is raw, so every use casts its referent to Context or Activity, and the
     * referent must be an Activity. The dialog setup and state flag match
     * startDradaVoAndOpenIssue. This method also gives the DradaVoErrorCallback this manager, the
     * issue id, the mode and the target ids.
     */
    public final void startDradaVoWithDialog(String cciObjectsJsonUrl, final WeakReference activity, String parentActivity, CCIIssueViewManager.ViewMode mode, String articleId, String pageId) {

        // Initialize progress dialogs
        ProgressDialog startDownloadProgessDialog = new ProgressDialog((Context) activity.get());
        startDownloadProgessDialog.setTitle(R.string.downloading_initial_title);
        startDownloadProgessDialog.setMessage(((Activity) activity.get()).getString(R.string.downloading_message));
        startDownloadProgessDialog.setCanceledOnTouchOutside(false);
        startDownloadProgessDialog.setCancelable(false);
        startDownloadProgessDialog.setIndeterminate(true);

        final DownloadCancelListener dialogCancelListener = new DownloadCancelListener();
        startDownloadProgessDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ((Activity) activity.get()).getResources().getString(R.string.downloading_cancel), dialogCancelListener);
        startDownloadProgessDialog.show();

        final AlertDialog startOpeningDialog = new AlertDialog.Builder((Context) activity.get())
                .setTitle(R.string.opening_title)
                .setMessage(R.string.opening_message)
                .setCancelable(false)
                .create();

        final MaterialAlertDialogBuilder downloadFailedDialogBuilder = new MaterialAlertDialogBuilder((Context) activity.get())
                .setTitle(R.string.download_failed_title)
                .setPositiveButton(R.string.download_failed_ok, new DismissClickListener(9));


        startDownloadProgessDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);

        final String issueId = InternalURLHandler.issueIdFromIssueUrl(InternalURLHandler.cciObjectJsonUrlFromHttpUrl(InternalURLHandler.httpUrlfromEPub(cciObjectsJsonUrl)));

        boolean showDownloadDialogs = (IssueManager.getInstance().getIssueDataState(issueId) == null ||
                (IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != DradaVoState.DOWNLOADING
                        && IssueManager.getInstance().getIssueDataState(issueId).getDownloadState() != DradaVoState.DOWNLOADED));

        ((IssueManager) IssueManager.getInstance()).startBackgroundDownload(cciObjectsJsonUrl, 0, Collections.EMPTY_MAP, new DradaVoErrorCallback(
                this,
                activity,
                issueId,
                showDownloadDialogs,
                dialogCancelListener,
                startDownloadProgessDialog,
                startOpeningDialog,
                cciObjectsJsonUrl,
                mode,
                parentActivity,
                pageId,
                articleId,
                downloadFailedDialogBuilder));
    }

    @Override
    public void closeReaderView(Context context) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process for the
        // same action get it; if none is registered, nothing happens.
        Intent intent = new Intent("com.stibodx.action.close_reader");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void openIssue(Issue issue, Activity activity, String parentActivity, boolean skipCoverPage) {

        // On a non-tablet screen with an enabled article index and at least one article, the issue
        // opens in an article view: NewArticleViewActivity_ for a non-digital issue,
        // ArticleViewActivity_ for a digital one. Anything else, such as any tablet or an enabled
        // but empty index, goes to PageViewActivity.
        if (!Device.tabletScreenMode(activity) && issue.enabledArticleIndex() && (issue.getArticles().size() != 0)) {
            if (!issue.isDigital()) {
                NewArticleViewActivity_.intent(activity).issueId(issue.getId()).parentActivity(parentActivity).start();
            } else {
                ArticleViewActivity_.intent(activity).issueId(issue.getId()).parentActivity(parentActivity).start();
            }
        } else {
            // start is used unless skipCoverPage is set, and open is used when it is.
            if (!skipCoverPage) {
                PageViewActivity.start(issue, activity, parentActivity);
            } else {
                PageViewActivity.open(issue, activity, parentActivity);
            }
        }
    }

    /**
     * Picks the activity by isDigital alone, without openIssue's screen, index and article-count
     * checks.
     */
    @Override
    public void openIssueInArticleViewMode(Issue issue, Activity activity, String parentActivity, boolean skipCover) {
        if (!issue.isDigital()) {
            NewArticleViewActivity_.intent(activity).issueId(issue.getId()).parentActivity(parentActivity).start();
        } else {
            ArticleViewActivity_.intent(activity).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    @Override
    public void openIssueInPageViewMode(Issue issue, Activity activity, String parentActivity, boolean skipCover) {
        // Same page branch as openIssue, reached without any article index or screen check.
        if (!skipCover) {
            PageViewActivity.start(issue, activity, parentActivity);
        } else {
            PageViewActivity.open(issue, activity, parentActivity);
        }
    }


    @Override
    public void showArticle(@NonNull String articleId, Issue issue, Activity activity, String parentActivity) throws ContentNotFoundException {
        // The lookup and the throw happen before anything changes, so an unknown id leaves the
        // issue's current article as it was.
        Article article = issue.getArticle(articleId);

        if (article == null) {
            throw new ContentNotFoundException("No article with ID found " + articleId);
        }

        // The intents below carry only the issue id and parent activity, so the chosen article
        // reaches them only through this call on the issue.
        issue.setCurrentArticle(article);

        if (!issue.isDigital()) {
            // NewArticlePageActivity_ is chosen only when the isSmart resource is true and the
            // article has a non-null id; otherwise NewArticleViewActivity_.
            if (activity.getResources().getBoolean(R.bool.isSmart) && article.getId() != null) {
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task,
                // closing the activities above it, instead of stacking a new copy.
                NewArticlePageActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
            } else {
                NewArticleViewActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
            }
        } else {
            ArticleViewActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    @Override
    public void showArticleInReader(String articleId, final Issue issue, final Activity activity, String parentActivity) throws ContentNotFoundException {
        // Same lookup, current-article update and isSmart branch as showArticle, except that the
        // fallback opens ReaderActivity in ARTICLE mode.
        Article article = issue.getArticle(articleId);

        if (article == null) {
            throw new ContentNotFoundException("No article with ID found " + articleId);
        }

        issue.setCurrentArticle(article);

        if (!issue.isDigital()) {
            if (activity.getResources().getBoolean(R.bool.isSmart) && article.getId() != null) {
                NewArticlePageActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
            } else {
                // An explicit intent without launch flags; the mode goes as the enum's name
                // string.
                Intent intent = new Intent();
                intent.setClass(activity, ReaderActivity.class);
                intent.setAction("com.valtalia.enews.reader.action.VIEW");
                intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.getId());
                intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
                intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, CCIIssueViewManager.ViewMode.ARTICLE.name());
                activity.startActivity(intent);
            }

        } else {
            ArticleViewActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    @Override
    public void showIssueInArticleViewMode(Issue issue, Activity activity, String parentActivity) {
        // A non-digital issue opens ReaderActivity in ARTICLE mode, and a digital issue opens
        // ArticleViewActivity_.
        if (!issue.isDigital()) {
            Intent intent = new Intent();
            intent.setClass(activity, ReaderActivity.class);
            intent.setAction("com.valtalia.enews.reader.action.VIEW");
            intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.getId());
            intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
            intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, CCIIssueViewManager.ViewMode.ARTICLE.name());
            activity.startActivity(intent);
        } else {
            ArticleViewActivity_.intent(activity).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    @Override
    public void showIssueInPageViewMode(Issue issue, Activity activity, String parentActivity) {
        // Always opens ReaderActivity in PAGE mode, whether the issue is digital or not.
        Intent intent = new Intent();
        intent.setAction("com.valtalia.enews.reader.action.VIEW");
        intent.setClass(activity, ReaderActivity.class);
        intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.getId());
        intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
        intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, CCIIssueViewManager.ViewMode.PAGE.name());
        activity.startActivity(intent);
    }

    @Override
    public void showIssueInReaderView(Issue issue, Activity activity, String parentActivity) {
        Intent intent = new Intent();
        intent.setAction("com.valtalia.enews.reader.action.VIEW");
        intent.setClass(activity, ReaderActivity.class);
        intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.getId());
        intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, parentActivity);
        // The mode follows only the article index, ARTICLE when it is enabled and PAGE otherwise;
        // unlike openIssue, screen mode and article count play no part.
        if (issue.enabledArticleIndex()) {
            intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, CCIIssueViewManager.ViewMode.ARTICLE.name());
        } else {
            intent.putExtra(ReaderActivity.READER_VIEW_MODE_EXTRA, CCIIssueViewManager.ViewMode.PAGE.name());
        }
        activity.startActivity(intent);
    }
}
