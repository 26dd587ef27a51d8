package com.selsadex.foundationkitandroid.network;

import com.google.gson.annotations.SerializedName;

/** The answer of the app API's upload services: a result code ("OK" on success) and a message. */
public class JsonPostResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
