/*
 * Embed-kit settings built from the application context, except that the three issue preview
 * values (max zoom, landscape gutter width and HTML background color) come from the current
 * issue's CCIIssueSettings.
 */
package com.valtalia.enews.settings;

import android.content.Context;

import com.valtalia.enews.model.Issue;

public class CCIEmbedKitIssueSettings extends CCIEmbedKitSettings {

    public final CCIIssueSettings issueSettings;

    public CCIEmbedKitIssueSettings(Context applicationContext, Issue currentIssue) {
        super(applicationContext);
        // Read once at construction, so currentIssue must not be null, and the getters below use
        // this object from then on.
        issueSettings = currentIssue.getCCIIssueSettings();
    }

    @Override
    public double getIssueMaxZoomFactor() {
        return issueSettings.getIssueMaxZoomFactor();
    }

    @Override
    public int getIssuePreviewLandscapeGutterWidth() {
        return issueSettings.getIssuePreviewLandscapeGutterWidth();
    }

    @Override
    public int getIssuePreviewHtmlBackgroundColor() {
        return issueSettings.getIssuePreviewHtmlBackgroundColor();
    }
}
