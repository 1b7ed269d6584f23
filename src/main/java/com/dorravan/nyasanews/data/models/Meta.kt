/*
 * Page metadata from a paged JSON response, with snake_case keys mapped to camelCase properties.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Int, so Gson does not fail on a missing key and leaves that field at
 * 0.
 */
@Keep
data class Meta(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("from") val from: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("to") val to: Int,
    @SerializedName("total") val total: Int
)
