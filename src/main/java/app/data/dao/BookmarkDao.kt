/*
 * Room access to saved bookmarks: inserts that overwrite on key conflict, lookup by post id,
 * deletion, and newest-first reads as LiveData or as a paging source. The toggle method runs the
 * lookup and then either the delete or the insert in one transaction, and returns a message saying
 * which one happened.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.model.Bookmark
import androidx.paging.PagingSource

@Dao
abstract class BookmarkDao {

    /**
     * Returns the row id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBookmark(bookmark: Bookmark):Long

    @Query("SELECT * FROM bookmarks ORDER BY post_date DESC")
    abstract fun getBookmarks(): LiveData<List<Bookmark>>


    @Query("SELECT * FROM bookmarks WHERE post_id=:id")
    abstract suspend fun findById(id:Long):Bookmark?

    @Delete
    abstract suspend fun deleteBookmark(bookmark: Bookmark):Int

    @Transaction
    open suspend fun bookmarkOrUnBookmark(bookmark: Bookmark): String {
        val toast: String

        // The lookup uses the id of the nested post. The stored row it finds is the one deleted,
        // not the argument.
        val findBookmark = findById(bookmark.post.id)
        if (findBookmark!=null) {
            deleteBookmark(findBookmark)
            toast = "Removed from memory list"
        } else {
            insertBookmark(bookmark)
            toast = "Added to memory list"
        }
        return toast
    }

    @Query("SELECT * FROM bookmarks ORDER BY post_date DESC")
    abstract fun getBookmarksPagingSource(): PagingSource<Int, Bookmark>

}
