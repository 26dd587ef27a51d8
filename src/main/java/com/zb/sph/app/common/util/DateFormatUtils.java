package com.zb.sph.app.common.util;

import com.zb.sph.app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** An e-paper issue's date ("yyyy-MM-dd", as the covers give it) as its folder name and as the reader shows it. */
public class DateFormatUtils {

    /** "20240305": the folder under the e-paper cache; a date in another form is kept as it is. */
    public static String formatFolderDate(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The date as the e-paper menus show it ("2024年3月5日"). */
    public static String formatDisplayDate(String date) {
        return AppUtils.formatDate(date, "yyyy-MM-dd", false);
    }
}
