package elbebex.android.enums;

/** The query parameters that every request to the analytics API carries. */
public enum AnalyticsParamType {
	SESSION_KEY,
	RANDOM;

	public String getParamName() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}
}
