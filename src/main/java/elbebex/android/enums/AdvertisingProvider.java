package elbebex.android.enums;

/** Who serves the adverts: a VAST ad server or LiveRail. */
public enum AdvertisingProvider {
	VAST,
	LIVERAIL
}
