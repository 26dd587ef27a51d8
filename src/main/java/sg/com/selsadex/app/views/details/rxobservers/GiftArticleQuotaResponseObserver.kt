/*
 * Turns a gift quota check into updates of a quota StateFlow and a gift state SingleLiveEvent. A
 * normal response stores its data and posts Success. On failure, an HTTP error body is parsed as
 * the same response type so its quota data and error code can be used. The code and message are
 * reduced to an error type, and NON_SUBSCRIBER is reported as GiftNoAccessException. Every error
 * path posts exactly one Error state and drops the Disposable.
 */
package sg.com.selsadex.app.views.details.rxobservers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import sg.com.selsadex.app.base.error.GiftNoAccessException
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import timber.log.Timber

class GiftArticleQuotaResponseObserver(
    private val giftArticleQuotaData: MutableStateFlow<GiftArticleQuotaData?>,
    private val giftArticleState: SingleLiveEvent<GiftArticleUseCase.GiftArticleState>
) : Observer<GiftArticleQuotaResponse> {

    private var disposable: Disposable? = null

    override fun onNext(response: GiftArticleQuotaResponse) {
        Timber.d(">>> gift article check quota response ${response}")
        // A response with null data updates neither the quota nor the state.
        response.data?.let {
            giftArticleQuotaData.value = it
            giftArticleState.postValue(GiftArticleUseCase.GiftArticleState.Success)
        }
    }

    override fun onComplete() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * HttpException
     * code
     * 401 NON_REGISTER_USER
     * 403 NON_SUBSCRIBER or QUOTA_LIMIT, by errorMsg
     */
    override fun onError(throwable: Throwable) {
        Timber.d(">>> gift article check quota onError ${throwable}")
        if (throwable is HttpException) {
            Timber.d(">>> gift article check quota throwable response ${throwable.response()}")
            // Only HTTP errors that carry an error body reach the parsing below.
            throwable.response()?.errorBody()?.string()?.let {
                val errorResponse = try {
                    // A malformed body yields null through the catch and falls through to the
                    // generic error post.
                    Gson().fromJson(it, GiftArticleQuotaResponse::class.java)
                } catch (e: JsonParseException) {
                    Timber.d(">>> gift article check quota error body not parsable ${e}")
                    null
                }
                errorResponse?.let { errorData ->
                    errorData.data?.let { errorData ->
                        giftArticleQuotaData.value = errorData
                    }
                    // The code read from the parsed body drives the mapping. For example, 403 with
                    // errorMsg equal to QUOTA_LIMIT's becomes QUOTA_LIMIT, 403 with an unknown
                    // message becomes GENERIC_ERROR, and 500 becomes GENERIC_ERROR.
                    val errorType = when (errorData.code) {
                        401 -> GiftArticleUseCase.GiftArticleErrorType.NON_REGISTER_USER
                        403 -> {
                            when (errorData.data?.errorMsg) {
                                GiftArticleUseCase.GiftArticleErrorType.NON_SUBSCRIBER.errorMsg -> {
                                    GiftArticleUseCase.GiftArticleErrorType.NON_SUBSCRIBER
                                }
                                GiftArticleUseCase.GiftArticleErrorType.QUOTA_LIMIT.errorMsg -> {
                                    GiftArticleUseCase.GiftArticleErrorType.QUOTA_LIMIT
                                }
                                else -> {
                                    GiftArticleUseCase.GiftArticleErrorType.GENERIC_ERROR
                                }
                            }
                        }
                        else -> GiftArticleUseCase.GiftArticleErrorType.GENERIC_ERROR
                    }
                    Timber.d(">>> gift article check quota errorType ${errorType}")
                    // Only NON_SUBSCRIBER replaces the throwable; NON_REGISTER_USER, QUOTA_LIMIT
                    // and GENERIC_ERROR post the original HttpException, so beyond this check the
                    // computed type is only logged.
                    if (errorType == GiftArticleUseCase.GiftArticleErrorType.NON_SUBSCRIBER) {
                        giftArticleState.postValue(GiftArticleUseCase.GiftArticleState.Error(GiftNoAccessException()))
                    } else {
                        giftArticleState.postValue(GiftArticleUseCase.GiftArticleState.Error(throwable))
                    }
                    disposable?.dispose()
                    disposable = null
                    // Returning skips the fallback post below, so only one Error state is posted.
                    return
                }
            }
        }
        // Reached for non-HTTP errors, a missing body, or a body that cannot be parsed or parses to null.
        giftArticleState.postValue(GiftArticleUseCase.GiftArticleState.Error(throwable))
        disposable?.dispose()
        disposable = null
    }

    /**
     * Kept so that onComplete and onError can dispose the subscription.
     */
    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }
}
