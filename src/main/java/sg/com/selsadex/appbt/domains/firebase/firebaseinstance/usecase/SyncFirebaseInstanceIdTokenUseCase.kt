package sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase

import io.reactivex.SingleObserver
import org.koin.core.component.KoinComponent
import sg.com.selsadex.network.model.push.PushResponse

/**
 * Extends KoinComponent so implementations can resolve dependencies through Koin.
 */
interface SyncFirebaseInstanceIdTokenUseCase : KoinComponent {

    /**
     * To check if the firebase token needs to be synced,
     * then subscribe to the sync api
     * return a response from the sync api
     * to let the caller know whether the firebase token got synced
     */
    fun syncTokenAdd(observer: SingleObserver<PushResponse>)


    /**
     * Sync a firebase token and save it once synced
     */
    fun syncTokenUpdate(token: String)
}
