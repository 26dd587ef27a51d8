/*
 * Splits an issue's articles into runs that share a group name and answers lookups by article id,
 * list position and group. The constructor walks the list once, building groupEntries and
 * groupNames in step and writing each article's group position back into the article.
 * getArticlePosInGroup and getGroupPosByArticleId later rely on that stored position. An article
 * with no group is placed in a group whose name is the empty string.
 */
package com.valtalia.enews.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This model groups the articles of an issue by their article group.
 *
 */
public class CCIArticleJsonModel {

    public final List<Article> articles;
    /**
     * Parallel to groupEntries: the name of entry i is at index i, and a name appears more than
     * once when its articles are not contiguous.
     */
    public final ArrayList<String> groupNames = new ArrayList<>();
    public final ArrayList<Map.Entry<String, List<Article>>> groupEntries = new ArrayList<>();

    public CCIArticleJsonModel(@NonNull List<Article> articles) {
        this.articles = articles;
        populateArticleGroupList();
    }

    /**
     * Returns -1 when no article has the id; otherwise it takes the group position stored on the
     * article and scans only that group's list.
     */
    public int getArticlePosInGroup(@NonNull String id) {
        int articlePosInGroup = -1;
        int groupPos = getGroupPosByArticleId(id);
        if(groupPos==-1) return articlePosInGroup;

        List<Article> groupList = getArticlesInGroup(groupPos);
        for(int i = 0; i < groupList.size(); i++) {
            Article article = groupList.get(i);
            if(article.getId().equals(id)) {
                articlePosInGroup = i;
                break;
            }
        }

        return articlePosInGroup;
    }

    public List<Article> getArticles() {
        return articles;
    }

    /**
     * groupIndex must lie in 0..groupEntries.size()-1, because no range check is made before the
     * list lookup.
     */
    public List<Article> getArticlesInGroup(int groupIndex) {
        return groupEntries.get(groupIndex).getValue();
    }

    public List<Article> getArticlesInGroupByGroupName(@NonNull String groupName) {
        int groupPos = getGroupPosByName(groupName);
        if(groupPos != -1){
            return groupEntries.get(groupPos).getValue();
        }
        return null;
    }

    @Nullable
    public Article getCCIArticleModelById(@NonNull String id) {
        for(int i = 0; i< articles.size(); i++) {
            if(articles.get(i).getId().equals(id))  return articles.get(i);
        }

        return null;
    }

    public Article getCCIArticleModelByIndex(int index) {
        return articles.get(index);
    }

    /**
     * Matches on the article's own index value rather than its position in the list, and returns
     * null when no article matches.
     */
    public Article getCCIArticleModelByOriginalIndex(int index) {
        for(Article article : articles) {
            if(article.getIndex() == index) return article;
        }
        return null;
    }

    /**
     * Return category list in order which they are listed
     */
    public List<String> getGroupNames() {
        return groupNames;
    }

    public int getGroupPosByArticleId(@NonNull String id) {
        Article article = getCCIArticleModelById(id);
        return article != null ? article.getGroupPos() : -1;
    }

    /**
     * Both sides are trimmed, so " A " finds group "A". When a name belongs to several groups, the
     * first group wins. An empty name always gives -1, so the group of ungrouped articles cannot
     * be found by name.
     */
    public int getGroupPosByName(@NonNull String name) {
        if(name == null || name.isEmpty()) return -1;

        for(int i = 0 ; i< groupEntries.size(); i++) {
            Map.Entry<String, List<Article>> entry = groupEntries.get(i);
            if(entry.getKey().trim().equals(name.trim())){
                return i;
            }
        }

        return -1;
    }

    public int getPosByArticleId(@NonNull String id) {
        // Gives -1 for an unknown id, because the lookup then passes null to indexOf, provided the
        // list holds no null entries.
        return articles.indexOf(getCCIArticleModelById(id));
    }

    /**
     * Walks the article list once and stores the groups in the order they appear.
     * Consecutive articles with the same group name share one group.
     */
    public void populateArticleGroupList() {
        // Example: group names A, A, B, A give three groups, [A: 2 articles], [B: 1] and [A: 1],
        // with groupNames A, B, A and group positions 0, 0, 1, 2. The lists are never cleared
        // here, so a second call appends another copy of every group.
        for(Article ccibArticle : articles) {
            ArticleGroup articleGroup = ccibArticle.getGroup();

            String groupName = articleGroup == null ? "" : articleGroup.getName();
            //same group as the previous article
            if(!groupEntries.isEmpty() && groupEntries.get(groupEntries.size() - 1).getKey().equals(groupName)) {
                groupEntries.get(groupEntries.size() - 1).getValue().add(ccibArticle);
            }else {
                //start a new group
                List<Article> articleList = new ArrayList<>();
                articleList.add(ccibArticle);
                groupEntries.add(new AbstractMap.SimpleEntry<>(groupName, articleList));
                groupNames.add(groupName);
            }

            // Written after the branch, so it is the index of the group that was just extended or
            // created.
            ccibArticle.setGroupPos(groupEntries.size()-1);
        }
    }
}
