/*
 * Pagination URLs from a paged JSON response; each one is nullable and stays null when its key is
 * absent.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Link(
    @SerializedName("first") val first: String?,
    @SerializedName("last") val last: String?,
    @SerializedName("prev") val prev: String?,
    @SerializedName("next") val next: String?
)
