/*
 * Callback pair through which SphVideoHandler delivers fetched videos or a failure reason.
 */
package com.selsadex.videohandler;

import java.util.ArrayList;

public interface MediaInfoListener {
	abstract void fetchMediaListDetailsSuccess(ArrayList<Video> videos);

	abstract void fetchMediaListDetailsFail(String messageIfAny);
}
