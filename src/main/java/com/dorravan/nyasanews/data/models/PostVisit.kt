/*
 * Records a post's visit count, with a nullable date and count.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import java.util.Date

@Keep
data class PostVisit(
    val post_id: Long,
    val date: Date?,
    val visits: Int?
)
