package com.valtalia.enews.manager

import com.valtalia.enews.model.Issue

/**
 * The article selected in the open issue's article list: its group (section) and its index in that
 * group, and the group selected before it, so the list can follow a change of section.
 */
object CCIArticleManager {
    private var issue: Issue? = null
    var selectedGroupPos = 0
        private set
    var selectedArticleIndex = 0
        private set
    var lastSelectedGroupPos = 0
        private set

    fun initWithIssue(issue: Issue, groupPos: Int, articleIndex: Int) {
        this.issue = issue
        setLastSelectedArticleInfo(groupPos, articleIndex)
    }

    /** Selects the article with [articleId] in the open issue; an article the issue's list lacks changes nothing. */
    fun setLastSelectedArticleInfo(articleId: String) {
        val model = issue?.getCCIArticleJsonModel() ?: return
        val groupPos = model.getGroupPosByArticleId(articleId)
        if (groupPos != -1) setLastSelectedArticleInfo(groupPos, model.getArticlePosInGroup(articleId))
    }

    fun setLastSelectedArticleInfo(groupPos: Int, articleIndex: Int) {
        lastSelectedGroupPos = selectedGroupPos
        selectedGroupPos = groupPos
        selectedArticleIndex = articleIndex
    }
}
