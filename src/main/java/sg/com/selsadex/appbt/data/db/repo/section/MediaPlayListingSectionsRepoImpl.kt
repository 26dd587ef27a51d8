/*
 * Loads multimedia sections with the same local-then-remote pattern as SectionRepoImpl, while also
 * inheriting its plain section methods.
 */
package sg.com.selsadex.appbt.data.db.repo.section

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.toListOfSectionData
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.SectionResponse

class MediaPlayListingSectionsRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface
) : SectionRepoImpl(localPublicationApi, remotePublicationApi), MediaPlayListingSectionsRepo {

    override fun getMediaPlaySections(): Observable<ArrayList<SectionItem>> {
        val getMediaPlaySectionsFromLocal = localPublicationApi.getMultimediaSections()
        val getMediaPlaySectionsFromRemote = remotePublicationApi.getMultimediaSections()

        // Concat emits twice: the local list first, then the remote list, or the local list again
        // if remote fails. A local error ends the stream before remote is tried.
        return Single.concat(
            getMediaPlaySectionsFromLocal,
            getMediaPlaySectionsFromRemote.onErrorResumeNext { localPublicationApi.getMultimediaSections() })
            .map { t: SectionResponse ->
                t.listSection.toListOfSectionData()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
