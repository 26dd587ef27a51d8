// Stand-in for the AT Internet tagging SDK's page hit (com.at.ATParams), an analytics service: it holds the page, level 2
// and custom criteria; xt_sendTag sends nothing.
package com.at;

import java.util.LinkedHashMap;
import java.util.Map;

public class ATParams {
    private final Map<String, String> customCriteria = new LinkedHashMap<>();
    private String page;
    private String level2;

    public void setPage(String page) { this.page = page; }

    public void setLevel2(String level2) { this.level2 = level2; }

    public void setCustomCritera(String id, String value) { customCriteria.put(id, value); }

    public void xt_sendTag() {
    }
}
