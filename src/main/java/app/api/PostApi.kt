package app.api

import com.dorravan.nyasanews.data.models.PostsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// ดึงข่าวหลัก
interface PostApi {
    @GET("posts")
    suspend fun getPosts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?,
        @Query("categories") categories: String?
    ): PostsResponse

    @GET("posts")
    suspend fun getPostsPage(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?,
        @Query("categories") categories: String?
    ): Response<PostsResponse>

    // ดึงข่าวตาม tag
    @GET("posts")
    suspend fun getPostsByTags(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?,
        @Query("tags") tags: String?,
        @Query("exclude") exclude: String?
    ): Response<PostsResponse>

    @GET("posts")
    suspend fun searchPosts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?,
        @Query("search") search: String?
    ): PostsResponse

    @GET("posts")
    suspend fun getPostsAfter(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?,
        @Query("after") after: String?
    ): Response<PostsResponse>

    @GET("posts")
    suspend fun getPostsByPublisher(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("publishers") publishers: String?
    ): PostsResponse
}
