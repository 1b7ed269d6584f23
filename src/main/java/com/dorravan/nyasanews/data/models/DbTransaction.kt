/*
 * Room row that holds a Date for each model name; model is the primary key, so each name has at
 * most one row.
 */
package com.dorravan.nyasanews.data.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Keep
@Entity(tableName = "transactions")
data class DbTransaction(
    @PrimaryKey val model: String,
    val created_at: Date
)
