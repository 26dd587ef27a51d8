/*
 * Holds one media item parsed from the service: its type, caption, id, thumbnail URLs and a
 * duration kept as minutes:seconds text.
 */
package com.selsadex.videohandler;

import android.util.Log;

import java.math.BigDecimal;

public class Video 
{
	public  enum VIDEO_TYPE
	{
		ELBEBEX,
		OTHERS
	}
	
	private VIDEO_TYPE videoType;
	private String caption;
	private String url;
	private String thumbnailUrl;
	private String baseThumbnailUrl;
	private String duration;
	private String videoid;
	
	/**
	 * Appends a fixed cropped-size path to the base thumbnail URL; if the base was never set, the
	 * text null is prepended.
	 */
	public String getLargeThumbnailUrl()
	{
		String thumbUrl = this.baseThumbnailUrl + "cropped/600x338.jpg";
		return thumbUrl;
	}

	/**
	 * Caption defaults to Not set and duration to an empty string.
	 */
	public Video(VIDEO_TYPE videoType) {
		this.videoType = videoType;
		this.caption = "Not set";
		this.url = null;
		this.thumbnailUrl = null;
		this.baseThumbnailUrl = null;
		this.duration = "";
		this.videoid = null;
	}

	public VIDEO_TYPE getVideoType() {
		return videoType;
	}
	public void setVideoType(VIDEO_TYPE videoType) {
		this.videoType = videoType;
	}
	public String getVideoid() {
		return this.videoid; 
	}
	/**
	 * Only the first id is kept; later calls are ignored.
	 */
	public void setVideoid(String videoid) {
		if(this.videoid== null){
			this.videoid = videoid;
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getBaseThumbnailUrl() {
		return baseThumbnailUrl;
	}

	public void setBaseThumbnailUrl(String baseThumbnailUrl) {
		this.baseThumbnailUrl = baseThumbnailUrl;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getDuration() {
		return duration;
	}

	/**
	 * Text with a colon is stored as is; other text is read as seconds, so 125.7 gives 2 minutes
	 * and 5 seconds, stored as 2:05. Unparsable text is logged and the previous value kept.
	 */
	public void setDuration(String duration) {
		if(duration.contains(":")){
			this.duration = duration;
		}else{
			try{
				float dur = Float.parseFloat(duration);
				int min = (int)(dur/60);
				int sec = (int)(dur % 60);
				if(sec < 10){
					this.duration = min+":0"+sec;
				}else{
					this.duration = min+":"+sec;
				}
			}catch(Exception ex){
				Log.d("MOVIDEOLIB", "error 1645 setDuration: "+ ex.getMessage());
			}
			
		}		
	}
	private static double round(double value, int places) {
	    BigDecimal bd = new BigDecimal(value);
	    bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
	    return bd.doubleValue();
	}
}
