/*
 * Holds three fixed composable lambdas that each call InternalVoteOptionListItemView with the same
 * hard-coded answer text and varying counts and flags. They share no state and need no call order.
 */
package com.sg.valdenia.view.options

import com.sg.valdenia.data.beans.VoteAnswerItemInfo

public object `ComposableSingletons$InternalVoteOptionListItemViewKt` {
  /**
   * Passes only the item, so every other argument keeps its default.
   */
  internal val `lambda$_2127896083`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionListItemView(
      item = VoteAnswerItemInfo(question = "会。DeepSeek重新定义AI技术发展，让中国弯道超车"),
    )
  }
  /**
   * This lambda and the next both show 10 votes out of 20 with the selection state on, and differ
   * only in isMulti.
   */
  internal val `lambda$1883122301`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionListItemView(
      item = VoteAnswerItemInfo(question = "会。DeepSeek重新定义AI技术发展，让中国弯道超车", votedTime = 10),
      total = 20,
      showSelectState = true,
      isMulti = true,
    )
  }
  internal val `lambda$_1544792770`: @androidx.compose.runtime.Composable() () -> kotlin.Unit = @androidx.compose.runtime.Composable {
    InternalVoteOptionListItemView(
      item = VoteAnswerItemInfo(question = "会。DeepSeek重新定义AI技术发展，让中国弯道超车", votedTime = 10),
      total = 20,
      showSelectState = true,
      isMulti = false,
    )
  }
}
