/*
 * Identifies a link hit on a page; two hits are equal when they share a page number and either
 * their links or their URIs are equal.
 */
package com.artifex.mupdf.viewer;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.artifex.mupdf.fitz.Link;

import java.util.Objects;

public class HitLinkInfo {
    public Link link;
    public int pageNo;

    public HitLinkInfo(Link link, int pageNo) {
        this.link = link;
        this.pageNo = pageNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HitLinkInfo that = (HitLinkInfo) o;
        // hashCode uses only the URI and page, so hits matched by URI on one page hash alike.
        return pageNo == that.pageNo &&
                (this.link.equals(that.link) || this.link.getURI().equals(that.link.getURI()));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(link.getURI(), pageNo);
    }
}
