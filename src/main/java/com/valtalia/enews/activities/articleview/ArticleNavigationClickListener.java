/*
 * Click listener for the previous and next article buttons. It keeps a direction flag fixed at
 * construction and forwards each click to the page fragment's goToPreviousArticle or
 * goToNextArticle.
 */
package com.valtalia.enews.activities.articleview;

import android.view.View;

public final class ArticleNavigationClickListener implements View.OnClickListener
{
    // 0 goes to the previous article, anything else to the next one
    public final int direction;
    public final ArticlePageFragment_ fragment;

    public ArticleNavigationClickListener(ArticlePageFragment_ fragment_, int i)
    {
        direction = i;
        fragment = fragment_;
    }

    @Override
    public final void onClick(View view)
    {
        if ( direction == 0 ) {
            fragment.goToPreviousArticle();
        }
        else {
            fragment.goToNextArticle();
        }
    }
}
