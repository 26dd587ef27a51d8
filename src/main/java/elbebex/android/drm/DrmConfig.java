package elbebex.android.drm;

/** What a DRM agent needs to acquire rights for an asset: the user's data. */
public class DrmConfig {

	private String userData;

	public DrmConfig(String userData) {
		this.userData = userData;
	}

	public String getUserData() {
		return userData;
	}
}
