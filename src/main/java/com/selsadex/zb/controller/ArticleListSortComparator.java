/*
 * Orders articles so that one with an image sorts before one without, while two articles that both
 * have or both lack an image compare equal.
 */
package com.selsadex.zb.controller;

import com.selsadex.zb.model.Article;

import java.util.Comparator;

/**
 * compare with image preference
 *
 */
public class ArticleListSortComparator implements Comparator<Article>{

    @Override
    public int compare(Article lhs, Article rhs) {

        if(lhs.isHasImage() == true && rhs.isHasImage() == false) return -1;
        else if(lhs.isHasImage() == false && rhs.isHasImage() == true) return 1;
        return 0;

    }
}
