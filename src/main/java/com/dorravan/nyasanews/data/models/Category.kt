/*
 * Category that Gson fills from JSON, reading the "id" key into categoryId, and that Room stores
 * in the "categories" table.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "categories")
data class Category (
    @PrimaryKey @SerializedName("id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
)
