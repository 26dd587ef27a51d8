package elbebex.android.enums;

/** The kind of a media: on-demand video, audio, or a live stream (which cannot seek). */
public enum MediaType {
	VIDEO,
	AUDIO,
	LIVE
}
