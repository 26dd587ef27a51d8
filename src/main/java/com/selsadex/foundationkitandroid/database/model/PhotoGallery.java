/*
 * Holds one photo gallery of an article: its gallery id, the owning article id, and a string
 * metadata map that starts empty. addMetaData puts entries into the current map, so after
 * setMetaData the caller's map receives later additions. toString prints the article id, the
 * metadata and the gallery id on separate lines.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.HashMap;

public class PhotoGallery implements Serializable {
    private String mArticleId;
    private String mGalleryId;
    private HashMap<String, String> mMetaData = new HashMap<>();

    public PhotoGallery() {
    }

    public void addMetaData(String aKey, String aValue) {
        mMetaData.put(aKey, aValue);
    }

    public String getArticleId() {
        return mArticleId;
    }

    public String getGalleryId() {
        return mGalleryId;
    }

    public HashMap<String, String> getMetaData() {
        return mMetaData;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setGalleryId(String aGalleryId) {
        this.mGalleryId = aGalleryId;
    }

    public void setMetaData(HashMap<String, String> aMetaData) {
        mMetaData = aMetaData;
    }

    @Override
    public String toString() {
        return " mArticleId : " + mArticleId +
                " \n mMetaData : " + mMetaData +
                " \n mGalleryId : " + mGalleryId;
    }

}
