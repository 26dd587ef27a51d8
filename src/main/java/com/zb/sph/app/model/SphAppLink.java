/*
 * Maps one linked app's name, icon and id between JSON and Java, and lets it travel between
 * Android components as a Parcelable. Gson fills the three string fields through the keys
 * app_name, icon and appid. The Parcel constructor and writeToParcel must read and write the same
 * three values in the same order (appName, then icon, then appid), or the fields come back
 * swapped.
 */
package com.zb.sph.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SphAppLink implements Parcelable {


    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("appid")
    @Expose
    private String appid;

    /**
     * Reads the values in the order writeToParcel wrote them. readValue gives back null for a
     * value written as null, so null strings survive the round trip.
     */
    protected SphAppLink(Parcel in) {
        appName = (String) in.readValue((String.class.getClassLoader()));
        icon = (String) in.readValue((String.class.getClassLoader()));
        appid = (String) in.readValue((String.class.getClassLoader()));
    }

    public static final Creator<SphAppLink> CREATOR = new Creator<SphAppLink>() {
        @Override
        public SphAppLink createFromParcel(Parcel in) {
            return new SphAppLink(in);
        }

        @Override
        public SphAppLink[] newArray(int size) {
            return new SphAppLink[size];
        }
    };

    /**
     *
     * @return
     * The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     *
     * @param appName
     * The app_name
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     *
     * @return
     * The appid
     */
    public String getAppid() {
        return appid;
    }

    /**
     *
     * @param appid
     * The appid
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     *
     * @return
     * The icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     *
     * @param icon
     * The icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(appName);
        dest.writeValue(icon);
        dest.writeValue(appid);
    }

    public SphAppLink() {
    }

    public SphAppLink(String appName, String icon, String appid) {
        this.appName = appName;
        this.icon = icon;
        this.appid = appid;
    }
}
