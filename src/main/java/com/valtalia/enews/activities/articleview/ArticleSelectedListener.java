package com.valtalia.enews.activities.articleview;

import com.valtalia.enews.model.Article;

/** The article view, told by its list and its pages which article the reader moved to. */
public interface ArticleSelectedListener {
    void onArticleSelected(Article article);
}
