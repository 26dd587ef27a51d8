package com.selsadex.foundationkitandroid.database.model;

/**
 * A tag of an article, as stored in the Tag table.
 */
public class Tag {

    private int tagId;

    private String articleId;

    private String name;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
