package com.sg.valdenia.data.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One answer option of a vote question and the number of votes it has had. */
@Serializable
@Parcelize
data class VoteAnswerItemInfo(
    @SerializedName("id") val id: String? = null,
    /** 选项 */
    @SerializedName("question") val question: String? = null,
    /** 投票次数 */
    @SerializedName("votedTime") val votedTime: Int? = null,
) : Parcelable
