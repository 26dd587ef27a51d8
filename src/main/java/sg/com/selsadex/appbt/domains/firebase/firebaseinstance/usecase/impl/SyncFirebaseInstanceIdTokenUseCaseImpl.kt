/*
 * Sends a Firebase messaging token to the push sync API, but only when the push data manager says
 * the token needs syncing. syncTokenAdd fetches the token asynchronously and passes the API result
 * to the caller's observer. syncTokenUpdate takes the token as an argument and saves the synced
 * token itself. Both run the request on the IO scheduler and deliver the result on the main
 * thread.
 */
package sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.impl

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.domains.push.data.PushDataRepo
import sg.com.selsadex.network.model.push.PushResponse

class SyncFirebaseInstanceIdTokenUseCaseImpl(private val pushDataManager: PushDataManager,
                                             private val pushDataRepo: PushDataRepo) :
    SyncFirebaseInstanceIdTokenUseCase {

    override fun syncTokenAdd(observer: SingleObserver<PushResponse>) {

        val token = pushDataManager.getTokenFromFirebaseMessaging()
        // If no token task exists or no sync is needed, the observer is never subscribed and gets
        // no callback.
        token?.addOnSuccessListener {
            val mToken = it as String
            if (pushDataManager.shouldSyncToken(mToken)) {
                pushDataRepo.syncTokenAdd(pushDataManager.deviceID, mToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
            }
        }

    }

    override fun syncTokenUpdate(token: String) {

        if (pushDataManager.shouldSyncToken(token)) {
            pushDataRepo.syncTokenAdd(pushDataManager.deviceID, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // Saves the token echoed in the response, not the argument.
                               pushDataManager.saveSyncedToken(it.token)
                           },
                           {

                           })
        }

    }

}
