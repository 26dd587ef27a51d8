package com.sg.valdenia.data.extras

/** The outcome of casting a vote: whether it was counted, and the reason when it was not. */
data class VoteExecResult(
    val success: Boolean,
    val message: String? = null,
)
