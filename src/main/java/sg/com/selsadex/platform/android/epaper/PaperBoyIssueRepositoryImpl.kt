/*
 * Lists downloaded e-paper issues and reports their download state by combining the
 * downloaded-issue repository with the issue manager. Each stored issue is looked up by id in the
 * issue manager to get its publication name and live download state, and the result becomes a
 * PaperBoyIssueItem or a PaperBoyDownloadState. The status checks and suspendAllDownloads all
 * start from getDownloadedIssues, so the name normalisation there decides which issues they match.
 * The class can also delete issues, suspend downloads, and open an issue in CustomReaderActivity
 * after setting its current page. Caught failures are logged and become an empty list, None or an
 * early return.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.Context
import android.content.Intent
import com.valtalia.administration.repo.DownloadedIssueRepository
import com.valtalia.administration.repo.DownloadedIssueRepositoryImpl
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.reader.ReaderActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.parseToDate
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError
import timber.log.Timber

/**
 * Both collaborators default to concrete instances: a DownloadedIssueRepositoryImpl built from the
 * given context, and the shared IssueManager instance.
 */
class PaperBoyIssueRepositoryImpl(
    val context: Context,
    private val downloadedIssueRepository: DownloadedIssueRepository = DownloadedIssueRepositoryImpl(context),
    private val issueManager: CCIIssueManager = IssueManager.getInstance(),
): PaperBoyIssueRepository {

    /**
     * Runs on the IO dispatcher and drops issues with a null or empty id. Each remaining issue's
     * manager publication name is lowercased, and the three known lowercase forms are swapped for
     * the enum's publicationName. For example, "HerWorld" becomes "herworld" and then
     * HER_WORLD.publicationName, while an unknown name stays lowercase. An exception on any issue
     * makes the whole result an empty list.
     */
    override suspend fun getDownloadedIssues(): List<PaperBoyIssueItem> = withContext(Dispatchers.IO) {
        try {
            downloadedIssueRepository.getDownloadedIssue()
                .filter { it.issueId.isNullOrEmpty().not() }
                .map {
                    val publication = issueManager.get(it.issueId)
                    val cleanPublication = publication.publicationName.lowercase().let { pubName ->
                        when (pubName) {
                            "harpersbazaar" -> Publication.HARPERS_BAZAAR.publicationName
                            "herworld" -> Publication.HER_WORLD.publicationName
                            "nuyou" -> Publication.NUYOU.publicationName
                            else -> pubName
                        }
                    }
                    PaperBoyIssueItem(cleanPublication, it.issueId, it.title, it.date, it.size)
                }
        } catch (e: Exception) {
            Timber.e(e, "PaperBoyIssueRepositoryImpl getDownloadedIssues")
            emptyList()
        }
    }

    /**
     * Turns the requested publications into a set of lowercase manager-side names, keeps only
     * issues whose manager name is in that set, and then normalises them as the unfiltered
     * overload does. For example, listOf(NUYOU) gives {"nuyou"}, so an issue named "NuYou" passes
     * and is reported under NUYOU.publicationName.
     */
    override suspend fun getDownloadedIssues(publications: List<Publication>): List<PaperBoyIssueItem> = withContext(Dispatchers.IO) {
        try {
            val publicationNames = publications.map {
                when (it) {
                    Publication.HARPERS_BAZAAR -> "harpersbazaar"
                    Publication.HER_WORLD -> "herworld"
                    Publication.NUYOU -> "nuyou"
                    else -> it.publicationName
                }.lowercase()
            }.toSet()

            // The sequence filters and maps each issue before moving to the next. The terminal
            // toList runs inside the try, so lookup errors are caught here. Each kept issue is
            // looked up in the issue manager twice, once to filter and once to map.
            downloadedIssueRepository.getDownloadedIssue()
                .asSequence()
                .filter { it.issueId.isNullOrEmpty().not() }
                .filter {
                    issueManager.get(it.issueId).publicationName.lowercase() in publicationNames
                }
                .map {
                    val publication = issueManager.get(it.issueId)
                    val cleanPublication = publication.publicationName.lowercase().let { pubName ->
                        when (pubName) {
                            "harpersbazaar" -> Publication.HARPERS_BAZAAR.publicationName
                            "herworld" -> Publication.HER_WORLD.publicationName
                            "nuyou" -> Publication.NUYOU.publicationName
                            else -> publication.publicationName.lowercase()
                        }
                    }
                    PaperBoyIssueItem(cleanPublication, it.issueId, it.title, it.date, it.size)
                }
                .toList()
        } catch (oom: OutOfMemoryError) {
            Timber.e(oom, "PaperBoyIssueRepositoryImpl OOM while getting downloaded issues")
            System.gc()
            emptyList()
        } catch (e: Exception) {
            Timber.e(e, "PaperBoyIssueRepositoryImpl getDownloadedIssues")
            emptyList()
        }
    }

    override suspend fun checkAllIssuesDownloadStatus(
        dates: List<Date>,
        publication: Publication
    ): Map<Date, PaperBoyDownloadState> {
        // Loads the publication's issues once, so each date is matched against the same list
        // instead of querying again. The dispatcher switch happens inside getDownloadedIssues.
        val downloadedIssues = getDownloadedIssues(listOf(publication))
        return dates.associateWith { date ->
            try {
                // The issue's date string is parsed with the YearMonthDay pattern and must equal
                // the requested Date exactly. The publication name is compared ignoring case. Only
                // the first match counts.
                val issue = downloadedIssues
                    .firstOrNull { it.date?.run { parseToDate(FormatPattern.YearMonthDay) } == date && it.publicationName.equals(publication.publicationName, ignoreCase = true) }
                when {
                    issue != null && issue.issueId != null -> {
                        // This when is the branch's value and has no else, so it compiles only
                        // while its four cases cover every DradaVoState. SUSPENDED is reported as
                        // None, the same as having no issue.
                        when (issueManager.get(issue.issueId).dataState.downloadState) {
                            DradaVoState.DOWNLOADED -> {
                                PaperBoyDownloadState.Downloaded(issue.issueId)
                            }

                            DradaVoState.DOWNLOADING -> {
                                PaperBoyDownloadState.Started(issue.issueId)
                            }

                            DradaVoState.FAILED -> {
                                PaperBoyDownloadState.Failed(PaperBoyError(issueId = issue.issueId))
                            }

                            DradaVoState.SUSPENDED -> {
                                PaperBoyDownloadState.None
                            }
                        }
                    }

                    else -> PaperBoyDownloadState.None
                }
            } catch (e: NullPointerException) {
                Timber.e(
                    e,
                    "PaperBoyIssueRepositoryImpl checkAllIssuesDownloadStatus publication - ${publication.publicationName} date - $date"
                )
                // Only NullPointerException is turned into None for that date. Any other exception
                // escapes associateWith and fails the whole call.
                PaperBoyDownloadState.None
            }
        }
    }

    /**
     * Same state mapping as the batch check but for one date. It searches all downloaded issues
     * rather than one publication's, and an issue without an id yields None.
     */
    override suspend fun checkDownloadStatus(date: Date, pub: Publication): PaperBoyDownloadState =
        getDownloadedIssues()
            .firstOrNull { it.date?.run { parseToDate(FormatPattern.YearMonthDay) } == date && it.publicationName.equals(pub.publicationName, ignoreCase = true) }
            ?.let {
                try {
                    it.issueId?.let { issueId ->
                        when (issueManager.get(issueId).dataState.downloadState) {
                            DradaVoState.DOWNLOADED -> {
                                PaperBoyDownloadState.Downloaded(issueId)
                            }

                            DradaVoState.DOWNLOADING -> {
                                PaperBoyDownloadState.Started(issueId)
                            }

                            DradaVoState.SUSPENDED -> {
                                PaperBoyDownloadState.None
                            }

                            DradaVoState.FAILED -> {
                                PaperBoyDownloadState.Failed(PaperBoyError(issueId = issueId))
                            }

                        }
                    } ?: PaperBoyDownloadState.None
                } catch (e: NullPointerException) {
                    Timber.e(
                        e,
                        "PaperBoyIssueRepositoryImpl checkDownloadStatus publication - ${pub.publicationName} date - $date"
                    )
                    PaperBoyDownloadState.None
                }
            } ?: PaperBoyDownloadState.None

    /**
     * Runs the delete on the IO dispatcher. Only NullPointerException is logged; other failures
     * reach the caller.
     */
    override suspend fun deleteIssue(issueId: String) = withContext(Dispatchers.IO) {
        try {
            downloadedIssueRepository.deleteIssue(issueId)
        } catch (e: NullPointerException) {
            Timber.e(
                e,
                "PaperBoyIssueRepositoryImpl deleteIssue issueId - $issueId"
            )
        }
    }

    override fun openDownloadedIssue(context: Context, issueId: String, pageId: String) {
        // If the issue cannot be resolved, nothing is launched.
        val issue = try {
            issueManager.get(issueId)
        } catch (e: NullPointerException) {
            Timber.e(
                e,
                "PaperBoyIssueRepositoryImpl openDownloadedIssue" +
                        "pageId - $pageId issueId - $issueId"
            )
            return
        }

        // An empty pageId leaves the issue's current page as it is. A pageId that is not found
        // resets it to page 0.
        if (pageId.isNotEmpty()) {
            try {
                val index = issue.pages.indexOfFirst { it.id == pageId }
                if (index != -1) {
                    issue.setCurrentPage(index)
                } else {
                    issue.setCurrentPage(0)
                }
            } catch (e: Exception) {
                // Any exception while searching the pages falls back to page 0. If even that
                // throws NullPointerException, the reader is not opened.
                try {
                    Timber.e(e, "PaperBoyIssueRepositoryImpl openDownloadedIssue cannot get" +
                            "page with pageId - $pageId issueId - $issueId")
                    issue.setCurrentPage(0)
                } catch (e: NullPointerException) {
                    Timber.e(
                        e,
                        "PaperBoyIssueRepositoryImpl openDownloadedIssue" +
                                "pageId - $pageId issueId - $issueId"
                    )
                    return
                }
            }
        }
        try {
            // The reader receives the issue id, the calling component's class name as its parent,
            // and the publication name under the app's own extra key.
            val intent = Intent(context, CustomReaderActivity::class.java)
            intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issueId)
            intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, context.javaClass.name)
            intent.putExtra("sg.com.selsadex.epaper.EXTRA_PUBLICATION", issue.publicationName)
            context.startActivity(intent)
        } catch (e: NullPointerException) {
            Timber.e(
                e,
                "PaperBoyIssueRepositoryImpl openDownloadedIssue" +
                        "pageId - $pageId issueId - $issueId"
            )
        }
    }

    override suspend fun suspendAllDownloads() {
        try {
            // Suspends every listed issue whose live state is DOWNLOADING. An exception on one
            // issue ends the loop, so later issues are not checked.
            var list = getDownloadedIssues()

            list.forEach {
                val issue = issueManager.get(it.issueId)
                if (issue.dataState.downloadState == DradaVoState.DOWNLOADING) {
                    // A null id would be passed on as an empty string rather than skipped.
                    val issueId = it.issueId ?: ""
                    suspendDownloading(issueId)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "PaperBoyIssueRepositoryImpl suspendAllDownloads ${e.cause} ${e.message}")
        }
    }

    /**
     * Passes straight through to the issue manager. Only NullPointerException is caught and
     * logged.
     */
    override fun suspendDownloading(issueId: String) {
        try {
            issueManager.suspendDownloading(issueId)
        } catch (e: NullPointerException) {
            Timber.e(e,"PaperBoyIssueRepositoryImpl suspendDownloading")
        }
    }
}
