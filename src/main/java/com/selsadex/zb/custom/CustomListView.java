package com.selsadex.zb.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that detects a pull-down on release and intercepts
 * horizontal scrolling.
 */
public class CustomListView extends ListView {
	private boolean mIsScrollEnabled = true;
	private ListViewTouchEventListener mTouchListener;
	private float lastX = 0f;
    private float lastY = 0f;
    private boolean needToFlipRight = false; //flip pages on right swipe pattern
    private boolean needToFlipLeft = false; //flip pages on left swipe pattern
    private boolean pullDetectEnabled = true;

	public CustomListView(Context context) {
		super(context);	
	}


	/**
	 * This constructor is used when the view is inflated from XML
	 * @param context Context
	 * @param attrs Attribute 
	 */
	public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
	   public CustomListView(Context context, AttributeSet attrs,  int defStyle) {    
	        super(context, attrs, defStyle);
	    }

	/**
	 * Takes the gesture only when the horizontal offset exceeds the vertical one. Pull detection
	 * then stays off until setPullDetectEnabled(true) is called.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Calls super so ListView keeps its own gesture state. Its return value is ignored.
		super.onInterceptTouchEvent(ev);
		if (Math.abs(getScrollX()) > Math.abs(getScrollY())) {
			//horizontal scroll: stop pull detection and take the event
			pullDetectEnabled = false;
			return true;
		}
		return false;
	}
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
		// With detection off, events pass straight through and pulledDown keeps its last value.
		if (pullDetectEnabled == false) {
			return super.dispatchTouchEvent(ev);
		}
		// Each finger release overwrites pulledDown. A vertical offset above 100 px counts as a
		// pull-down.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (getScrollY() > 100) {
				setPulledDown(true);
			} else {
				Log.d("PULL_REFRESH", "pY " + getScrollY());
				setPulledDown(false);
			}
		}//end if
		
        return super.dispatchTouchEvent(ev);
    }

	private boolean pulledDown;

	public boolean isPulledDown() {
		return pulledDown;
	}
	
	public void setPulledDown (boolean value) {
		pulledDown = value;
	}
	
	public void setListViewTouchListener (ListViewTouchEventListener touchListener) {
		this.mTouchListener = touchListener;
	}
	
	public ListViewTouchEventListener getListViewTouchListener() {
		return mTouchListener;
	}

	public boolean ismIsScrollEnabled() {
		return mIsScrollEnabled;
	}
	
	public void setmIsScrollEnabled (boolean value) {
		mIsScrollEnabled = value;
	}

	public boolean isPullDetectEnabled() {
		return pullDetectEnabled;
	}


	public void setPullDetectEnabled(boolean pullDetectEnabled) {
		this.pullDetectEnabled = pullDetectEnabled;
	}
}
