/*
 * Turns a Retrofit response into a value of one type whatever the outcome. A 200 returns the
 * parsed body. Any other status parses the error body JSON into the same class with Gson, so
 * callers read the returned fields to tell failure apart.
 */
package com.zb.sph.app.google;

import com.google.gson.Gson;

import retrofit2.Response;

public final class AuthMapper {

    public final <T> T map(final Response<T> response, Class<T> clazz) {
        if (response.code() == 200) {
            T data = response.body();
            if (data != null) {
                return data;
            } else {
                throw sneakyThrow(new Throwable("Response body is empty"));
            }
        } else {
            try {
                Gson gson = new Gson();
                // With no error body, Gson is handed null and returns null, so a non-200 status
                // can yield a null result.
                T errorResponse = gson.fromJson(response.errorBody() != null ? response.errorBody().string() : null, clazz);
                return errorResponse;
            } catch (Exception ex) {
                if (response.errorBody() != null) {
                    response.errorBody().close();
                }
                // The error body is closed here, and a new Throwable is thrown that carries only
                // the original message.
                throw sneakyThrow(new Throwable(ex.getMessage()));
            }
        }
    }

    // Rethrows a checked Throwable without declaring it on the caller
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
