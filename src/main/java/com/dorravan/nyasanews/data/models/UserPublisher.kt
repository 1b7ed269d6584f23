/*
 * Holds publisher_id, with user_publisher_id defaulting to zero when not given.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep

@Keep
data class UserPublisher (
    val user_publisher_id: Int = 0,
    val publisher_id: Int
)
