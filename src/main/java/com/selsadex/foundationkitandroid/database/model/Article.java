/*
 * Holds one article's text, dates, flags and related child objects as a Serializable bean that
 * callers fill through setters and read through getters. Identity rests only on the document id:
 * equals and hashCode both use mDocumentId, so two Articles with the same id are one element in a
 * HashSet or one HashMap key, whatever their other fields hold. The constructor starts every list
 * field as an empty ArrayList. The metadata map, display type, prime news and freemium details
 * start null. Most values, including mPaid and mIsBookmarked, are stored as strings rather than
 * booleans or numbers.
 */
package com.selsadex.foundationkitandroid.database.model;

import com.selsadex.foundationkitandroid.utils.parsingmodel.FreemiumDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation only tells the IDE to skip spell-check warnings in this class and has no effect
 * at runtime.
 */
@SuppressWarnings("SpellCheckingInspection")
public class Article implements Serializable {
    private String mScore;
    private String mPaid;
    private String mPaidMode;
    private String mIndex;
    private String mPublication;
    private String mKicker;
    private String mType;
    /**
     * Starts as the string "0" rather than null, so getBookmarked on a fresh Article returns "0".
     * Because it is a string, callers compare text, not a boolean.
     */
    private String mIsBookmarked = "0";
    private String mBookmarkedTime;
    private String mPrintFlag;
    private String mUpdateDate;
    private String mDocumentId;
    private String mHeadline;
    private String mSubHeadline;
    private String mCopyright;
    private String mDisplayTime;
    private String mSource;
    private String mTeaser;
    private String mPublicationDate;
    private String mExpiryDate;
    private String mArticleURL;
    private String mExternalUrl;
    private String mPullQuote;
    private String mContentPreview;
    private String mBylineCn;
    private DisplayType mDisplayType;
    private List<Story> mStories;
    private List<PhotoGallery> mPhotoGalleryList;
    private List<VideoGallery> mVideoGalleryList;
    private PrimeNews mPrimeNews;
    private List<Author> mAuthors;
    private List<Tag> mTags;
    /**
     * An int with no initializer, so getSectionId returns 0 until setSectionId is called.
     */
    private int mSectionId;
    /**
     * The explicit false matches the default for a boolean field. isRead is the only flag here
     * given a starting value in code.
     */
    private boolean mIsRead = false;
    private boolean mIsBrowserView;
    private String mBottomProfile;
    private String mContent;
    /**
     * Not created by the constructor, unlike the lists, so getMetaData returns null until
     * setMetaData supplies a map.
     */
    private HashMap<String, String> mMetaData;
    private List<Credit> mCredits;
    /**
     * Also left null by the constructor. It is filled only through setFreemiumDetails.
     */
    private FreemiumDetails freemiumDetails;
    private boolean mIsInteractiveNews;
    private String renderType;

    /**
     * Each of the six list fields gets its own empty ArrayList, so a caller can add straight to
     * getTags() or getAuthors() on a new Article. The setters later swap in the caller's list
     * reference and do not copy it.
     */
    public Article() {
        mTags = new ArrayList<>();
        mAuthors = new ArrayList<>();
        mPhotoGalleryList = new ArrayList<>();
        mVideoGalleryList = new ArrayList<>();
        mStories = new ArrayList<>();
        mCredits = new ArrayList<>();
    }

    /**
     * Uses an exact class comparison rather than instanceof, so an instance of a subclass never
     * equals a plain Article even with the same id. Only mDocumentId is compared: two Articles
     * with id "A1" but different headlines are equal. The call is made on this object's id, so the
     * id must be set before equals is used.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Article.class != obj.getClass()) return false;

        Article article = (Article) obj;
        return mDocumentId.equals(article.mDocumentId);
    }

    /**
     * Kept consistent with equals by hashing the same single field. If setDocumentId changes the
     * id after the Article is put in a HashSet or used as a map key, lookups under the new hash no
     * longer find it.
     */
    @Override
    public int hashCode() {
        return mDocumentId.hashCode();
    }

    public String getArticleURL() {
        return mArticleURL;
    }

