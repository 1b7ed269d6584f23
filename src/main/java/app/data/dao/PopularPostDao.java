/*
 * Declares the Room operations on popular_posts: a suspend bulk insert that replaces conflicting
 * rows, a suspend call that clears the table, and LiveData of at most limit rows ordered by
 * visits, highest first.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorravan.nyasanews.data.models.PopularPost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public abstract class PopularPostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insertPopularPosts(List<PopularPost> posts, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM popular_posts ORDER BY visits DESC LIMIT :limit ")
    public abstract LiveData<List<PopularPost>> observePopularPosts(int limit);

    @Query("DELETE FROM popular_posts")
    public abstract Object clearPopularPosts(Continuation<? super Unit> continuation);
}
