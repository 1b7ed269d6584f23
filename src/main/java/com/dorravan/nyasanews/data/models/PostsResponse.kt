/*
 * Gson maps a paged posts reply into its data list plus links and meta blocks.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostsResponse(
    @SerializedName("data") val data: List<Post>,
    @SerializedName("links") val links: Link,
    @SerializedName("meta") val meta: Meta
)
