/*
 * Popular post with its visit count, read from JSON and stored in the Room table "popular_posts"
 * with the Post columns embedded.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * post_id is the key, so saving the same post again points at the same row.
 */
@Keep
@Entity(tableName = "popular_posts")
data class PopularPost(
    @PrimaryKey @SerializedName("post_id") val post_id: Long,
    @SerializedName("visits") val visits: Int,
    @Embedded @SerializedName("post") val post: Post
)
