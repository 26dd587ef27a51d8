/*
 * Deletes downloaded e-paper zips for every pairing of a date in the result body with a
 * publication in ProductConfig.ePaperPubList, so 2 dates and 3 publications give 6 delete calls.
 */
package sg.com.selsadex.app.remoteprocess.purger.purger.usecase.epaper

import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.model.PurgerResult
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.models.ZipDownload

class EPaperPurgerUsecaseImpl : RemoteProcessUsecase,
    KoinComponent {
    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val zipDownloader: ZipDownloader by inject()

    override fun doWork(purgerResult: PurgerResult) {
        // Each delete runs on the IO scheduler, so doWork returns without waiting. A failure
        // becomes an empty ZipDownload, so one failing pair neither throws here nor stops the
        // others.
        purgerResult.body.data.forEach { date ->
            ProductConfig.ePaperPubList.forEach { publication ->
                zipDownloader.delete(
                    publication,
                    date
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .onErrorReturnItem(ZipDownload())
                    .subscribe(
                        {
                        },
                        {
                        }
                    )
            }
        }
    }


}
