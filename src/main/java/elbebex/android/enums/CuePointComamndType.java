package elbebex.android.enums;

/** What a cue point does when playback reaches it. */
public enum CuePointComamndType {
	IN_STREAM_AD
}
