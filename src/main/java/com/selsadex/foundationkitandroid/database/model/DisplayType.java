/*
 * Keeps a string key-value map of display metadata for one article, identified by mArticleId. The
 * map starts empty. addMetaData writes into whichever map is current, so after setMetaData it
 * writes into the caller's map.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.HashMap;

public class DisplayType implements Serializable {
    private String mArticleId;
    private HashMap<String, String> mMetaData = new HashMap<>();

    public DisplayType() {
    }

    /**
     * HashMap.put replaces any value already stored under the same key, so the last value added
     * for a key is kept.
     */
    public void addMetaData(String aKey, String aValue) {
        mMetaData.put(aKey, aValue);
    }

    public String getArticleId() {
        return mArticleId;
    }

    public HashMap<String, String> getMetaData() {
        return mMetaData;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setMetaData(HashMap<String, String> aMetaData) {
        mMetaData = aMetaData;
    }

    @Override
    public String toString() {
        return " mArticleId : " + mArticleId +
                " \n mMetaData : " + mMetaData;
    }
}
