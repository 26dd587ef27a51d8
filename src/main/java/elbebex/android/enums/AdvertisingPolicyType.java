package elbebex.android.enums;

/** What an advertising policy counts: media played, time played, both, or cue points. */
public enum AdvertisingPolicyType {
	MEDIA,
	TIME,
	MEDIA_TIME,
	CUE_POINT
}