    public void setArticleURL(String aURL) {
        mArticleURL = aURL;
    }

    /**
     * Returns the live list held by this Article, not a copy, so adding or removing authors
     * through the result changes the article itself.
     */
    public List<Author> getAuthors() {
        return mAuthors;
    }

    /**
     * Stores the given list reference as is. Later changes the caller makes to that list show up
     * here, and passing null replaces the empty list with null.
     */
    public void setAuthors(List<Author> aAuthors) {
        mAuthors = aAuthors;
    }

    /**
     * Returns the stored string, "0" on a fresh Article, not a parsed boolean.
     */
    public String getBookmarked() {
        return mIsBookmarked;
    }

    public void setBookmarked(String aIsBookmarked) {
        mIsBookmarked = aIsBookmarked;
    }

    public String getBookmarkedTime() {
        return mBookmarkedTime;
    }

    public void setBookmarkedTime(String aBookmarkedTime) {
        mBookmarkedTime = aBookmarkedTime;
    }

    public String getBottomProfile() {
        return mBottomProfile;
    }

    public void setBottomProfile(String aProfile) {
        mBottomProfile = aProfile;
    }

    public boolean isBrowserView() {
        return mIsBrowserView;
    }

    public void setBrowserView(boolean aIsBrowserView) {
        mIsBrowserView = aIsBrowserView;
    }

    public String getBylineCn() {
        return mBylineCn;
    }

    public void setBylineCn(String aBylineCn) {
        mBylineCn = aBylineCn;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String aContent) {
        mContent = aContent;
    }

    public String getContentPreview() {
        return mContentPreview;
    }

    public void setContentPreview(String aContentPreview) {
        mContentPreview = aContentPreview;
    }

    public String getCopyright() {
        return mCopyright;
    }

    public void setCopyright(String aCopyright) {
        mCopyright = aCopyright;
    }

    public List<Credit> getCredits() {
        return mCredits;
    }

    public void setCredits(List<Credit> aCredits) {
        mCredits = aCredits;
    }

    public String getDisplayTime() {
        return mDisplayTime;
    }

    public void setDisplayTime(String aDisplayTime) {
        mDisplayTime = aDisplayTime;
    }

    public DisplayType getDisplayType() {
        return mDisplayType;
    }

    public void setDisplayType(DisplayType aDisplayType) {
        mDisplayType = aDisplayType;
    }

    public String getDocumentId() {
        return mDocumentId;
    }

