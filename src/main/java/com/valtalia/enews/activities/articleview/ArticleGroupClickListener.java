/*
 * Listener for group-header clicks on the article list whose only work is returning true, which
 * tells ExpandableListView that it need not run its default toggle.
 */
package com.valtalia.enews.activities.articleview;

import android.view.View;
import android.widget.ExpandableListView;

public final class ArticleGroupClickListener implements ExpandableListView.OnGroupClickListener
{

    public ArticleGroupClickListener()
    {
    }

    // Consumes the click so groups cannot be collapsed
    @Override
    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        return true;
    }
}
