package com.zb.sph.app.model;

/** One search suggestion of the auto-suggest answer: the article's id and its text. */
public class AutoSuggestArticleModel {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
