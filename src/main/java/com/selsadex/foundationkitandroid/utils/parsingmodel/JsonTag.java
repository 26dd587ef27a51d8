package com.selsadex.foundationkitandroid.utils.parsingmodel;

import java.io.Serializable;

/**
 * A tag of an article record as parsed by Gson.
 */
public class JsonTag implements Serializable {

    private Integer id;

    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
