/*
 * Receives a list of PrintSection objects on success, or an error message on failure.
 */
package com.selsadex.foundationkitandroid.listener;

import com.selsadex.foundationkitandroid.database.model.PrintSection;

import java.util.List;

public interface IPrintSectionCallback
{
    void onSuccess(List<PrintSection> pArrayList);
    void onFail(String pErrorMsg);
}
