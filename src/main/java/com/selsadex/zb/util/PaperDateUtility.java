package com.selsadex.zb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date as the papers name their dates (yyyy-MM-dd).
 */
public class PaperDateUtility {

	public String getPaperDateFormat(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
	}
}
