/*
 * Receives a list of Article objects on success, or an error message on failure.
 */
package com.selsadex.foundationkitandroid.listener;

import com.selsadex.foundationkitandroid.database.model.Article;

import java.util.List;

public interface IArticleCallbackListener
{
    void onSuccess(List<Article> pArrayList);

    void onFail(String pErrorMsg);
}
