/*
 * Gson model of the Google login response envelope: a numeric code, a message and a Data payload.
 * AuthMapper fills it from either a success body or an error body.
 */
package com.zb.sph.app.google;

import com.google.gson.annotations.SerializedName;

public final class Result {
    /**
     * The code is boxed, so an absent value stays null instead of reading as 0; unboxing it
     * without a check throws.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private String message;

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final Data getData() {
        return this.data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
