/*
 * Holds up to three advertising configs (application default, playlist and media) and routes ad
 * queries and playback counters to whichever one applies at the moment. Every query and counter
 * method first calls getCurrentAdvertisingConfig, which prefers the media config, then the
 * playlist config, then the default, so a non-null media config hides the other two. When no
 * config is selected, the query methods return false or null and the counter methods do nothing.
 * reset discards the media and playlist configs but keeps the default, and the loaded flag is kept
 * apart from the default config itself.
 */
package elbebex.android.advertising;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.AdvertisingConfigDataModel;
import elbebex.android.enums.AdvertisingPolicyType;
import elbebex.android.model.CuePoint;
import elbebex.android.util.Logger;

@Singleton
public class AdvertisingConfigManager {
	/**
	 * Tag passed to every logger call in this class.
	 */
	private static final String LOG_CODE = "AdConfigManager";
	private AdvertisingConfigDataModel defaultAdvertisingConfig;
	private AdvertisingConfigDataModel playlistAdvertisingConfig;
	private AdvertisingConfigDataModel mediaAdvertisingConfig;
	/**
	 * Tracked separately from defaultAdvertisingConfig, so a null default can still count as
	 * loaded and is then not built again.
	 */
	private boolean defaultAdvertisingConfigLoaded = false;

	private Logger logger;

	@Inject
	public AdvertisingConfigManager(Logger logger) {
		this.logger = logger;
	}

	public AdvertisingConfigDataModel getDefaultAdvertisingConfig() {
		return defaultAdvertisingConfig;
	}

	public void setDefaultAdvertisingConfig(
			AdvertisingConfigDataModel defaultAdvertisingConfig) {
		this.defaultAdvertisingConfig = defaultAdvertisingConfig;
	}

	public AdvertisingConfigDataModel getPlaylistAdvertisingConfig() {
		return playlistAdvertisingConfig;
	}

	public void setPlaylistAdvertisingConfig(
			AdvertisingConfigDataModel playlistAdvertisingConfig) {
		this.playlistAdvertisingConfig = playlistAdvertisingConfig;
	}

	public AdvertisingConfigDataModel getMediaAdvertisingConfig() {
		return mediaAdvertisingConfig;
	}

	public void setMediaAdvertisingConfig(
			AdvertisingConfigDataModel mediaAdvertisingConfig) {
		this.mediaAdvertisingConfig = mediaAdvertisingConfig;
	}

	/**
	 * Chooses by fixed priority, media over playlist over default. For example, with the media
	 * config null and a playlist config set, the playlist config is returned even when a default
	 * exists. The result is null only when the chosen level, and every level above it in priority,
	 * is null.
	 */
	public AdvertisingConfigDataModel getCurrentAdvertisingConfig() {
		AdvertisingConfigDataModel config = null;
		if (mediaAdvertisingConfig != null) {
			if (config != mediaAdvertisingConfig) {
				config = mediaAdvertisingConfig;
				logger.debug(LOG_CODE,
						"Selecting Media Advertising Config");
			}
		} else if (playlistAdvertisingConfig != null) {
			if (config != playlistAdvertisingConfig) {
				config = playlistAdvertisingConfig;
				logger.debug(LOG_CODE,
						"Selecting Playlist Advertising Config");
			}
		} else {
			if (config != defaultAdvertisingConfig) {
				config = defaultAdvertisingConfig;
				logger.debug(LOG_CODE,
						"Selecting Application Advertising Config");
			}
		}

		// Debug logging only: a NullPointerException from a null config or a null program manager
		// is caught and logged as an empty program, so the method still returns config, which may
		// be null.
		try {
			logger.debug(
					LOG_CODE,
					"Program I = {0}, R = {1}",
					config.getProgramManager().getInitialProgram(),
					config.getProgramManager().getReccurringProgram());
		} catch (NullPointerException e) {
			logger.debug(LOG_CODE, "Empty Advertising Program");
		}
		return config;
	}

	/**
	 * Returns false when no config applies; otherwise the selected config decides for the given
	 * media index.
	 */
	public boolean isPreRollPending(int mediaIndex) {
		boolean res = false;

		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			res = config.isPreRollPending(mediaIndex);
		}
		return res;
	}

	public boolean isMidRollPending(List<CuePoint> cuePoints) {
		boolean result = false;

		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			result = config.isMidRollPending(cuePoints);
		}
		return result;
	}

	public AdvertMediaProxy getNextAd() {
		AdvertMediaProxy ad = null;
		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			ad = config.getNextAd();
		}
		return ad;
	}

	
	public AdvertMediaProxy getCurrentPlayingAdMedia() {
		AdvertMediaProxy ad = null;
		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			ad = config.getCurrentPlayingAdMedia();
		}
		return ad;
	}

	public boolean isDefaultAdvertisingConfigLoaded() {
		return defaultAdvertisingConfigLoaded;
	}

	public void setDefaultAdvertisingConfigLoaded(
			boolean defaultAdvertisingConfigLoaded) {
		this.defaultAdvertisingConfigLoaded = defaultAdvertisingConfigLoaded;
	}

	/**
	 * Moves the current config to the next media index and resets its ad play count, so ad
	 * counting restarts for the next media.
	 */
	public void mediaPlayFinished() {
		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			config.incrementMediaPlayIndex();
			config.resetAdPlayCount();
		}
	}

	/**
	 * Counts one more finished ad, only on the config selected at this moment.
	 */
	public void adPlayFinished() {
		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();
		if (config != null) {
			config.incrementAdPlayCount();
		}
	}

	/**
	 * Only a CUE_POINT policy resets the ad play count here; a null policy type or any other type
	 * leaves the counters unchanged. AdvertisingManager calls this for both queued and resumed
	 * media events.
	 */
	public void mediaPlayResumed() {
		AdvertisingConfigDataModel config = getCurrentAdvertisingConfig();

		if (config != null) {
			AdvertisingPolicyType type = config.getAdvertisingPolicyType();
			if (type != null) {
				if (type == AdvertisingPolicyType.CUE_POINT) {
					config.resetAdPlayCount();
				}
			}
		}
	}

	/**
	 * The default config is reset in place rather than dropped, so the loaded flag stays true and
	 * it is not rebuilt. Clearing the media and playlist configs makes the default apply until new
	 * ones are set.
	 */
	public void reset() {
		if (defaultAdvertisingConfig != null)
			defaultAdvertisingConfig.reset();
		mediaAdvertisingConfig = null;
		playlistAdvertisingConfig = null;
	}
}
