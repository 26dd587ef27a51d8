/*
 * Holds a single static Article, initially a new empty one, shared across the app.
 */
package com.selsadex.zb.model;

public class ArticleTouchByUser {

    public static Article article = new Article();
    
}
