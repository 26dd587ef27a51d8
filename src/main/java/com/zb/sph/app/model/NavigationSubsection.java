/*
 * Child row model of the navigation list, wrapping one subsection Section together with a
 * highlight flag that the subsection view holder shows as selection.
 */
package com.zb.sph.app.model;

import com.selsadex.foundationkitandroid.database.model.Section;

public class NavigationSubsection {
    /**
     * The constructor never sets title; the view holder reads the Section's title instead.
     */
    private String title;
    private boolean isHighlighted;
    private Section section;


    public Section getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NavigationSubsection(Section section){
        this.section = section;
    }

}
