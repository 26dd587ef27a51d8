/*
 * Rewrites HTML with jsoup. It can inline a file's external stylesheets, strip every element
 * matching a selector, or test a string for blankness. The inlining path parses the file, swaps
 * each stylesheet link for a style element holding the CSS text, and returns the serialized
 * result. Tag removal uses isEmpty as its guard, so blank input comes back unchanged.
 */
package com.valtalia.enews.util

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths

import kotlin.jvm.JvmStatic

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag
import org.jsoup.select.Elements

object HTMLParserUtil {

    /**
     * Each href is appended to cssAbsolutePath with no separator, so the base must end with one.
     * If reading a CSS file fails, the link is still replaced by a style element holding only the
     * href comment. Returns null when the HTML file cannot be parsed.
     */
    @JvmStatic fun convertExternalCSSToInline(filePath: String?, cssAbsolutePath: String): String? {
        // Convert External CSS to Inline CSS.


        var document: Document? = null
        try {
            val input = File(filePath)
            document = Jsoup.parse(input, "UTF-8")

        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (document != null) {
            System.out.println(
"""
    BEFORE:
    ${document.outerHtml()}
    """.trimIndent())
        }
        var newDocument: Document? = document

        val elms: Elements? = document?.select("link[rel=stylesheet]")
        elms?.forEach { linkTagElement:Element ->
            val hrefCSSFile: String = linkTagElement.attr("href")
            val styleTag = Element(Tag.valueOf("style"), "")
            styleTag.appendText("/* $hrefCSSFile */")

            try {
                val cssFileAbsolutePath = cssAbsolutePath + hrefCSSFile
                val encoded = Files.readAllBytes(Paths.get(cssFileAbsolutePath))
                styleTag.appendText(String(encoded, StandardCharsets.UTF_8))
            } catch (e: IOException) {
                e.printStackTrace()
            }
            linkTagElement.replaceWith(styleTag)
            }

        if (newDocument != null) {
            println(
"""
    
    AFTER:
    ${newDocument.outerHtml()}
    """.trimIndent())
        }
        return newDocument?.outerHtml()
    }

    /**
     * pTag is a jsoup CSS selector and must be non-null whenever the HTML is not blank. The result
     * is the whole reparsed document, so a fragment comes back wrapped in html, head and body.
     */
    @JvmStatic fun deleteHtmlTag(pArticleHtmlString: String?, pTag: String?): String? {

        var aResultStr = pArticleHtmlString
        if ( !isEmpty(pArticleHtmlString) ) {
            val aParsedDocument = Jsoup.parse(pArticleHtmlString!!)
            aParsedDocument.select(pTag!!).remove()
            aResultStr = aParsedDocument.toString()
        }

        return aResultStr
    }

    /**
     * Null counts as empty, and every char with code 0x20 or below counts as whitespace. The front
     * is scanned first, then the back. For " ab " the start stops at 1 and the end at 2, leaving
     * "ab", so the result is false. For all-whitespace input the start passes the end and the
     * slice is empty.
     */
    @JvmStatic fun isEmpty(pValue:String?):Boolean {

        var aIsEmpty = true
        if ( pValue != null ) {
            var aIsStartForNonWS = false
            var aStartIndex = 0
            var aEndIndex = pValue.length - 1
            while( aStartIndex <= aEndIndex ) {
                val aCheckedIndex = if ( aIsStartForNonWS ) aEndIndex else aStartIndex
                val aIsWS = pValue[aCheckedIndex].code <= 0x20
                if ( aIsStartForNonWS ) {
                    if ( aIsWS ) {
                        aEndIndex--
                    } else {
                        break
                    }
                } else {
                    if ( aIsWS ) {
                        aStartIndex++
                    } else {
                        aIsStartForNonWS = true
                    }
                }
            }

            aIsEmpty = pValue.subSequence(aStartIndex, aEndIndex + 1).toString().isEmpty()
        }

        return aIsEmpty
    }
}
