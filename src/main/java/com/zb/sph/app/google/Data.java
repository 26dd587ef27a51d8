/*
 * Gson model for the data object inside a login Result: a visitor id, a token, a user type and a
 * list of Service entries.
 */
package com.zb.sph.app.google;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data {
    @SerializedName("aoVisitorId")
    private String aoVisitorId;

    /**
     * This stays null when the JSON omits the key, because Gson does not default it to an empty
     * list, so check it for null before iterating.
     */
    @SerializedName("services")
    private List<Service> services;

    @SerializedName("token")
    private String token;

    @SerializedName("userType")
    private String userType;

    public final void setAoVisitorId(String aoVisitorId) {
        this.aoVisitorId = aoVisitorId;
    }

    public final String getAoVisitorId() {
        return this.aoVisitorId;
    }

    public final void setServices(List<Service> services) {
        this.services = services;
    }

    public final List<Service> getServices() {
        return this.services;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }

    public final String getUserType() {
        return this.userType;
    }
}
