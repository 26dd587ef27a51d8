package com.selsadex.zb.pdf;

import android.content.Context;

import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts the download of all PDFs for one paper date. A progress entry is registered per paper so
 * that a repeated start reuses it.
 */
public class AutoDownloadLogic implements FeedParseCompletedCallback {

    private Context context;

    private String paperDate;

    // just to hold the reference until the callback
    DailyFeedParser dailyFeedParser;

    // just to hold the reference until the download completed callback
    private AutoDownloadProgress autoDownloadProgress;

    /**
     * True only when the free trial is on, there is no login timestamp (<= 0), and the email is
     * null or empty.
     */
    public static boolean okToShowRegisterPopup() {
        boolean doShow = false;

        if (AppUpdateSingleton.instance.isFreeTrailOn() == true) {
            if (UserPreferenceSingleton.instance.getLogintimestamp() <= 0) {
                if ((UserPreferenceSingleton.instance.getEmail() == null)
                        || (UserPreferenceSingleton.instance.getEmail().equals(""))) {
                    doShow = true;
                }
            }
        }

        return doShow;
    }

    /**
     * Blocks only when the paywall is on and the user has no login timestamp. Otherwise it is
     * always true.
     */
    public boolean okToAutoDownload() {
        boolean isOkToDownload = true;
        if (AppUpdateSingleton.instance.isPayWallOn()) {
            if ((UserPreferenceSingleton.instance.getLogintimestamp() <= 0)) {
                isOkToDownload = false;
            }
        }
        return isOkToDownload;
    }

    public void startAutoDownloadForPaper(Context ctx, String paper) {

        // Check first if any auto downloads are currently in progress. If not,
        // start a new one.
        autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(paper);
        // If an entry for this paper exists, nothing starts and the field refers to that existing
        // entry.
        if (autoDownloadProgress == null) {

            paperDate = paper;
            context = ctx;

            // start a new autodownload. triggerAutoDownload called once feed has been parsed
            autoDownloadProgress = new AutoDownloadProgress(null, paper);
            // Registered before parsing finishes, so a second start during parsing finds it. The
            // downloads begin in feedParseCompletedUpdateUI.
            AutoDownloadProgressMultiplePapers.instance.addAutoDownload(autoDownloadProgress);
            dailyFeedParser = new DailyFeedParser(ctx, this);
            dailyFeedParser.generate(paper);
        }
    }

    /**
     * Same as above, but uses an already parsed feed. Returns the existing or the new progress.
     */
    public AutoDownloadProgress startAutoDownloadForPaper(Context ctx, String paper, DailyFeedParser dfp) {

        // Check first if any auto downloads are currently in progress. If not,
        // start a new one.
        autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(paper);
        if (autoDownloadProgress != null) {
            return autoDownloadProgress;
        } else {

            paperDate = paper;
            context = ctx;

            // start a new autodownload using the already parsed feed
            autoDownloadProgress = new AutoDownloadProgress(null, paper);
            AutoDownloadProgressMultiplePapers.instance.addAutoDownload(autoDownloadProgress);
            dailyFeedParser = dfp;
            triggerAutoDownload();
            return autoDownloadProgress;

        }
    }

    private void triggerAutoDownload() {
        // Feed has been successfully parsed. Trigger the auto downloads here
        PaperManager paperManager = new PaperManager(context);
        DownloadFile dl1, dl2;
        BackgroundDownloadQueue autoBackgroundDownloadQueue = new BackgroundDownloadQueue(paperDate);
        autoBackgroundDownloadQueue.setDelegate(autoDownloadProgress);
        if (autoDownloadProgress != null) {
            autoDownloadProgress.setBackgroundDownloadQueue(autoBackgroundDownloadQueue);
        }
        ArrayList<FeedSection> sections = dailyFeedParser.getSections();

        // Total across all sections, e.g. sections with 8, 4 and 4 PDFs give 16.
        int totalPapersAutoDownload = 0;
        for (FeedSection section : sections) {
            totalPapersAutoDownload += section.getPdfs().size();
        }

        ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested = totalPapersAutoDownload;

        // Counts every PDF up front, including files already on disk, which are reported as
        // completed in the loop below.
        for (int n = 0; n < totalPapersAutoDownload; n++) {
            autoDownloadProgress.addFileCount();
        }

        int pageCount = 0;
        for (FeedSection section : sections) {
            // Pages are numbered continuously, e.g. with 8 then 4 PDFs the second section starts
            // at 8.
            section.setStartingPageIndex(pageCount);
            String categoryName = section.getCategory();
            paperManager.createCategoryFolder(paperDate, categoryName);
            paperManager.createPdfsFolder(paperDate, categoryName);
            String baseUrl = section.getUrl();
            String pathPdfs = paperManager.getPdfsFolder(paperDate, categoryName);
            String pathThumbs = paperManager.getPdfThumbsFolder(paperDate, categoryName);
            ArrayList<String> thumbs = section.getPdfThumbs();
            ArrayList<String> pdfs = section.getPdfs();
            for (int i = 0; i < pdfs.size(); i++) {

                // thumbs must have at least as many entries as pdfs. They are paired by index.
                String t = thumbs.get(i);
                String p = pdfs.get(i);
                String categoryNameChinese = section.getCategoryChineseName();

                // pdf
                dl2 = new DownloadFile(baseUrl + p, pathPdfs, p, null, paperDate);
                dl2.setSectionChineseName(categoryNameChinese);
                // thumb
                dl1 = new DownloadFile(baseUrl + t, pathThumbs, t, null, paperDate);
                dl2.setFileType(DownloadFile.FILE_TYPE.PDF);

                File f = new File(dl2.getPathOnSdCard());
                // A PDF already on disk is not downloaded again. Thumbnails are not queued here.
                if (f.exists() == false) {
                    autoBackgroundDownloadQueue.addToNormalQueue(dl2, context);
                } else {
                    // need to emulate a downloadSuccess to sync up the
                    // progress
                    autoDownloadProgress.downloadSuccess(dl2, paperDate);
                }

                NewsPaperPage page = new NewsPaperPage(dl1, null, dl2, pageCount);
                pageCount++;
            }
        }
        // Wakes the shared download thread once, after every file has been queued.
        autoBackgroundDownloadQueue.triggerNormalThread(context);
    }

    @Override
    public void feedParseCompletedUpdateUI() {
        triggerAutoDownload();
    }

    @Override
    public void errorParsingFeed(String msg) {
        // Nothing will download, so the entry is dropped and a later start for this paper can run.
        AutoDownloadProgressMultiplePapers.instance.removeAutoDownloadCompleted(autoDownloadProgress);
        ShowToastWithoutCrash s = new ShowToastWithoutCrash();
        s.showToast(msg, context);
    }
}
