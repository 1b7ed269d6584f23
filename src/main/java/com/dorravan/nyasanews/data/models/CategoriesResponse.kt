/*
 * Gson target for one page of categories, holding the category list with its pagination links and
 * page metadata.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoriesResponse(
    @SerializedName("data") val data: List<Category>,
    @SerializedName("links") val links: Link,
    @SerializedName("meta") val meta: Meta
)
