/*
 * Deletes downloaded zips for every configured e-paper publication on each date in the result, and
 * starts all deletes asynchronously on the IO scheduler without waiting for them.
 */
package sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase.epaper

import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.model.PurgerResult
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.models.ZipDownload

class EPaperPurgerUsecaseImpl : RemoteProcessUsecase, KoinComponent {

	private val zipDownloader: ZipDownloader by inject()

	override fun doWork(purgerResult: PurgerResult) {
		// The number of deletes is dates times publications: two dates and three publications
		// start six separate subscriptions, and doWork returns before any of them finish.
		purgerResult.body.data.forEach { date ->
			ProductConfig.ePaperPubList.forEach {
				// Results and errors are ignored; a failed delete falls back to an empty ZipDownload
				zipDownloader.delete(it, date)
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.onErrorReturnItem(ZipDownload())
					.subscribe({
					}, {
					})
			}
		}
	}
}
