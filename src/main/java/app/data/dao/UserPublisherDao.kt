/*
 * Room access to the user's chosen publishers. It reads them, either joined with publisher details
 * as LiveData or as a plain list, and deletes by publisher id. The seeding method inserts one row
 * for each given publisher.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorravan.nyasanews.data.models.Publisher
import com.dorravan.nyasanews.data.models.UserPublisher
import app.data.model.UserPublisherAndPublisher

@Dao
abstract class UserPublisherDao {
    @Query("SELECT * FROM user_publishers")
    abstract fun getUserPublishersAndPublishers(): LiveData<List<UserPublisherAndPublisher>>

    @Query("SELECT * FROM user_publishers")
    abstract suspend fun getAllUserPublishers(): MutableList<UserPublisher>

    @Query("DELETE FROM user_publishers WHERE publisher_id = :id")
    abstract  suspend fun deleteByPublisherId(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUserPublisher(userPublisher: UserPublisher)

    /**
     * Each publisher is written with a separate insert, and the method is not marked as a
     * transaction. An empty list writes nothing.
     */
    suspend fun saveDefaultPublishers(publishers:List<Publisher>) {
        publishers.forEach{ publisher ->
            val  userPublisher = UserPublisher(publisher_id = publisher.publisherId)
            insertUserPublisher(userPublisher)
            }
    }

}
