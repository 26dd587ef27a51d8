/*
 * Serves multimedia sections by reading both the local and the remote publication API and mapping
 * each section list to SectionItem lists. It builds on the general section repository it extends.
 */
package sg.com.selsadex.app.data.db.repo.section

import sg.com.selsadex.app.domains.toListOfSectionData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.network.publications.PublicationsApiInterface

class MediaPlayListingSectionsRepoImpl(
    localPublicationApi: PublicationsApiInterface,
    remotePublicationApi: PublicationsApiInterface
) :
    MediaPlayListingSectionsRepo, SectionRepoImpl(localPublicationApi, remotePublicationApi) {
    /**
     * The parent keeps its constructor APIs private, so this class holds its own references to
     * them.
     */
    private val mediaRemotePublicationApi: PublicationsApiInterface = remotePublicationApi
    private val mediaLocalPublicationApi: PublicationsApiInterface = localPublicationApi
    /**
     * Emits two lists, local first and then remote. The fetching runs on the io scheduler and
     * delivery happens on the main thread.
     */
    override fun getMediaPlaySections(): Observable<ArrayList<SectionItem>> {
        val localResult = mediaLocalPublicationApi.getMultimediaSections()
        // If the remote call fails, the local sections are fetched again, so subscribers then get
        // the local list twice.
        val remoteResult = mediaRemotePublicationApi.getMultimediaSections()
            .onErrorResumeNext {
                mediaLocalPublicationApi.getMultimediaSections()
            }
        // Local sections are emitted first, followed by the remote ones
        return Single.concat(localResult, remoteResult)
            .map { it.listSection.toListOfSectionData() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
