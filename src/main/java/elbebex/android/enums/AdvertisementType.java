package elbebex.android.enums;

/** Where an advert plays: before the media or inside it. */
public enum AdvertisementType {
	PRE_ROLL,
	MID_ROLL
}
