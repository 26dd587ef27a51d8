package com.zb.sph.app.util;

import com.selsadex.foundationkitandroid.database.model.Article;

import java.util.ArrayList;
import java.util.List;

/** The article list the reader opened an article from, which the article pages page through. */
public class ArticleCache {

    private static List<Article> articles;

    public static void setArticles(List<Article> articles) {
        ArticleCache.articles = articles;
    }

    /** Keeps the list an article is opened from. */
    public static void save(List<Article> articles) {
        setArticles(articles);
    }

    public static List<Article> getArticles() {
        return articles;
    }

    /** The list rows that hold an ad, as pager pages: none, as no file gives the lists' ad rows (AdPositions). */
    public static List<Integer> getAdPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int position : AdPositions.POSITIONS) positions.add(position);
        return positions;
    }
}
