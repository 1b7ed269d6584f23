/*
 * Gson maps a tag from JSON, where id and name are non-null while slug and description may be
 * null.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tag(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String?,
    @SerializedName("description") val description: String?
)
