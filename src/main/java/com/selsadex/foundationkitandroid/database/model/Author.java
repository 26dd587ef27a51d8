/*
 * Describes one author linked to an article through mArticleId, as a Serializable bean. Equality
 * and hashing use only the int author id, so the same author attached to two articles, or stored
 * with different names, counts as one element in a set.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;

public class Author implements Serializable {
    /**
     * An int with no initializer, so every Author has id 0 until setAuthorId is called.
     */
    private int mAuthorId;
    private String mArticleId;
    private String mName;
    private String mDesignation;
    private String mMailId;
    private String mLocation;
    private String mDescription;
    private String mPhotoUrl;
    private String mTwitterHandler;

    public Author() {
    }

    /**
     * instanceof is false for null, so equals(null) returns false, and a subclass instance
     * compares by id as well. Two fresh Authors both have id 0 and are therefore equal.
     */
    @Override
    public boolean equals(Object author) {
        return author instanceof Author && (mAuthorId == ((Author) author).getAuthorId());
    }

    /**
     * The id itself is the hash, so an author with id 42 hashes to 42, matching the id-only
     * equals.
     */
    @Override
    public int hashCode() {
        return mAuthorId;
    }

    public String getArticleId() {
        return mArticleId;
    }

    public int getAuthorId() {
        return mAuthorId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDesignation() {
        return mDesignation;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getMailId() {
        return mMailId;
    }

    public String getName() {
        return mName;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getTwitterHandler() {
        return mTwitterHandler;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setAuthorId(int aAuthorId) {
        mAuthorId = aAuthorId;
    }

    public void setDescription(String aDescription) {
        mDescription = aDescription;
    }

    public void setDesignation(String aDesignation) {
        mDesignation = aDesignation;
    }

    public void setLocation(String aLocation) {
        mLocation = aLocation;
    }

    public void setMailId(String aMailId) {
        mMailId = aMailId;
    }

    public void setName(String aName) {
        mName = aName;
    }

    public void setPhotoUrl(String aPhotoUrl) {
        mPhotoUrl = aPhotoUrl;
    }

    public void setTwitterHandler(String aTwitterHandler) {
        mTwitterHandler = aTwitterHandler;
    }

    @Override
    public String toString() {
        // Prints all nine fields labelled on one line, with unset strings shown as "null".
        return " mAuthorId : " + mAuthorId +
                " mArticleId : " + mArticleId +
                " mName : " + mName +
                " mDesignation : " + mDesignation +
                " mMailId : " + mMailId +
                " mLocation : " + mLocation +
                " mDescription : " + mDescription +
                " mPhotoUrl : " + mPhotoUrl +
                " mTwitterHandler : " + mTwitterHandler;
    }

}
