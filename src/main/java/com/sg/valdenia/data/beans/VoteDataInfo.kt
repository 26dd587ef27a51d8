package com.sg.valdenia.data.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One vote: its id, title and questions. */
@Serializable
@Parcelize
data class VoteDataInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("questions") val questions: List<VoteQuestionInfo>? = null,
) : Parcelable
