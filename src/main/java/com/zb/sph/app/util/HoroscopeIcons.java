package com.zb.sph.app.util;

import com.zb.sph.zaobaosingapore.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The icon of each horoscope sign, by the sign's id (its English name, e.g. "aries"); an id of no
 * known sign gets the general horoscope icon.
 */
public class HoroscopeIcons {

    private static final Map<String, Integer> ICONS = new HashMap<>();

    static {
        ICONS.put("aries", R.drawable.ic_horoscope_aries);
        ICONS.put("taurus", R.drawable.ic_horoscope_taurus);
        ICONS.put("gemini", R.drawable.ic_horoscope_gemini);
        ICONS.put("cancer", R.drawable.ic_horoscope_cancer);
        ICONS.put("leo", R.drawable.ic_horoscope_leo);
        ICONS.put("virgo", R.drawable.ic_horoscope_virgo);
        ICONS.put("libra", R.drawable.ic_horoscope_libra);
        ICONS.put("scorpio", R.drawable.ic_horoscope_scorpio);
        ICONS.put("sagittarius", R.drawable.ic_horoscope_sagittarius);
        ICONS.put("capricorn", R.drawable.ic_horoscope_capricorn);
        ICONS.put("aquarius", R.drawable.ic_horoscope_aquarius);
        ICONS.put("pisces", R.drawable.ic_horoscope_pisces);
    }

    public static int getIconResource(String id) {
        Integer icon = id == null ? null : ICONS.get(id.toLowerCase(Locale.ROOT));
        return icon != null ? icon : R.drawable.ic_horoscope_sign;
    }
}
