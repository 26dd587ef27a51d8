package elbebex.android.analytics;

/**
 * The player's analytics, created with the injector. Analytics reporting is a service that is not
 * rebuilt here: nothing is sent, and destroy has nothing to end.
 */
public class AnalyticsManager {

	public void destroy() {
	}
}
