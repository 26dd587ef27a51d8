// Stand-in for OpenCC for Android's converter (com.zqc.opencc.android.lib.ChineseConverter), handed on to the
// platform's ICU transliterators (android.icu.text.Transliterator, Simplified-Traditional and back).
package com.zqc.opencc.android.lib;

import android.content.Context;
import android.icu.text.Transliterator;
import java.util.EnumMap;
import java.util.Map;

public class ChineseConverter {
    private static final Map<ConversionType, Transliterator> TRANSLITERATORS = new EnumMap<>(ConversionType.class);

    /**
     * The context is ignored here; OpenCC for Android uses it to find its dictionary files.
     */
    public static String convert(String text, ConversionType type, Context context) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        Transliterator transliterator;
        synchronized (TRANSLITERATORS) {
            transliterator = TRANSLITERATORS.get(type);
            if (transliterator == null) {
                transliterator = Transliterator.getInstance(type.transliteratorId);
                TRANSLITERATORS.put(type, transliterator);
            }
        }
        return transliterator.transliterate(text);
    }
}
