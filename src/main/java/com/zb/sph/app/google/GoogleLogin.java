/*
 * Request body that Gson serializes for ApiEndPoint.googleLoginApi, with each field under the JSON
 * key named on it. The setters return void, so a request is built by calling each setter on a new
 * instance before it is passed to the endpoint.
 */
package com.zb.sph.app.google;

import com.google.gson.annotations.SerializedName;

public final class GoogleLogin {
    /**
     * The SerializedName keys fix the wire names: renaming a Java field leaves the JSON unchanged,
     * while editing a key changes what the server receives.
     */
    @SerializedName("appName")
    private String appName;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceCode")
    private String deviceCode;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceName")
    private String deviceName;

    /**
     * Fields left null are omitted from the JSON, because a default Gson instance does not write
     * null values.
     */
    @SerializedName("osName")
    private String osName;

    @SerializedName("osVersion")
    private String osVersion;

    /**
     * This is sent as serviceCode with a capital C, unlike the lowercase servicecode key used by
     * Service and by the push payload.
     */
    @SerializedName("serviceCode")
    private String serviceCode;

    /**
     * This is the token the client sends; Data.token is a separate field read back from the
     * response.
     */
    @SerializedName("token")
    private String token;

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public final String getDeviceCode() {
        return this.deviceCode;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final void setOsName(String osName) {
        this.osName = osName;
    }

    public final String getOsName() {
        return this.osName;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public final String getServiceCode() {
        return this.serviceCode;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }
}
