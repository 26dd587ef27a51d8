/*
 * Opens a single-page PDF with MuPDF and collects the bounds of every link on page 0 whose uri
 * contains the article's id. It passes those rectangles to PDFUtil, which writes a cutout to the
 * given output path.
 */
package com.valtalia.enews.reader

import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.util.PDFUtil
import com.artifex.mupdf.viewer.MuPDFCore
import com.valtalia.enews.model.Article
import java.io.File

object ArticleReaderHelper {
    fun getArticleCutoutFromPage(pagePdfFile: File, cciArticleModel: Article, outputFilePath: String ) : File? {
        val mupdf = MuPDFCore(pagePdfFile.absolutePath)
        try {
        mupdf.gotoPage(0)

        val links = mupdf.getPageLinks(0)?.toList()

        val filteredLinks = links
            ?.filter { link ->
                link.uri.contains(cciArticleModel.id)
            }?.map { link ->
                link.bounds
            }

        // When the page has no links list, the result is null and PDFUtil is never called.
        val cuttout = filteredLinks?.let {
            PDFUtil.getAreasCutoutFromPage(
                mupdf,
                it as ArrayList<Rect>,
                outputFilePath
            )
        }

        return cuttout
        } finally {
            // The MuPDF core is released on every exit path, including when the cutout call
            // throws.
            mupdf.onDestroy()
        }
    }
}
