package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorravan.nyasanews.data.models.PopularPost

@Dao
abstract class PopularPostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPopularPosts(posts: List<PopularPost>)

    @Query("SELECT * FROM popular_posts ORDER BY visits DESC LIMIT :limit ")
    abstract fun observePopularPosts(limit: Int): LiveData<List<PopularPost>>

    @Query("DELETE FROM popular_posts")
    abstract suspend fun clearPopularPosts()
}
