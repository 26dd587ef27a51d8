/*
 * Models one vote question with its answer options, as read from JSON by Gson or
 * kotlinx.serialization, and can be passed between Android components as a Parcelable.
 */
package com.sg.valdenia.data.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves its value null and readers
 * must check each field.
 */
@Serializable
@Parcelize
data class VoteQuestionInfo(
    /**
     * 问题id
     */
    @SerializedName("id") val id: String? = null,
    /**
     * 投票id
     */
    @SerializedName("voteId") val voteId: String? = null,
    /**
     * 问题类型
     */
    @SerializedName("questType") val questType: Int? = null,
    /**
     * 问题
     */
    @SerializedName("name") val name: String? = null,
    @SerializedName("link") val link: String? = null,
    /**
     * 投票人数
     */
    @SerializedName("userCount") val userCount: Int? = null,
    /**
     * 投票总次数
     */
    @SerializedName("itemTotal") val itemTotal: Int? = null,
    /**
     * 选项条目
     */
    @SerializedName("answers") val answers: List<VoteAnswerItemInfo>? = null
) : Parcelable
