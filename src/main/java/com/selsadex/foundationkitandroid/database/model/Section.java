/*
 * Models one node of a section tree. Each Section has an int id, a parent id, a level and an
 * order, and holds its child Sections in mSubSectionList. Callers build the tree by adding to that
 * list or replacing it; nothing here ties the parent id to the list or checks the level against
 * the depth. Equality and hashing use only the section id, so two Sections with the same id but
 * different titles or children are equal.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Section implements Serializable {

    /**
     * An int with no initializer, so unset sections all have id 0 and compare equal to one
     * another.
     */
    private int mSectionId;
    private int mParentSectionId;
    private String mTitle;
    private int mOrder;
    private int mLevel;
    private String mMainSection;
    private String mViewType;
    private String mSectionUrl;
    private String mFeed;
    private HashMap<String, String> mMetaData;
    private List<Section> mSubSectionList;

    /**
     * The child list starts empty so getSubSectionList().add works at once. mMetaData stays null
     * until set.
     */
    public Section() {
        mSubSectionList = new ArrayList<>();
    }

    /**
     * instanceof is false for null, so equals(null) returns false. Only the ids are compared, and
     * children are never visited.
     */
    @Override
    public boolean equals(Object section) {
        return section instanceof Section && (mSectionId == ((Section) section).getSectionId());
    }

    /**
     * Returns the id unchanged, so section 7 hashes to 7, consistent with the id-only equals.
     */
    @Override
    public int hashCode() {
        return mSectionId;
    }

    public String getFeed() {
        return mFeed;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getMainSection() {
        return mMainSection;
    }

    public HashMap<String, String> getMetaData() {
        return mMetaData;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getParentSectionId() {
        return mParentSectionId;
    }

    public int getSectionId() {
        return mSectionId;
    }

    public String getSectionUrl() {
        return mSectionUrl;
    }

    /**
     * Returns the live child list, not a copy, so adding to it changes this node's children.
     */
    public List<Section> getSubSectionList() {
        return mSubSectionList;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setFeed(String aFeed) {
        mFeed = aFeed;
    }

    public void setLevel(int aLevel) {
        mLevel = aLevel;
    }

    public void setMainSection(String aMainSection) {
        mMainSection = aMainSection;
    }

    public void setMetaData(HashMap<String, String> aMetaData) {
        mMetaData = aMetaData;
    }

    public void setOrder(int aOrder) {
        mOrder = aOrder;
    }

    public void setParentSectionId(int aParentSectionId) {
        mParentSectionId = aParentSectionId;
    }

    public void setSectionId(int aSectionId) {
        mSectionId = aSectionId;
    }

    public void setSectionUrl(String aSectionUrl) {
        mSectionUrl = aSectionUrl;
    }

    /**
     * Stores the caller's list reference, so the caller and this Section share one child list.
     */
    public void setSubSectionList(List<Section> aSubSectionList) {
        mSubSectionList = aSubSectionList;
    }

    public void setTitle(String aTitle) {
        mTitle = aTitle;
    }

    public void setViewType(String aViewType) {
        mViewType = aViewType;
    }

    /**
     * Prints only the number of children, not the children themselves, so the string stays one
     * node deep. A section with three children shows "mSubSectionList.size() : 3".
     */
    @Override
    public String toString() {
        return " mSectionId : " + mSectionId +
                " \n mParentSectionId : " + mParentSectionId +
                " \n mTitle : " + mTitle +
                " \n mOrder : " + mOrder +
                " \n mLevel : " + mLevel +
                " \n mMainSection : " + mMainSection +
                " \n mViewType : " + mViewType +
                " \n mSectionUrl : " + mSectionUrl +
                " \n mFeed : " + mFeed +
                " \n mSubSectionList.size() : " + mSubSectionList.size() +
                " \n mMetaData : " + mMetaData;

    }

}
