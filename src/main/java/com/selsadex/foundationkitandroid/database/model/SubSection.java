/*
 * Holds one section's fields as a serializable value object that is filled through setters after
 * the no-argument constructor. Identity rests on the section id alone, so equals and hashCode
 * agree, and two instances with the same id but different titles or metadata count as the same
 * element in a set or as the same map key.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.HashMap;

public class SubSection implements Serializable
{
    private int      mSectionId;
    private int      mParentSectionId;
    private String   mTitle;
    private int      mLevel;
    private String   mViewType;
    private String   mFeed;
    /**
     * Null until setMetaData is called, since no initializer or constructor creates it.
     */
    private HashMap<String, String> mMetaData;

    public SubSection()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false, and a subclass instance
        // with the same id also matches.
        return obj instanceof SubSection && mSectionId == ((SubSection) obj).getSectionId();
    }

    @Override
    public int hashCode()
    {
        // The id itself serves as the hash, consistent with equals comparing only that id.
        return mSectionId;
    }

    public int getSectionId()
    {
        return mSectionId;
    }

    public void setSectionId(int pSectionId)
    {
        mSectionId = pSectionId;
    }

    public int getParentSectionId()
    {
        return mParentSectionId;
    }

    public void setParentSectionId(int pParentSectionId)
    {
        mParentSectionId = pParentSectionId;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String pTitle)
    {
        mTitle = pTitle;
    }

    public int getLevel()
    {
        return mLevel;
    }

    public void setLevel(int pLevel)
    {
        mLevel = pLevel;
    }

    public String getViewType()
    {
        return mViewType;
    }

    public void setViewType(String pViewType)
    {
        mViewType = pViewType;
    }

    public String getFeed()
    {
        return mFeed;
    }

    public void setFeed(String pFeed)
    {
        mFeed = pFeed;
    }

    public HashMap<String, String> getMetaData()
    {
        return mMetaData;
    }

    public void setMetaData(HashMap<String, String> pMetaData)
    {
        mMetaData = pMetaData;
    }

    @Override
    public String toString()
    {
        // The metadata map prints through its own toString, and shows as null when no map was set.
        return " mSectionId : " + mSectionId + " \n mParentSectionId : " + mParentSectionId + " \n mTitle : " + mTitle + " \n mLevel : " + mLevel + " \n mViewType : " + mViewType + " \n mFeed : " + mFeed + " \n mMetaData : " + mMetaData;
    }
}
