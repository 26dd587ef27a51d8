package com.valtalia.enews.activities.narticleview;

import com.valtalia.enews.model.Article;

/** The article screen that the article list tells which article the reader picked. */
public interface NewArticleEvents {
    void onArticleSelected(Article article, boolean fromPager);
}
