/*
 * Room access to posts and to their category and tag link rows. Reads are newest first, either as
 * suspend lists or as a paging source. The save method runs in one transaction: it writes the
 * posts first, then a tag link batch for each post, and finally one category link batch for all
 * posts. If any step fails, the whole save rolls back.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.model.PostCategoryCrossRef
import app.data.model.PostTag
import com.dorravan.nyasanews.data.models.Post
import androidx.paging.PagingSource

@Dao
abstract class PostDao {

    /**
     * Skips the post with id fromPostId and returns at most max rows, newest first.
     */
    @Query("SELECT * FROM posts WHERE publisherId=:publisherId AND id<>:fromPostId ORDER BY date DESC LIMIT :max")
    abstract suspend fun getPostsForCategory(publisherId:Int, fromPostId:Long, max:Int): List<Post>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPosts(posts: List<Post>)


    @Query("SELECT * FROM posts WHERE post_id=:postId")
    abstract suspend fun getPostById(postId: Long): Post?


    @Query("SELECT * FROM posts WHERE post_id IN (:id) ORDER BY post_date DESC")
    abstract fun getPostsByPublisherIds(id:List<Int>): PagingSource<Int,Post>

    /**
     * Returns the single post with the latest date, or null if the table is empty.
     */
    @Query("SELECT * FROM posts ORDER BY date DESC LIMIT 1")
    abstract suspend fun getFirstPost(): Post?

    @Query("DELETE FROM posts WHERE post_id<0")
    abstract suspend fun deleteAllPosts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategoryRefs(refs: List<PostCategoryCrossRef>)


    @Transaction
    open suspend fun savePostsWithCategories(posts: List<Post>) {
        insertPosts(posts)
        val categoryRefs = mutableListOf<PostCategoryCrossRef>()
        // Category links are collected across all posts and inserted once after the loop. Tag
        // links are inserted separately for each post inside the loop.
        posts.forEach { post ->
            post.categories?.forEach { category ->
                categoryRefs.add(PostCategoryCrossRef(post.id, category.categoryId))
            }
            val tagRefs = mutableListOf<PostTag>()
            // Each tag becomes a (post id, tag id) row. A post with no tags inserts an empty
            // batch.
            post.tags.forEach { tag ->
                tagRefs.add(PostTag(post.id, tag.id))
            }
            insertTagRefs(tagRefs)
        }
        insertCategoryRefs(categoryRefs)
    }


    /**
     * Returns the tag link rows stored for one post. The list is empty if there are none.
     */
    @Query("SELECT * FROM post_tags WHERE post_id = :postId")
    abstract suspend fun getTagRefsForPost(postId: Long): List<PostTag>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTagRefs(tagRefs: List<PostTag>)
}
