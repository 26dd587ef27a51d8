/*
 * Holds one saved bookmark of an issue page or article: its issue id and URL, content reference,
 * label, image names, an optional in-memory bitmap and a creation timestamp. The timestamp is
 * stored as a full date-and-time string. getCreateDate() derives the date-only form from it on
 * first request and then keeps that value.
 */
package com.valtalia.enews.model;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Instrumented
public class Bookmark implements Serializable{
	/**
	 * Date-only value in yyyy-MM-dd form; only getCreateDate() fills it, from mCreateDateAndTime,
	 * and no setter writes it.
	 */
	private String mCreateDate;
	private String mPubDate;
	private String mThumbnailImageName;
	private String mOriginalImageName;
	private String mIssueURL;
	private String mIssueId;
	private String mBookmarkLabel = "";
	private String mContentRefId;
	/**
	 * Both setCreateDate overloads write this field. The String overload stores its argument
	 * unchanged, so the argument must already follow the yyyy-MM-dd'T'..ssZ timestamp pattern for
	 * getCreateDate() to parse it.
	 */
	private String mCreateDateAndTime;
	private Bitmap mImageBitmap;
	/**
	 * The no-argument constructor leaves this at PAGE; only the Type constructor or setType
	 * changes it.
	 */
	private Type type = DEFAULT_BOOKMARK_TYPE;
	private int mVerticalIndex;
	
	public static enum Type {PAGE, ARTICLE}
	public static final Type DEFAULT_BOOKMARK_TYPE = Type.PAGE;
	
	public Bookmark() {
		super();
	}
	
	
	public void setCreateDate(String pDateTime) {
		this.mCreateDateAndTime = pDateTime;
	}
	
	/**
	 * Set create date as al accepted by all the Bookmark.getCreateDate()
	 */
	public void setCreateDate(Date pDate) {
		// Uses a 24-hour form of the pattern that getCreateDate() parses, so the date-only value can be derived
		// from it later.
		String timeStmp =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(pDate);
		mCreateDateAndTime = timeStmp;
	}
	
	public Bookmark(Type pType) {
		type = pType;
	}
	
	public String getBookmarkLabel() {
		return mBookmarkLabel;
	}
	public String getContentRefId() {
		return mContentRefId;
	}
	public String getCreateDate() {
		// Derivation runs only while mCreateDate is null or empty; once it holds a value, later
		// setCreateDate calls no longer change what this method returns.
		if(mCreateDate == null || mCreateDate.isEmpty()){
			DateFormat timeStampDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ");
			try {
				Date stamp = timeStampDateFormat.parse(mCreateDateAndTime);
				mCreateDate = new SimpleDateFormat("yyyy-MM-dd").format(stamp);
			} catch (ParseException pE) {
				// On a parse failure the error is logged and mCreateDate stays unset, so the
				// method returns its previous null or empty value and tries again on the next
				// call.
				LogInstrumentation.d(Bookmark.class.getSimpleName(), "failed to parse date" + mCreateDateAndTime, pE);
			}
		}
		
		return mCreateDate;
	}
	public String getCreateDateAndTime() {
		return mCreateDateAndTime;
	}
	public Bitmap getImageBitmap() {
		return mImageBitmap;
	}
	public String getIssueId() {
		return mIssueId;
	}
	public String getIssueURL() {
		return mIssueURL;
	}
	public String getOriginalImageName() {
		return mOriginalImageName;
	}
	public String getPubDate() {
		return mPubDate;
	}
	public String getThumbnailImageName() {
		return mThumbnailImageName;
	}
	public Type getType() {
		return type;
	}
	public int getVerticalIndex() {
		return mVerticalIndex;
	}
	public void setBookmarkLabel(String pBookmarkLabel) {
		mBookmarkLabel = pBookmarkLabel;
	}
	public void setContentRefId(String pContentRefId) {
		mContentRefId = pContentRefId;
	}
	public void setImageBitmap(Bitmap pImageBitmap) {
		mImageBitmap = pImageBitmap;
	}
	public void setIssueId(String pIssueId) {
		mIssueId = pIssueId;
	}
	public void setIssueURL(String pIssueURL) {
		mIssueURL = pIssueURL;
	}
	public void setOriginalImageName(String pOriginalImageName) {
		mOriginalImageName = pOriginalImageName;
	}
	public void setPubDate(String pPubDate) {
		mPubDate = pPubDate;
	}
	public void setThumbnailImageName(String pThumbnailImageName) {
		mThumbnailImageName = pThumbnailImageName;
	}
	public void setType(Type pType) {
		type = pType;
	}
	public void setVerticalIndex(int pVerticalIndex) {
		mVerticalIndex = pVerticalIndex;
	}

		
}
