/*
 * Asks the telephony service for a country code and falls back step by step whenever a source
 * gives null or an empty string.
 */
package com.selsadex.zb.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The user's country code: the SIM's country, else the network's, else the locale's.
 */
public class CountryInfo {

	private final Context context;

	public CountryInfo(Context context) {
		this.context = context;
	}

	public String getCountry() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String country = null;
		if (tm != null) {
			country = tm.getSimCountryIso();
			if (country == null || country.length() == 0)
				country = tm.getNetworkCountryIso();
		}
		if (country == null || country.length() == 0)
			country = Locale.getDefault().getCountry();
		// Locale.ENGLISH keeps upper-casing stable under locales such as Turkish; the locale's
		// country may itself be empty, giving an empty string.
		return country.toUpperCase(Locale.ENGLISH);
	}
}
