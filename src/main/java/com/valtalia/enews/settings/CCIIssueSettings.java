/*
 * Parses an issue's display settings from JSON. It starts from the app-wide embed-kit defaults and
 * overrides each value the object supplies. Gutter width and background color fall back to those
 * defaults, while the max zoom factor keeps -1 when the key is absent or its value cannot be
 * formatted.
 */
package com.valtalia.enews.settings;

import android.graphics.Color;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class CCIIssueSettings {

    public int landscapeGutterWidth;
    public int htmlBackgroundColor;
    /**
     * Stays -1 unless the JSON supplies MaxZoomFactor.
     */
    public double maxZoomFactor  = -1;

    public CCIIssueSettings(JSONObject jsonObject) throws JSONException {
        // CCISettingsManager.init must have run first, because before that getCCIEmbedKitSettings
        // returns null and this call throws.
        landscapeGutterWidth = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getIssuePreviewLandscapeGutterWidth();
        htmlBackgroundColor = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getIssuePreviewHtmlBackgroundColor();

        if (jsonObject.has("LadscapeGutterWidth"))
            landscapeGutterWidth = jsonObject.getInt("LadscapeGutterWidth");

        if (jsonObject.has("HTMLBackgroundColor")) {
            String colorCode = jsonObject.getString("HTMLBackgroundColor");
            // Color.parseColor needs the leading '#', so a bare value such as "1A2B3C" becomes
            // "#1A2B3C"; a value it cannot parse throws IllegalArgumentException out of the
            // constructor.
            if (!colorCode.startsWith("#")) {
                colorCode = "#" + colorCode;
            }
            htmlBackgroundColor = Color.parseColor(colorCode);
        }

        if (jsonObject.has("MaxZoomFactor")) {
            double maxZoomDouble = jsonObject.getDouble("MaxZoomFactor");
            // Values up to 10 are rounded to at most two decimals, e.g. 2.456 becomes "2.46" and
            // then 2.46; anything above 10 is capped at 10.
            if (maxZoomDouble <= 10) {
                try {
                    // Locale.US keeps '.' as the decimal separator, so Double.valueOf can parse
                    // the formatted text back.
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    String s = df.format(maxZoomDouble);
                    maxZoomFactor = Double.valueOf(s);
                } catch (IllegalArgumentException illegalArgumentException) {
                    LogInstrumentation.e(CCIIssueSettings.class.getName(), "failed to cast max zoom factor.", illegalArgumentException);
                }
            } else {
                maxZoomFactor = 10;
            }
        }
    }

    public double getIssueMaxZoomFactor() {
        return maxZoomFactor;
    }

    public int getIssuePreviewLandscapeGutterWidth() {
        return landscapeGutterWidth;
    }

    public int getIssuePreviewHtmlBackgroundColor() {
        return htmlBackgroundColor;
    }
}
