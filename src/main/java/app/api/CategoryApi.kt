package app.api

import com.dorravan.nyasanews.data.models.CategoriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// ดึงหมวดหมู่
interface CategoryApi {
    @GET("categories")
    suspend fun getCategories(@Query("per_page") perPage: Int): Response<CategoriesResponse>
}
