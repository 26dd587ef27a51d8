package elbebex.android.drm;

/** The DRM scheme of an asset, told by its URI; NONE for plain streams. */
public enum DrmScheme {
	NONE,
	WIDEVINE;

	public static DrmScheme getDrmSchemeForAsset(String assetUri) {
		return assetUri != null && assetUri.startsWith("widevine://") ? WIDEVINE : NONE;
	}
}
