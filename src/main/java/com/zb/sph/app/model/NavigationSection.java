/*
 * Parent row of the expandable navigation list, wrapping one Section. The constructor turns each
 * subsection of that Section into a NavigationSubsection child. getChildItemList hands those
 * children to the expandable recycler library, and NavigationSectionViewHolder treats a null child
 * list as a row with no children.
 */
package com.zb.sph.app.model;

import com.selsadex.foundationkitandroid.database.model.Section;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationSection implements ParentListItem {
    /**
     * The constructor never sets title; the view holder reads the title from the Section instead.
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

    /******** Recycler Tree Structure ******/
    private List<NavigationSubsection> subSections;

    /**
     * A Section whose subsection list is null or empty leaves subSections null, not empty. The
     * view holder relies on that null to hide the arrow and to show the highlight.
     */
    public NavigationSection(Section section){
        this.section = section;

        if (this.section.getSubSectionList()!=null && this.section.getSubSectionList().size()!=0){
            subSections =new ArrayList<>();
            for (Section subSection : this.section.getSubSectionList()){
                subSections.add(new NavigationSubsection(subSection));
            }
        }
    }

    @Override
    public List<?> getChildItemList() {
        return subSections;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every section starts collapsed.
        return false;
    }

    public void setChildItemList(List<NavigationSubsection> subSections) {
        this.subSections = subSections;
    }
}
