/*
 * Receives a list of PdfCover objects on success, or an error message on failure.
 */
package com.selsadex.foundationkitandroid.listener;

import com.selsadex.foundationkitandroid.database.model.PdfCover;

import java.util.List;

public interface IPdfCoverCallbackListener
{
    void onSuccess(List<PdfCover> pArrayList);

    void onFail(String pErrorMsg);
}
