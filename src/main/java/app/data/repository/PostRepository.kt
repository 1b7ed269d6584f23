/*
 * Fetches news posts from the remote API and mirrors them into the local Room database.
 * downloadPosts builds its request from the newest stored post's date and a comma-joined list of
 * the user's publisher ids, then saves the returned posts and their category links.
 * getRelatedPosts requests up to three posts sharing the stored tags of one post and falls back to
 * posts from that post's category in the database when the API returns none. Exceptions thrown
 * while calling the API become error results.
 */
package app.data.repository

import app.api.ApiResponse
import app.api.PostApi
import app.api.getPostsAfter
import app.api.getPostsByTags
import app.data.dao.CategoryPostDao
import app.data.dao.PostDao
import app.data.dao.UserPublisherDao
import app.data.model.PostTag
import app.resource.Resource
import com.dorravan.nyasanews.data.models.CategoryPost
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.data.models.PostsResponse
import com.dorravan.nyasanews.data.models.Tag
import com.dorravan.nyasanews.data.room.NyasaNewsDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PostRepository(
    val postDao: PostDao,
    val categoryPostDao: CategoryPostDao,
    val userPublisherDao: UserPublisherDao,
    val postService: PostApi,
    val database: NyasaNewsDatabase,
) : ApiResponse() {
    suspend fun downloadPosts(): Resource<PostsResponse> {
        val result = try {
            val latestPostDate = getCurrentLatestDate()
            val publishers = getUserPublishers()
            val response = postService.getPostsAfter(1, 30, publishers, latestPostDate)
            apiCall { response }
        } catch (e: Exception) {
            Resource.ErrorResult(e.message ?: e.toString())
        }
// Store new posts in the database.
        when (result) {

                is Resource.ResourceSuccess -> {
                    // A success result must carry data; otherwise the !! throws here, outside the
                    // try block, so the exception reaches the caller.
                    val posts = result.data?.data!!
                    postDao.savePostsWithCategories(posts)

                    // Each saved post gets one CategoryPost link row, built from the post alone.
                    val newCategoryPosts = posts.map { post: Post ->
                        CategoryPost(
                            post = post,
                        )
                    }
                    categoryPostDao.insertCategoryPosts(newCategoryPosts)
                    return Resource.ResourceSuccess(result.data)
                }
                else -> {}
            }
        return result
    }
    suspend fun getRelatedPosts(postId: Long, categoryId: Int, publishers: String): Resource<List<Post>> {
        val tagsString = makeTagsString(postId)
        val result = try {
            // The same post id is passed both as the key for its tags and as a separate string
            // argument next to them.
            val response = postService.getPostsByTags(1, 3, publishers, tagsString, postId.toString())
            apiCall { response }
        } catch (e: Exception) {
            Resource.ErrorResult(e.message ?: e.toString())
        }
        when (result) {
            is Resource.ResourceSuccess -> {
                val posts = result.data?.data ?: emptyList()
                if (posts.isNotEmpty()) {
                    // Save Posts for Related
                    postDao.insertPosts(posts)
                    // Tag links are inserted post by post, one PostTag row for each tag id, after
                    // the posts themselves are stored.
                    posts.forEach { post: Post ->
                        val postTags = post.tags.map { tag: Tag ->
                            PostTag(post.id, tag.id)
                        }
                        postDao.insertTagRefs(postTags)
                    }
                } else {
                    // An empty API reply is not treated as failure; the caller gets up to three
                    // stored posts from the given category instead.
                    val postsFromDB = postDao.getPostsForCategory(categoryId, postId, 3)
                    return Resource.ResourceSuccess(postsFromDB)
                }
                return Resource.ResourceSuccess(posts)
            }
            else -> {
                return Resource.ErrorResult(result.message ?: "Error")
            }
        }
    }

    /**
     * Tag ids 4 and 9 give "4,9,", with a trailing comma, and a post with no stored tags gives an
     * empty string.
     */
    suspend fun makeTagsString(postId: Long): String {
        var tagsString = ""
        val tags = postDao.getTagRefsForPost(postId)
        tags.forEach {
            tagsString = "$tagsString${it.tagId},"
        }
        return tagsString
    }

    suspend fun getCurrentLatestDate(): String {
        val latestPost = postDao.getFirstPost()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // With no stored post, the current time is used, so the first download asks only for posts
        // after now. The pattern has no zone, so SimpleDateFormat writes the time in the device's
        // default time zone.
        return if (latestPost != null) sdf.format(latestPost.date) else sdf.format(Date())
    }

    /**
     * Publisher ids 2 and 5 give "2,5,", and an empty table gives an empty string.
     */
    suspend fun  getUserPublishers() : String {
        val response = userPublisherDao.getAllUserPublishers()
        var userPublishers = ""
        response.forEach {
            userPublishers = "$userPublishers${it.publisher_id},"
        }
        return userPublishers
    }
}
