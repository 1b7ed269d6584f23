/*
 * Ties a post id to nullable previous and next page keys.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep

@Keep
data class RemoteKey(
    val postId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
