/*
 * Room access to posts shown per category. The posts are stored in category_posts and linked to
 * categories through a cross-reference table. Reads return LiveData that emits again when those
 * tables change. The batch save runs as one transaction: it clears the old links, collects new
 * links from each post's categories, and then writes the posts and the links.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.model.PostCategoryCrossRef
import com.dorravan.nyasanews.data.models.CategoryPost

@Dao
abstract class CategoryPostDao {

    /**
     * A post is returned only if it links to at least one id in tags and also to categoryId. For
     * example, tags [3, 5] and categoryId 2 match a post linked to 2 and 5. An empty tags list
     * matches nothing.
     */
    @Query("SELECT DISTINCT * FROM category_posts WHERE post_id IN (SELECT post_id FROM post_categories WHERE category_id IN (:tags)) AND post_id IN (SELECT post_id FROM post_categories WHERE category_id =:categoryId) ORDER BY post_date DESC LIMIT :limit")
    abstract fun getCategoryPosts(categoryId:Int, tags: List<Int>, limit:Int): LiveData<List<CategoryPost>>

    /**
     * Converts publisher ids from strings to ints. Any id that is not a number throws
     * NumberFormatException before the query runs.
     */
    fun observeCategoryPosts(categoryId: Int, publisherIds: List<String>, limit: Int) = getCategoryPosts(categoryId, publisherIds.map(String::toInt), limit)

    @Insert( onConflict = OnConflictStrategy.REPLACE )
    abstract suspend fun insertCategoryPosts(posts: List<CategoryPost>)

    @Insert( onConflict = OnConflictStrategy.REPLACE )
    abstract suspend fun insertCategoryRefs(refs: List<PostCategoryCrossRef>)

    @Transaction
    @Query("DELETE FROM category_posts WHERE post_id = :postId")
    abstract suspend fun deleteCategoriesForPost(postId: Int)

    @Query("DELETE FROM post_category WHERE postId = :postId")
    abstract suspend fun deleteCategoryRefsForPost(postId: Long)

    @Transaction
    open suspend fun insertCategoryPosts(posts: List<CategoryPost>, categoryId:Int) {
        val categoryRefs = mutableListOf<PostCategoryCrossRef>()
        // The old links of each post are deleted before the new ones are collected. This way,
        // categories the post no longer has do not stay linked.
        posts.forEach { post ->
            deleteCategoryRefsForPost(post.post.id)
            // A post with null categories adds no links.
            post.post.categories?.forEach { category ->
                categoryRefs.add(PostCategoryCrossRef(post.post.id, category.categoryId))
            }
        }
        deleteCategoriesForPost(categoryId)
        insertCategoryPosts(posts)
        insertCategoryRefs(categoryRefs)
    }
}
