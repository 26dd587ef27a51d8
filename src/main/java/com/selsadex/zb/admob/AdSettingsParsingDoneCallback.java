/*
 * Callback fired after ad settings are fetched and parsed successfully.
 */
package com.selsadex.zb.admob;

public interface AdSettingsParsingDoneCallback {
    public void adSettingParseCompleted();
}
