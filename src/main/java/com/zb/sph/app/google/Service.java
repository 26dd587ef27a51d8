/*
 * Gson model of one element of the services list in Data, holding that service's visitor id,
 * message, premium token, result code, service code and status.
 */
package com.zb.sph.app.google;

import com.google.gson.annotations.SerializedName;

public final class Service {
    @SerializedName("aoVisitorId")
    private String aoVisitorId;

    @SerializedName("message")
    private String message;

    /**
     * Read from the key premium_token, the same key that ZBNotificationExtenderService reads from
     * push data.
     */
    @SerializedName("premium_token")
    private String premiumToken;

    /**
     * resultCode arrives as a String while status is a boxed Integer, so each must be compared
     * according to its own type.
     */
    @SerializedName("resultCode")
    private String resultCode;

    /**
     * The key is all lowercase servicecode, matching the push payload, whereas GoogleLogin sends
     * serviceCode.
     */
    @SerializedName("servicecode")
    private String servicecode;

    /**
     * status is null when absent, so unboxing it to an int without a null check throws a
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public final void setAoVisitorId(String aoVisitorId) {
        this.aoVisitorId = aoVisitorId;
    }

    public final String getAoVisitorId() {
        return this.aoVisitorId;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setPremiumToken(String premiumToken) {
        this.premiumToken = premiumToken;
    }

    public final String getPremiumToken() {
        return this.premiumToken;
    }

    public final void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public final String getResultCode() {
        return this.resultCode;
    }

    public final void setServicecode(String servicecode) {
        this.servicecode = servicecode;
    }

    public final String getServicecode() {
        return this.servicecode;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final Integer getStatus() {
        return this.status;
    }
}
