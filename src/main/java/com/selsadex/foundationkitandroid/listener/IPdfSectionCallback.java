/*
 * Receives PdfSection lists on success, while failure passes the Volley error object itself rather
 * than a message.
 */
package com.selsadex.foundationkitandroid.listener;

import com.android.volley.VolleyError;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfSection;

import java.util.List;

public interface IPdfSectionCallback
{
    void onSuccess(List<PdfSection> pdfSections);

    void onFail(VolleyError error);
}
