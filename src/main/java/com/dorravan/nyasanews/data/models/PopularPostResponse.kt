/*
 * Gson target for one page of popular posts, using the same links and meta shapes as the category
 * response.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopularPostResponse (
    @SerializedName("data") val data: List<PopularPost>,
    @SerializedName("links") val links: Link,
    @SerializedName("meta") val meta: Meta
)
