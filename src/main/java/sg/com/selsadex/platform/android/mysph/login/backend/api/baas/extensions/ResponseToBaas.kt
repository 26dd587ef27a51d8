/*
 * Converts Retrofit responses into BAAS response objects by one shared rule. A successful status
 * returns the parsed body; a successful status with no body wraps an EmptyResponseException in a
 * Result, and getOrThrow then throws it. A failed status passes the whole response and the target
 * class to a new ResponseMapper, and its result is returned as a normal value of the same type.
 * The generic function and the four typed ones follow the same steps.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions

import retrofit2.Response
import sg.com.selsadex.platform.android.mysph.login.backend.api.ResponseMapper
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.exceptions.EmptyResponseException

/**
 * T must be reified because the error branch needs T::class.java at runtime to tell ResponseMapper
 * which class to build.
 */
inline fun <reified T> Response<T>.toBaasResponse(): T {
    return if (isSuccessful) {
        // body() can be null even for a 2xx status, for example with an empty payload, so null
        // becomes a failure rather than a null return.
        body()?.let {
            Result.success(it)
        } ?: Result.failure(EmptyResponseException())
    } else {
        // Error statuses are not thrown here: callers get a typed object and must inspect its
        // fields to spot the failure. Only exceptions raised inside map itself propagate.
        Result.success(ResponseMapper().map(this, T::class.java))
    }.getOrThrow()
}

fun Response<BaasCheckDeviceResponse>.toBaasCheckDeviceResponse(): BaasCheckDeviceResponse {
    return if (isSuccessful) {
        body()?.let {
            Result.success(it)
        } ?: Result.failure(EmptyResponseException())
    } else {
        Result.success(ResponseMapper().map(this, BaasCheckDeviceResponse::class.java))
    }.getOrThrow()
}

fun Response<BaasLoginResponse>.toBaasLoginResponse(): BaasLoginResponse {
    return if (isSuccessful) {
        body()?.let {
            Result.success(it)
        } ?: Result.failure(EmptyResponseException())
    } else {
        Result.success(ResponseMapper().map(this, BaasLoginResponse::class.java))
    }.getOrThrow()
}

fun Response<BaasLogoutResponse>.toBaasLogoutResponse(): BaasLogoutResponse {
    return if (isSuccessful) {
        body()?.let {
            Result.success(it)
        } ?: Result.failure(EmptyResponseException())
    } else {
        Result.success(ResponseMapper().map(this, BaasLogoutResponse::class.java))
    }.getOrThrow()
}

fun Response<BaasValidateTokenResponse>.toBaasValidateTokenResponse(): BaasValidateTokenResponse {
    return if (isSuccessful) {
        body()?.let {
            Result.success(it)
        } ?: Result.failure(EmptyResponseException())
    } else {
        Result.success(ResponseMapper().map(this, BaasValidateTokenResponse::class.java))
    }.getOrThrow()
}
