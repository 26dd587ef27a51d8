/*
 * Receives a list of Section objects on success, or an error message on failure.
 */
package com.selsadex.foundationkitandroid.listener;

import com.selsadex.foundationkitandroid.database.model.Section;

import java.util.List;

public interface ISectionCallbackListener
{
    void onSuccess(List<Section> pSections);

    void onFail(String pErrorMessage);
}
