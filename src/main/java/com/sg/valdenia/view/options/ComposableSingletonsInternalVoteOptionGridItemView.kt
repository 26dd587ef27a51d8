/*
 * Holds five fixed composable lambdas. Each one calls InternalVoteOptionGridItemView once with a
 * hard-coded VoteAnswerItemInfo and a different mix of arguments, so the grid item can be rendered
 * in several distinct states. The lambdas share no state, need no call order and can each be
 * invoked inside any composition.
 */
package com.sg.valdenia.view.options

import com.sg.valdenia.data.beans.VoteAnswerItemInfo

public object `ComposableSingletons$InternalVoteOptionGridItemViewKt` {
  /**
   * Supplies only the item, so every other parameter keeps its default.
   */
  internal val `lambda$_1244385300`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionGridItemView(
      item = VoteAnswerItemInfo(question = "战"),
    )
  }
  /**
   * Selected, with its state shown: the item carries 4 votes against a totalCount of 10.
   */
  internal val `lambda$772139534`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionGridItemView(
      item = VoteAnswerItemInfo(question = "战", votedTime = 4),
      selected = true,
      totalCount = 10,
      showSelectState = true,
    )
  }
  /**
   * Single-choice and unselected, with 20 votes out of 30.
   */
  internal val `lambda$1639191759`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionGridItemView(
      item = VoteAnswerItemInfo(question = "战", votedTime = 20),
      isMulti = false,
      totalCount = 30,
      selected = false,
      showSelectState = true,
    )
  }
  /**
   * This lambda and the next differ only in showSelectState, so together they isolate how that
   * flag alone changes a selected single-choice item with a null onClick.
   */
  internal val `lambda$_1788723312`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionGridItemView(
      item = VoteAnswerItemInfo(question = "战", votedTime = 20),
      isMulti = false,
      totalCount = 30,
      selected = true,
      showSelectState = false,
      onClick = null,
    )
  }
  internal val `lambda$_921671087`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionGridItemView(
      item = VoteAnswerItemInfo(question = "战", votedTime = 20),
      isMulti = false,
      totalCount = 30,
      selected = true,
      showSelectState = true,
      onClick = null,
    )
  }
}