    public void setDocumentId(String aDocumentId) {
        mDocumentId = aDocumentId;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public void setExpiryDate(String aExpiryDate) {
        mExpiryDate = aExpiryDate;
    }

    public String getExternalURL() {
        return mExternalUrl;
    }

    public void setExternalURL(String aExternalURL) {
        mExternalUrl = aExternalURL;
    }

    public FreemiumDetails getFreemiumDetails() {
        return freemiumDetails;
    }

    public void setFreemiumDetails(FreemiumDetails aFreemiumDetails) {
        freemiumDetails = aFreemiumDetails;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String aHeadline) {
        mHeadline = aHeadline;
    }

    public String getIndex() {
        return mIndex;
    }

    public void setIndex(String aIndex) {
        mIndex = aIndex;
    }

    public boolean isInteractiveNews() {
        return mIsInteractiveNews;
    }

    public void setInteractiveNews(boolean aIsInteractiveNews) {
        mIsInteractiveNews = aIsInteractiveNews;
    }

    /**
     * Returns false until setIsRead(true) is called, because of the field's starting value.
     */
    public boolean getIsRead() {
        return mIsRead;
    }

    public void setIsRead(boolean aIsRead) {
        mIsRead = aIsRead;
    }

    public String getKicker() {
        return mKicker;
    }

    public void setKicker(String aKicker) {
        mKicker = aKicker;
    }

    /**
     * Returns the same map object that was passed to setMetaData, or null if none was set.
     */
    public HashMap<String, String> getMetaData() {
        return mMetaData;
    }

    public void setMetaData(HashMap<String, String> aMetaData) {
        mMetaData = aMetaData;
    }

    public String getPaid() {
        return mPaid;
    }

    public void setPaid(String aPaid) {
        mPaid = aPaid;
    }

    public String getPaidMode() {
        return mPaidMode;
    }

    public void setPaidMode(String aPaidMode) {
        mPaidMode = aPaidMode;
    }

    public List<PhotoGallery> getPhotoGalleries() {
        return mPhotoGalleryList;
    }

    public void setPhotoGalleries(List<PhotoGallery> aPhotoGalleryArray) {
        mPhotoGalleryList = aPhotoGalleryArray;
    }

    public PrimeNews getPrimeNews() {
        return mPrimeNews;
    }

    public void setPrimeNews(PrimeNews aPrimeNews) {
        mPrimeNews = aPrimeNews;
    }

    public String getPrintFlag() {
        return mPrintFlag;
    }

    public void setPrintFlag(String aPrintFlag) {
        mPrintFlag = aPrintFlag;
    }

    public String getPublication() {
        return mPublication;
    }

    public void setPublication(String aPublication) {
        mPublication = aPublication;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(String aPublicationDate) {
        mPublicationDate = aPublicationDate;
    }

    public String getPullQuote() {
        return mPullQuote;
    }

    public void setPullQuote(String aPullQuote) {
        mPullQuote = aPullQuote;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String aRenderType) {
        renderType = aRenderType;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String aScore) {
        mScore = aScore;
    }

    /**
     * Returns 0 for an Article whose section was never set.
     */
    public int getSectionId() {
        return mSectionId;
    }

    public void setSectionId(int aSectionId) {
        mSectionId = aSectionId;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String aSource) {
        mSource = aSource;
    }

    public List<Story> getStories() {
        return mStories;
    }

    public void setStories(List<Story> aStories) {
        mStories = aStories;
    }

    public String getSubHeadline() {
        return mSubHeadline;
    }

    public void setSubHeadline(String aSubHeadline) {
        mSubHeadline = aSubHeadline;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> aTags) {
        mTags = aTags;
    }

    public String getTeaser() {
        return mTeaser;
    }

    public void setTeaser(String aTeaser) {
        mTeaser = aTeaser;
    }

    public String getType() {
        return mType;
    }

    public void setType(String aType) {
        mType = aType;
    }

    public String getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(String aUpdateDate) {
        mUpdateDate = aUpdateDate;
    }

    public List<VideoGallery> getVideoGalleries() {
        return mVideoGalleryList;
    }

    public void setVideoGalleries(List<VideoGallery> aVideoGalleryArray) {
        mVideoGalleryList = aVideoGalleryArray;
    }

    /**
     * Builds a single-line debug string of labelled scalar fields joined in a fixed order. No
     * list, display type, prime news or freemium details are included. Unset fields appear as the
     * text "null" through string concatenation, and mMetaData is printed through HashMap's own
     * toString.
     */
    @Override
    public String toString() {
        return " mIndex : " + mIndex +
                " mType : " + mType +
                " mScore : " + mScore +
                " mPullQuote : " + mPullQuote +
                " mContent : " + mContent +
                " mArticleURL : " + mArticleURL +
                " mCopyright : " + mCopyright +
                " mPublicationDate : " + mPublicationDate +
                " mKicker : " + mKicker +
                " mHeadline : " + mHeadline +
                " mSubHeadline : " + mSubHeadline +
                " mPublication : " + mPublication +
                " mPaid : " + mPaid +
                " mDocumentId : " + mDocumentId +
                " mTeaser : " + mTeaser +
                " mPrintFlag : " + mPrintFlag +
                " mUpdateDate : " + mUpdateDate +
                " mBylineCn : " + mBylineCn +
                " mExpiryDate : " + mExpiryDate +
                " mDisplayTime : " + mDisplayTime +
                " mScore : " + mScore +
                " mIsBookmarked : " + mIsBookmarked +
                " mBookmarkedTime : " + mBookmarkedTime +
                " mSectionID : " + mSectionId +
                " mMetaData : " + mMetaData;
    }

}
