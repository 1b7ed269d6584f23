/*
 * News post that Gson reads from JSON and Room stores in the "posts" table, with the nested
 * publisher saved as columns that start with "pub_". Categories and tags are marked @Ignore, so
 * Room never saves them. After a Room load, categories is null and tags is an empty list, because
 * those fields get their default values.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
@Entity(tableName = "posts")
data class Post(
    @PrimaryKey @SerializedName("id") val id: Long,
    @SerializedName("publisher_id") val publisherId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("excerpt") val excerpt: String,
    @SerializedName("content") val content: String,
    @SerializedName("date") val date: Date,
    @SerializedName("modified") val modified: Date,
    @SerializedName("link") val link: String,
    @SerializedName("featured_media") val featuredMedia: String?,
    @SerializedName("feature_caption") val featureCaption: String?,
    @Embedded(prefix = "pub_") @SerializedName("publisher") val publisher: Publisher
) {
    /**
     * The private setter stops Kotlin code from assigning this field, but Gson can still write it
     * through reflection.
     */
    @SerializedName("categories")
    @Ignore
    var categories: List<Category>? = null
        private set
    @SerializedName("tags")
    @Ignore
    var tags: List<Tag> = emptyList()
}
