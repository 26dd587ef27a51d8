/*
 * Holds one static, app-wide mutable list of Article objects for shared access.
 */
package com.selsadex.zb.model;

import java.util.ArrayList;

public class ArticleListForCurrentFeed {

    public static ArrayList<Article> articleListOfCurrentFeed = new ArrayList<Article>();
    
}
