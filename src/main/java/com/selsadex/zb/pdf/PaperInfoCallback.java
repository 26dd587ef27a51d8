/*
 * Reports a loaded paper-info JSON feed, or an error message.
 */
package com.selsadex.zb.pdf;

import org.json.JSONObject;

public interface PaperInfoCallback {

	public void paperInfoReady(JSONObject jsonFeed);
	
	public void paperInfoErrored(String strError);
	
}
