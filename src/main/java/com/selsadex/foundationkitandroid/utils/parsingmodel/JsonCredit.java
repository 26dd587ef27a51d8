package com.selsadex.foundationkitandroid.utils.parsingmodel;

import java.io.Serializable;

/**
 * A credit of an article record (who made a photo or a video) as parsed by Gson.
 */
public class JsonCredit implements Serializable {

    private String name;

    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
