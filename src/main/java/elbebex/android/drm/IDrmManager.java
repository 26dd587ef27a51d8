package elbebex.android.drm;

import elbebex.android.model.IMediaFile;

/** A DRM agent: acquires the rights for an asset (0 on success) and makes its URI playable. */
public interface IDrmManager {

	int acquireRights(String assetUri, String userData);

	void normaliseAsset(IMediaFile mediaFile);

	void release();
}
