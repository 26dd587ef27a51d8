package com.valtalia.enews.activities.articleview;

/**
 * The article pages of an issue without the article list: the article view with only its page fragment
 * (the list and the page-view menu stay unset).
 */
public abstract class ArticlePageActivity extends ArticleViewActivity {
}
