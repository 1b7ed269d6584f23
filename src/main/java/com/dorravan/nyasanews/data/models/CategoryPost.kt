/*
 * Stores a whole Post in its own Room table, with every Post field saved as a column through
 * @Embedded.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A key of 0 lets Room assign categoryPostId, so one post id can appear in several rows.
 */
@Keep
@Entity(tableName = "categories_posts")
data class CategoryPost(
    @PrimaryKey(autoGenerate = true) val categoryPostId: Long = 0,
    @Embedded val post: Post
    )
