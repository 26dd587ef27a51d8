/*
 * Process-wide enum singleton that holds the app-level embed-kit settings and builds per-issue
 * settings on demand; the app-level settings stay null until init is called.
 */
package com.valtalia.enews.settings;

import android.content.Context;

import com.valtalia.enews.model.Issue;

public enum CCISettingsManager {
    INSTANCE;

    private CCIEmbedKitSettings mCCIEmbedKitSettings;

    public CCIEmbedKitSettings getCCIEmbedKitSettings() {
        return mCCIEmbedKitSettings;
    }

    /**
     * Builds a fresh object on each call; nothing is cached here.
     */
    public CCIEmbedKitIssueSettings getCCIEmbedKitIssueSettings(Context applicationContext, Issue currentIssue) {
        return new CCIEmbedKitIssueSettings(
                applicationContext,
                currentIssue
        );
    }

    public void init(Context context) {
        mCCIEmbedKitSettings = new CCIEmbedKitSettings(context);
    }
}
