/*
 * Carries an article id, a gallery id and a string metadata map, which starts empty so addMetaData
 * works straight after construction.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.HashMap;

public class VideoGallery implements Serializable
{
    private String                  mArticleId;
    private HashMap<String, String> mMetaData = new HashMap<String, String>();
    private String                  mGalleryId;

    public VideoGallery()
    {
    }

    public String getArticleId()
    {
        return mArticleId;
    }

    public HashMap<String, String> getMetaData()
    {
        return mMetaData;
    }

    public void setMetaData(HashMap<String, String> pMetaData)
    {
        // Replaces the whole map, so entries added earlier through addMetaData are dropped, and a
        // null map makes later addMetaData calls throw NullPointerException.
        mMetaData = pMetaData;
    }

    public void setArticleId(String pArticleId)
    {
        mArticleId = pArticleId;
    }

    public void addMetaData(String pKey, String pValue)
    {
        // Writes into the current map, overwriting any existing value for that key.
        mMetaData.put(pKey, pValue);
    }

    public String getGalleryId()
    {
        return mGalleryId;
    }

    public void setGalleryId(String pGalleryId)
    {
        mGalleryId = pGalleryId;
    }

    @Override
    public String toString()
    {
        return " mArticleId : " + mArticleId + " \n mMetaData : " + mMetaData + " \n mGalleryId : " + mGalleryId;
    }
}
