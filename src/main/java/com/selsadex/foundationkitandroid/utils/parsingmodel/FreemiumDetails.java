/*
 * Holds a set of freemium image URLs and a keyword tag, which Gson reads from keys that share the
 * freemium_ prefix. Each getter returns the stored string, which is null when its key is absent,
 * and each setter replaces it.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreemiumDetails implements Serializable {

    @SerializedName("freemium_android_image_url")
    @Expose
    private String androidImageUrl;
    /**
     * The field names differ from the JSON keys, so freemium_dark_image_url fills iosDarkImageUrl
     * and freemium_light_image_url fills iosLightImageUrl. Renaming a field does not change which
     * key is read, but changing an annotation does.
     */
    @SerializedName("freemium_dark_image_url")
    @Expose
    private String iosDarkImageUrl;
    @SerializedName("freemium_light_image_url")
    @Expose
    private String iosLightImageUrl;
    /**
     * The tag is read from freemium_keyword_tag, not from a key named tag.
     */
    @SerializedName("freemium_keyword_tag")
    @Expose
    private String tag;

    /**
     *
     * @return
     * The androidImageUrl
     */
    public String getAndroidImageUrl() {
        return androidImageUrl;
    }

    /**
     *
     * @return
     * The iosDarkImageUrl
     */
    public String getIosDarkImageUrl() {
        return iosDarkImageUrl;
    }

    /**
     *
     * @return
     * The iosLightImageUrl
     */
    public String getIosLightImageUrl() {
        return iosLightImageUrl;
    }

    /**
     *
     * @return
     * The tag
     */
    public String getTag() {
        return tag;
    }

    /**
     *
     * @param androidImageUrl
     * The freemium_android_image_url
     */
    public void setAndroidImageUrl(String androidImageUrl) {
        this.androidImageUrl = androidImageUrl;
    }

    /**
     *
     * @param iosDarkImageUrl
     * The freemium_dark_image_url
     */
    public void setIosDarkImageUrl(String iosDarkImageUrl) {
        this.iosDarkImageUrl = iosDarkImageUrl;
    }

    /**
     *
     * @param iosLightImageUrl
     * The freemium_light_image_url
     */
    public void setIosLightImageUrl(String iosLightImageUrl) {
        this.iosLightImageUrl = iosLightImageUrl;
    }

    /**
     *
     * @param tag
     * The freemium_keyword_tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

}
