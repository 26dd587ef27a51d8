/*
 * Stores the article text zoom as a percentage inside a small CSS file and reads it back by regex
 * on every query. Increase and decrease read the stored value, step it by 10 and write it back
 * through setFontSize, which clamps it to 30 to 200. createFontSizesCssIfNotExists writes the file
 * with 100 when the file is absent.
 */
package com.valtalia.enews.activities.articleview;

import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stores the article font size (in percent) in a CSS file.
 */
@Instrumented
public class FontSizeHandler {

    private final static String NAME = "FontSizeHandler";
    private final static String FONT_SIZE_CSS_FILE = "fontsizes.css";
    /**
     * %s becomes the percentage and %% a literal percent sign, so 120 gives
     * -webkit-text-size-adjust:120%;.
     */
    private final static String TEMPLATE = "html {\n    -webkit-text-size-adjust:%s%%;\n}";


    public static int fontSizeFromCss(String currentFontSizeContent) {
        final String CSS_RX = ".*adjust:([\\d]+)%;.*";
        Pattern p = Pattern.compile(CSS_RX);
        // Newlines are stripped because . does not match them, which lets the whole-string match
        // span the template's lines.
        Matcher m = p.matcher(currentFontSizeContent.replace("\n",""));
        if (m.matches()) {
            try {
                // Only digits are captured, so the parse can fail only when the number overflows
                // an int.
                return Integer.parseInt(m.group(1));
            }
            catch(final NumberFormatException ex) {
                LogInstrumentation.e(NAME, "Could not parse current font size from '" + currentFontSizeContent + "'");
                return 100; // even though we couldn't parse the saved font size, we can at least return a default value (100%)
            }
        }
        else {
            LogInstrumentation.e(NAME, "Could not parse current font size from '" + currentFontSizeContent + "'");
            return 100; // even though we couldn't parse the saved font size, we can at least return a default value (100%)
        }
    }

    public synchronized static void createFontSizesCssIfNotExists() {
        File fontSizesCssFile = FileManager.getInstance().getFile(FONT_SIZE_CSS_FILE);
        if (!fontSizesCssFile.exists()) FileBatchIO.write(String.format(TEMPLATE, 100), fontSizesCssFile);
    }

    public synchronized static int currentFontSize() {
        return fontSizeFromCss(FileBatchIO.readText(FONT_SIZE_CSS_FILE));
    }

    public synchronized static void increaseFontSize() {
        LogInstrumentation.i(NAME, "Increasing font size");
        setFontSize(currentFontSize() + 10);
    }

    public synchronized static void decreaseFontSize() {
        LogInstrumentation.i(NAME, "Decreasing font size");
        setFontSize(currentFontSize() - 10);
    }

    /**
     * This method is not synchronized itself; increaseFontSize and decreaseFontSize hold the class
     * lock around their read, change and write.
     */
    public static void setFontSize(final int newFontSizePercent) {
        // The value is clamped, e.g. 205 becomes 200 and 25 becomes 30.
        final int clippedFontSize = Math.max(30, Math.min(200, newFontSizePercent));
        LogInstrumentation.i(NAME, "Updating font size: '" + clippedFontSize + "'");
        final String newCss = String.format(TEMPLATE, clippedFontSize);
        FileBatchIO.write(newCss, FONT_SIZE_CSS_FILE);
    }

}
