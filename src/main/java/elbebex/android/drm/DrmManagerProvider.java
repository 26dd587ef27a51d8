package elbebex.android.drm;

import android.content.Context;

import elbebex.android.event.EventDispatcher;

/**
 * The DRM agent for a scheme. DRM agents are device services that are not rebuilt here: there is
 * none for any scheme, so assets play as they are.
 */
public class DrmManagerProvider {

	public static IDrmManager getForScheme(Context context, DrmScheme scheme, DrmConfig drmConfig,
			EventDispatcher eventDispatcher) {
		return null;
	}
}
