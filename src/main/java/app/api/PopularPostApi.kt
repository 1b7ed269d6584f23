package app.api

import com.dorravan.nyasanews.data.models.PopularPostResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// ดึงข่าวยอดนิยม
interface PopularPostApi {
    @GET("posts/popular")
    suspend fun getPopularPosts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<PopularPostResponse>
}
