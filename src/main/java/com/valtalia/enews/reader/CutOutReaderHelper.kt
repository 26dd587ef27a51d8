/*
 * Cuts an article's region out of a one-page PDF. Link annotations on page 0 whose URI contains
 * the key mark the article's areas, and their bounding rectangles go to PDFUtil, which writes the
 * cutout PDF at the given path. The article variant only supplies the article id as that key.
 */
package com.valtalia.enews.reader

import com.artifex.mupdf.fitz.Link
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.util.PDFUtil
import com.artifex.mupdf.viewer.MuPDFCore
import com.valtalia.enews.model.Article
import java.io.File

object CutOutReaderHelper {

    fun getArticleCutoutFromPage(
        pagePdfFile: File,
        cciArticleModel: Article,
        outputFilePath: String
    ): File? {
        val articleKey = cciArticleModel.id

        return getCutOutFromPage(pagePdfFile, outputFilePath, articleKey)
    }

    fun getCutOutFromPage(
        pagePdfFile: File,
        outputFilePath: String,
        linkKey: String
    ): File? {
        val core = MuPDFCore(pagePdfFile.absolutePath)
        var cutoutPdfFile: File? = null
        try {
        core.gotoPage(0)
        val pageLinks = core.getPageLinks(0)

        if (pageLinks != null) {
            val rects: ArrayList<Rect>? = pageLinks
                .toList()
                .filter { link: Link ->
                    link.uri.contains(linkKey)
                }
                .map {
                    it.bounds
                } as ArrayList<Rect>?

            if (rects != null) {
                cutoutPdfFile = PDFUtil.getAreasCutoutFromPage(core, rects, outputFilePath)
            }
        }
        } finally {
            // Runs whether or not any links matched, so the opened document is released before the
            // result is returned.
            core.onDestroy()
        }
        return cutoutPdfFile

    }

}
