// Stand-in for MuPDF's page adapter (com.artifex.mupdf.viewer.PageAdapter): one PageView per page of the core, for
// the ReaderView.
package com.artifex.mupdf.viewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Unlike MuPDF's adapter, which fetches page sizes in a background task, the page is sized and
 * rendered here, synchronously.
 */
public class PageAdapter extends BaseAdapter {
    private final String pageId;
    private MuPDFCore core;
    private final List<String> pageNumbers;

    public PageAdapter(String pageId, MuPDFCore core, List<String> pageNumbers) {
        this.pageId = pageId;
        this.core = core;
        this.pageNumbers = pageNumbers;
    }

    @Override
    public int getCount() {
        return core == null ? 0 : core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return pageNumbers != null && position < pageNumbers.size() ? pageNumbers.get(position) : pageId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageView pageView = convertView instanceof PageView ? (PageView) convertView : new PageView(parent.getContext(), core);
        pageView.setPage(position);
        return pageView;
    }

    public void onDestroy() {
        core = null;
    }
}
