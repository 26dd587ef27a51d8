package com.valtalia.enews.manager

import com.valtalia.enews.model.Issue

/**
 * The sections (page groups) of an issue's page view, in the order of their pages, and the section
 * selected last (the page that selected it is the caller's).
 */
object CCIPageViewSectionManager {
    /** -1 until a section is selected. */
    var selectedGroupPos = -1
        private set

    fun getGroupNames(issue: Issue): List<String> = issue.pagesByLayoutDeskCont.map { it.key }

    /** The position of the section holding the page, or -1 if none does. */
    fun getGroupPosByPageId(issue: Issue, pageId: String?): Int =
        issue.pagesByLayoutDeskCont.indexOfFirst { pageId in it.value }

    fun getGroupNameByPageId(issue: Issue, pageId: String?): String? =
        issue.pagesByLayoutDeskCont.firstOrNull { pageId in it.value }?.key

    fun getFirstPageIdByGroupPosition(issue: Issue, position: Int): String? =
        issue.pagesByLayoutDeskCont.getOrNull(position)?.value?.firstOrNull()

    fun setLastSelectedInfo(issue: Issue, groupPos: Int, pageIndex: Int) {
        if (groupPos in issue.pagesByLayoutDeskCont.indices) selectedGroupPos = groupPos
    }
}
