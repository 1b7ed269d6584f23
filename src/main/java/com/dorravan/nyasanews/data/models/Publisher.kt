/*
 * Gson maps a publisher from JSON, key id lands in publisherId, and no field is nullable.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Publisher (
    @SerializedName("id")
    val publisherId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("logo")
    val logo: String,
)
